package app.hook;

public final class VersionConstant extends SettingsFragment {
    private static int xorInt(int input) {
        int[] bytes = new int[4];
        bytes[3] = (input >> 24) & 0xFF;
        bytes[2] = (input >> 16) & 0xFF;
        bytes[1] = (input >> 8) & 0xFF;
        bytes[0] = input & 0xFF;

        for (int index = 0; index < bytes.length; ++index) {
            bytes[index] ^= 0x233796dc;
        }

        return (bytes[0] & 0xFF) | ((bytes[1] & 0xFF) << 8) | ((bytes[2] & 0xFF) << 16) | ((bytes[3] & 0xFF) << 24);
    }

    @Override
    public int getPreferencesResId() {
        // The layout id is stored XORed; xorInt restores it by XORing each byte with 0xdc, keeping
        // byte order.
        return xorInt(-1546658595);
    }
}
