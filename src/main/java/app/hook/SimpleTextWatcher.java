package app.hook;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * {@link TextWatcher} 的空实现。
 * <p>
 * 提供 {@link TextWatcher} 接口的默认实现，所有方法均为空操作。
 * 子类可按需重写特定方法，无需实现所有接口方法。
 */
public class SimpleTextWatcher implements TextWatcher {

    /**
     * 文本即将变化前的回调。
     *
     * @param s     即将变化的文本
     * @param start 变化起始位置
     * @param count 被替换的字符数
     * @param after 替换后的字符数
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * 文本变化的回调。
     *
     * @param s      变化后的文本
     * @param start  变化起始位置
     * @param before 被替换的字符数
     * @param count  替换后的字符数
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * 文本变化后的回调。
     *
     * @param s 变化后的 Editable 对象
     */
    @Override
    public void afterTextChanged(Editable s) {
    }

    private static int unmaskInt(int value) {
        int[] parts = new int[4];
        parts[3] = value >> 24 & 0xff;
        parts[2] = value >> 16 & 0xff;
        parts[1] = value >> 8 & 0xff;
        parts[0] = value & 0xff;
        for (int i = 0; i < parts.length; i++) {
            parts[i] ^= 0x7c193695;
        }
        return parts[0] & 0xff | (parts[1] & 0xff) << 8 | (parts[2] & 0xff) << 16 | (parts[3] & 0xff) << 24;
    }
}
