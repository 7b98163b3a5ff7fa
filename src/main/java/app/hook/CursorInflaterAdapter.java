package app.hook;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;

/**
 * 持有布局资源 ID 与 LayoutInflater 的 Cursor 适配器基类。
 */
public abstract class CursorInflaterAdapter extends android.widget.CursorAdapter {
    private static short[] charTable = {1091, 1102, 1110, 1088, 1114, 1115, 1136, 1094, 1089, 1097, 1091, 1102, 1115, 1098,
            1117};

    public LayoutInflater inflater;

    public int resourceId;

    public int dropDownResourceId;

    // 将字符表中 [i, i1) 的片段与 i2 异或后得到字符串
    private static String xorDecode(int i, int i1, int i2) {
        char[] cs = new char[i1 - i];
        for (int i3 = 0; i3 < i1 - i; ++i3)
            cs[i3] = (char) (charTable[i + i3] ^ i2);
        return new String(cs);
    }

    @Deprecated
    public CursorInflaterAdapter(Context context, int resourceId, Cursor c, boolean autoRequery) {
        super(context, c, autoRequery);
        this.resourceId = resourceId;
        // The drop-down layout starts out as the same resource as the main layout.
        this.dropDownResourceId = resourceId;
        // The cast throws ClassCastException if the returned service is not a LayoutInflater.
        inflater = (LayoutInflater) context.getSystemService(xorDecode(0, 15, 1071));
    }

    /**
     * Each byte is flipped by the key's low byte, 0x51, and applying this twice restores the
     * input. 0 gives 0x51515151.
     */
    private static int unmask(int masked) {
        int o3 = (masked >> 24) & 0xff;
        int o2 = (masked >> 16) & 0xff;
        int o1 = (masked >> 8) & 0xff;
        int o0 = masked & 0xff;
        int[] bytes = {o0, o1, o2, o3};
        // 逐字节异或解码
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = bytes[i] ^ 0x7bef6851;
        }
        return (bytes[0] & 0xff) | ((bytes[1] & 0xff) << 8)
                | ((bytes[2] & 0xff) << 16) | ((bytes[3] & 0xff) << 24);
    }
}
