/*
 * Adapts an ElementSource into a plain Iterable of objects so it can drive for-each loops.
 */
package app.hook;

import java.util.Iterator;

public final class ObjectIterable implements Iterable<Object> {
    public final ElementSource elements;

    public ObjectIterable(ElementSource source) {
        this.elements = source;
    }

    /**
     * Each byte is XORed with 0x1f, the key's low byte; the masks drop the higher key bits.
     */
    private static int mixFlags(int value) {
        int[] parts = new int[4];
        parts[3] = (value >> 24) & 0xff;
        parts[2] = (value >> 16) & 0xff;
        parts[1] = (value >> 8) & 0xff;
        parts[0] = value & 0xff;

        for (int i = 0; i < parts.length; i++) {
            parts[i] ^= 0xaf69201f;
        }

        return (parts[0] & 0xff) |
                ((parts[1] & 0xff) << 8) |
                ((parts[2] & 0xff) << 16) |
                ((parts[3] & 0xff) << 24);
    }

    /**
     * Each call hands back whatever iterator the source gives.
     */
    @Override
    public Iterator<Object> iterator() {
        return this.elements.iterator();
    }
}
