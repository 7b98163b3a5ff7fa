/*
 * Provides one shared, always-empty Set<Void>, EMPTY. Every mutating method throws
 * UnsupportedOperationException with a message decoded from the ENCODED table. The query methods
 * report emptiness: size 0, contains false, and an iterator with nothing to yield. equals and
 * hashCode follow the Set contract, so EMPTY compares equal to any other empty Set. Array
 * conversion is handed to CollectionArrays.
 */
package app.hook;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

import kotlin.collections.EmptyIterator;

/**
 * 空的Set集合
 */
public final class EmptyValueSet implements Set<Void>, Serializable {

    /**
     * Backs every exception message and the toString result. Each call site names its own slice
     * and XOR key.
     */
    private static short[] ENCODED = new short[]{25416, 25463, 25442, 25461, 25446, 25459, 25454, 25448, 25449, 25383, 25454, 25460, 25383, 25449, 25448, 25459, 25383, 25460, 25458, 25463, 25463, 25448, 25461, 25459, 25442, 25443, 25383, 25441, 25448, 25461, 25383, 25461, 25442, 25446, 25443, 25386, 25448, 25449, 25451, 25470, 25383, 25444, 25448, 25451, 25451, 25442, 25444, 25459, 25454, 25448, 25449, -21467, -21478, -21489, -21480, -21493, -21474, -21501, -21499, -21500, -21430, -21501, -21479, -21430, -21500, -21499, -21474, -21430, -21479, -21473, -21478, -21478, -21499, -21480, -21474, -21489, -21490, -21430, -21492, -21499, -21480, -21430, -21480, -21489, -21493, -21490, -21433, -21499, -21500, -21498, -21485, -21430, -21495, -21499, -21498, -21498, -21489, -21495, -21474, -21501, -21499, -21500, -21283, -21278, -21257, -21280, -21261, -21274, -21253, -21251, -21252, -21326, -21253, -21279, -21326, -21252, -21251, -21274, -21326, -21279, -21273, -21278, -21278, -21251, -21280, -21274, -21257, -21258, -21326, -21260, -21251, -21280, -21326, -21280, -21257, -21261, -21258, -21313, -21251, -21252, -21250, -21269, -21326, -21263, -21251, -21250, -21250, -21257, -21263, -21274, -21253, -21251, -21252, 21651, 21658, 21651, 21659, 21651, 21656, 21634, -1208, -1215, -1208, -1216, -1208, -1213, -1191, -1186, -7955, -7982, -7993, -7984, -7997, -7978, -7989, -7987, -7988, -8062, -7989, -7983, -8062, -7988, -7987, -7978, -8062, -7983, -7977, -7982, -7982, -7987, -7984, -7978, -7993, -7994, -8062, -7996, -7987, -7984, -8062, -7984, -7993, -7997, -7994, -8049, -7987, -7988, -7986, -7973, -8062, -7999, -7987, -7986, -7986, -7993, -7999, -7978, -7989, -7987, -7988, 7056, 7087, 7098, 7085, 7102, 7083, 7094, 7088, 7089, 7167, 7094, 7084, 7167, 7089, 7088, 7083, 7167, 7084, 7082, 7087, 7087, 7088, 7085, 7083, 7098, 7099, 7167, 7097, 7088, 7085, 7167, 7085, 7098, 7102, 7099, 7154, 7088, 7089, 7091, 7078, 7167, 7100, 7088, 7091, 7091, 7098, 7100, 7083, 7094, 7088, 7089, -23600, -23569, -23558, -23571, -23554, -23573, -23562, -23568, -23567, -23617, -23562, -23572, -23617, -23567, -23568, -23573, -23617, -23572, -23574, -23569, -23569, -23568, -23571, -23573, -23558, -23557, -23617, -23559, -23568, -23571, -23617, -23571, -23558, -23554, -23557, -23630, -23568, -23567, -23565, -23578, -23617, -23556, -23568, -23565, -23565, -23558, -23556, -23573, -23562, -23568, -23567, 16863, 16844, 16844, 16863, 16839, 18341, 18339};

    /**
     * 单例对象
     */
    public static final EmptyValueSet EMPTY = new EmptyValueSet();

    /**
     * 解码ENCODED中[begin, end)区间的字符串
     */
    private static String decodeString(int begin, int end, int key) {
        // Char i is ENCODED[begin + i] XOR key, so (0, 51) yields a 51-char message. Bounds must
        // satisfy 0 <= begin <= end <= table length, or the array operations throw.
        char[] data = new char[end - begin];
        for (int i = 0; i < end - begin; i++) {
            data[i] = (char) (ENCODED[begin + i] ^ key);
        }
        return new String(data);
    }

    @Override
    public boolean add(final Void element) {
        // Each mutator throws instead of returning false, so the set stays empty for every caller
        // sharing EMPTY.
        throw new UnsupportedOperationException(decodeString(0, 51, 25351));
    }

    @Override
    public boolean addAll(final Collection<? extends Void> c) {
        throw new UnsupportedOperationException(decodeString(51, 102, -21398));
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException(decodeString(102, 153, -21358));
    }

    @Override
    public final boolean contains(final Object o) {
        // Null also fails the instanceof test, so a null argument returns false here.
        if (!(o instanceof Void)) {
            return false;
        }

        Preconditions.checkNotNull((Void) o, decodeString(153, 160, 21750));

        return false;
    }

    @Override
    public boolean containsAll(final Collection<?> c) {
        Preconditions.checkNotNull(c, decodeString(160, 168, -1235));

        // Nothing is ever contained, so this is true only for an empty collection. An empty list
        // gives true, and a list holding null gives false.
        return c.isEmpty();
    }

    @Override
    public boolean equals(final Object o) {
        // Under the Set contract, any empty Set, such as a new HashSet, equals this one. Anything
        // that is not a Set never does.
        return (o instanceof Set) && ((Set<?>) o).isEmpty();
    }

    @Override
    public int hashCode() {
        // Zero matches the Set rule that the hash is the sum of element hashes, here taken over no
        // elements. That keeps it consistent with equals.
        return 0;
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public Iterator<Void> iterator() {
        // Returns Kotlin's shared empty iterator, whose hasNext is false from the start.
        return EmptyIterator.INSTANCE;
    }

    @Override
    public boolean remove(final Object o) {
        throw new UnsupportedOperationException(decodeString(168, 219, -8030));
    }

    @Override
    public boolean removeAll(final Collection<?> c) {
        throw new UnsupportedOperationException(decodeString(219, 270, 7135));
    }

    @Override
    public boolean retainAll(final Collection<?> c) {
        throw new UnsupportedOperationException(decodeString(270, 321, -23649));
    }

    @Override
    public final int size() {
        return 0;
    }

    @Override
    public Object[] toArray() {
        // Array building is delegated to CollectionArrays, which is given this zero-size set as
        // the source.
        return CollectionArrays.toArray(this);
    }

    @Override
    public <T> T[] toArray(final T[] a) {
        Preconditions.checkNotNull(a, decodeString(321, 326, 16830));

        // After the null check, the caller's array is passed on, and the result is cast to T[]
        // without a runtime check.
        return (T[]) CollectionArrays.toArray(this, a);

    }

    @Override
    public String toString() {
        // Returns a fixed two-char text decoded from the last two table entries.
        return decodeString(326, 328, 18430);
    }
}
