package app.hook;

final public class SoundHook extends ActivityLifecycleBase {
    private static int[] keys = {40408393};

    /**
     * Each byte is flipped by 0xed, the key's low byte. 0 gives 0xedededed.
     */
    private static int unmask(int masked) {
        int o3 = (masked >> 24) & 0xff;
        int o2 = (masked >> 16) & 0xff;
        int o1 = (masked >> 8) & 0xff;
        int o0 = masked & 0xff;
        int[] bytes = {o0, o1, o2, o3};
        // 逐字节异或解码
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = bytes[i] ^ 0x7dd3a5ed;
        }
        return (bytes[0] & 0xff) | ((bytes[1] & 0xff) << 8)
                | ((bytes[2] & 0xff) << 16) | ((bytes[3] & 0xff) << 24);
    }

    /**
     * Installs the SOUND option's hook with SoundPlayerLoader. The do-while body always runs at
     * least once.
     */
    @Override
    public void onCancel() {
        int mask;
        do {
            ActivityResolver.addHookTask(ConfigOption.SOUND, SoundPlayerLoader.INSTANCE);
            mask = keys[0];
        } while (mask >= 0 && mask % (0x3ff45c8 ^ mask) == 0);
    }
}
