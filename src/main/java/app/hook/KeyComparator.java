/*
 * Orders arbitrary objects by Comparable keys obtained from a Converter, and handles null keys
 * itself instead of passing them to compareTo.
 */
package app.hook;

import java.util.Comparator;

/**
 * An {@link Comparator} implementation that compares its elements by applying a keyExtractor to them and comparing the result.
 *
 */
public final class KeyComparator<T> implements Comparator {

    public final Converter keyExtractor;

    public KeyComparator(Converter keyExtractor) {
        this.keyExtractor = keyExtractor;
    }
    private static int unscrambleInt(int y) {
        int[] x = new int[4];
        x[3] = (y >>> 24) & 0xff;
        x[2] = (y >>> 16) & 0xff;
        x[1] = (y >>> 8) & 0xff;
        x[0] = (y >>> 0) & 0xff;;
        for (int i = 0; i < x.length; i++) {
            x[i] = x[i] ^ 0x5ba4ede8;
        }
        int result = (x[0] & 0xff) << 0;
        result += (x[1] & 0xff) << 8;
        result += (x[2] & 0xff) << 16;
        result += (x[3] & 0xff) << 24;
        return result;
    };
    @SuppressWarnings("unchecked")
    @Override
    public final int compare(Object o1, Object o2) {
        // k1 comes from o2 and k2 from o1, so the order is reversed: keys 3 for o1 and 5 for o2
        // give 5.compareTo(3) > 0, placing o1 after o2.
        Comparable k1 = (Comparable) keyExtractor.convert(o2);
        Comparable k2 = (Comparable) keyExtractor.convert(o1);

        // The same reference, including both null, gives 0; a null key from o2 gives -1 and a null
        // key from o1 gives 1.
        return (k1 == k2 ? 0 : (k1 == null ? -1 : (k2 == null ? 1 :
                k1.compareTo(k2))));
    }
}
