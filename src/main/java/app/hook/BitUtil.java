package app.hook;

public interface BitUtil<T> {

    /**
     * Each byte is flipped by the key's low byte, 0x3f, so this is its own inverse. 0 gives
     * 0x3f3f3f3f.
     */
    private static int unmaskFlag(int masked) {
        int o3 = (masked >> 24) & 0xff;
        int o2 = (masked >> 16) & 0xff;
        int o1 = (masked >> 8) & 0xff;
        int o0 = masked & 0xff;
        int[] bytes = {o0, o1, o2, o3};
        // 逐字节异或解码
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = bytes[i] ^ 0xbe835c3f;
        }
        return (bytes[0] & 0xff) | ((bytes[1] & 0xff) << 8)
                | ((bytes[2] & 0xff) << 16) | ((bytes[3] & 0xff) << 24);
    }
}
