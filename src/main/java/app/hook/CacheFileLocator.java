package app.hook;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class CacheFileLocator {
    private static int[] checkValues = { 20082760, 90203400 };
    private static short[] encodedStrings = { 10183, 10125, 10120, 10141 };

    public static final Map<String, String> entries = new HashMap<>();

    // XORs a slice of encodedStrings with the key
    private static String decodeString(int start, int end, int key) {
        char[] chars = new char[end - start];
        for (int i = 0; i < end - start; i++) {
            chars[i] = (char) (encodedStrings[start + i] ^ key);
        }
        return new String(chars);
    }

    /**
     * Only the low byte of the mask survives the 0xFF masks, so each byte is XORed with 0xB9;
     * applying this twice returns the input.
     */
    private static int scrambleInt(int val) {
        int[] padded = new int[4];
        padded[3] = (val >> 24) & 0xFF;
        padded[2] = (val >> 16) & 0xFF;
        padded[1] = (val >> 8) & 0xFF;
        padded[0] = val & 0xFF;
        for (int i = 0; i < padded.length; i++) {
            padded[i] ^= 0xe0bb51b9;
        }
        return (padded[0] & 0xFF) |
                ((padded[1] & 0xFF) << 8) |
                ((padded[2] & 0xFF) << 16) |
                ((padded[3] & 0xFF) << 24);
    }

    /**
     * Returns the file in AppDirs' cache directory named by the UUID's canonical string plus a
     * fixed suffix, so the same UUID always maps to the same path.
     */
    public static File getCacheFile(UUID uuid) {
        File fileCacheDir = AppDirs.getCacheDir();
        return new File(fileCacheDir, uuid.toString() + decodeString(0, 4, 10217));
    }
}
