/*
 * Defines the two outcomes of a load: onResult receives a RequestKey on success, and onFailure
 * receives the Exception that stopped it.
 */
package app.hook;

/**
 * 加载状态回调接口。
 */
public interface LoadCallback {

    /**
     * 加载完成时回调。
     *
     * @param result 加载结果
     */
    void onResult(RequestKey result);

    /**
     * 加载出错时回调。
     *
     * @param error 异常
     */
    void onFailure(Exception error);

    private static int unmaskInt(int value) {
        int[] parts = new int[4];
        parts[3] = value >> 24 & 0xff;
        parts[2] = value >> 16 & 0xff;
        parts[1] = value >> 8 & 0xff;
        parts[0] = value & 0xff;
        for (int i = 0; i < parts.length; i++) {
            parts[i] ^= 0x7dd65161;
        }
        return parts[0] & 0xff | (parts[1] & 0xff) << 8 | (parts[2] & 0xff) << 16 | (parts[3] & 0xff) << 24;
    }
}
