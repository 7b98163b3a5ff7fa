package app.hook;

/**
 * Supplies a fixed default name, built from scrambledChars.
 */
public class DefaultNamedRecord extends JsonNamedRecord {

    @Override
    public String getType() {
        // The name is rebuilt on every call and not cached.
        return decode(0, 4, -22759);
    }

    // XORs the chars in [start, end) of scrambledChars with the key
    private static String decode(int start, int end, int key) {
        char[] chars = new char[end - start];
        for (int i = 0; i < end - start; i++) {
            chars[i] = (char) (scrambledChars[start + i] ^ key);
        }
        return new String(chars);
    }

    private static short[] scrambledChars = { -22679, -22664, -22658, -22660 };
}
