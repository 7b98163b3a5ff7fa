/*
 * Abstract BaseDrawable subclass that adds no visible behaviour; its one member is a private
 * static helper, so subclasses get all of their drawing from BaseDrawable.
 */
package app.hook;

public abstract class TintedDrawable extends BaseDrawable {

    private static int scramble(int n) {
        int[] bytes = new int[4];
        bytes[3] = (n >> 24) & 0xFF;
        bytes[2] = (n >> 16) & 0xFF;
        bytes[1] = (n >> 8 ) & 0xFF;
        bytes[0] = n & 0xFF;
        for (int index = 0; index < bytes.length; index++) {
            bytes[index] = bytes[index] ^ 0x78eb15bd;
        }
        return bytes[0] & 0xFF |
                (bytes[1] & 0xFF) << 8 |
                (bytes[2] & 0xFF) << 16 |
                (bytes[3] & 0xFF) << 24;
    }
}
