package app.hook;

import android.content.res.Resources;
import android.widget.SpinnerAdapter;

/**
 * 可设置下拉视图主题的 {@link SpinnerAdapter}。
 */
public interface DropDownThemedAdapter extends SpinnerAdapter {

    /**
     * Only the key's low byte, 0x86, affects the result. The & 0xff masks drop the sign bits from
     * the arithmetic shifts, and 0 maps to 0x86868686.
     */
    private static int unmaskSlot(int masked) {
        int o3 = (masked >> 24) & 0xff;
        int o2 = (masked >> 16) & 0xff;
        int o1 = (masked >> 8) & 0xff;
        int o0 = masked & 0xff;
        int[] bytes = {o0, o1, o2, o3};
        // 逐字节异或解码
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = bytes[i] ^ 0xe0e4cd86;
        }
        return (bytes[0] & 0xff) | ((bytes[1] & 0xff) << 8)
                | ((bytes[2] & 0xff) << 16) | ((bytes[3] & 0xff) << 24);
    }

    /**
     * 返回下拉视图的主题
     *
     * @return 主题
     */
    Resources.Theme getDropDownViewTheme();

    /**
     * 设置下拉视图的主题
     *
     * @param theme 要使用的主题
     */
    void setDropDownViewTheme(Resources.Theme theme);
}
