/*
 * Concrete JsonModel2 subclass whose only addition is its type tag: getType returns a fixed string
 * decoded from the 12-entry table with one seed. The tag is decoded again on each call, so every
 * call returns an equal but separate String, and tags must be compared with equals rather than ==.
 */
package app.hook;

public class NamedItem extends JsonModel2 {

    @Override
    public String getType() {
        return decode(0, 12, -26602);
    }

    private static short[] strings = { -26523, -26526, -26505, -26524, -26526, -26555, -26509, -26523, -26523, -26497, -26503, -26504};
    // Decodes a slice of the XOR-encoded string table.
    private static String decode(int start, int end, int seed) {
        // The output has end - start chars; getType's call covers the whole table, 0 to 12.
        char[] chs = new char[end - start];
        for (int index = 0; index < end - start; index++) {
            chs[index] = (char) (strings[start + index] ^ seed);
        }
        return new String(chs);
    }

    private static int scramble(int n) {
        int[] bytes = new int[4];
        bytes[3] = Integer.valueOf(n >> 24) & 0xFF;
        bytes[2] = Integer.valueOf(n >> 16) & 0xFF;
        bytes[1] = Integer.valueOf(n >> 8 ) & 0xFF;
        bytes[0] = Integer.valueOf(n) & 0xFF;
        for (int index = 0; index < bytes.length; index ++) {
            bytes[index] = bytes[index] ^ 0xf529cd6a;
        }
        return bytes[0] & 0xFF |
                (bytes[1] & 0xFF) << 8 |
                (bytes[2] & 0xFF) << 16 |
                (bytes[3] & 0xFF) << 24;
    }
}
