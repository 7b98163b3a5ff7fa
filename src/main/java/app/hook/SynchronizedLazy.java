/*
 * Lazily computes a value once, with double-checked locking. _value holds the UNINITIALIZED
 * sentinel until the first successful getValue; the initializer then runs under lock, its result
 * is published through the volatile field, and the initializer is dropped. If the initializer
 * throws, _value stays UNINITIALIZED and the next call retries. The lock may be shared with other
 * objects or defaults to this instance.
 */
package app.hook;

import kotlin.jvm.functions.Function0;

import kotlin.Lazy;

import java.io.Serializable;

public final class SynchronizedLazy<T> implements Lazy<T>, Serializable {
    public Function0<? extends T> initializer;
    public volatile Object _value;
    public final Object lock;

    @Override
    public String toString() {
        // Before initialization a fixed decoded message is returned, so toString never triggers
        // the initializer.
        return (this._value != CollectionArrays.UNINITIALIZED ? 1 : 0) != 0 ? String.valueOf(getValue()) : decodeString(0, 31, 23763);
    }

    @Override
    public T getValue() {
        Object current = this._value;
        // The volatile read lets every call after initialization return without taking the lock.
        if (current != CollectionArrays.UNINITIALIZED) {
            return (T) current;
        }
        Object result;
        synchronized (this.lock) {
            result = this._value;
            // Re-checking under the lock stops a second thread from running the initializer after
            // the first has stored its result.
            if (result == CollectionArrays.UNINITIALIZED) {
                Function0<? extends T> initializer = this.initializer;
                Preconditions.checkNotNull(initializer);
                result = initializer.invoke();
                this._value = result;
                // Clearing the initializer releases whatever it captured; it is never needed once
                // _value is set.
                this.initializer = null;
            }
        }
        return (T) result;
    }

    @Override
    public boolean isInitialized() {
        return this._value != CollectionArrays.UNINITIALIZED;
    }

    public SynchronizedLazy(Function0 initializer, Object lock, int defaultConstructorMarker) {
        this.initializer = initializer;
        this._value = CollectionArrays.UNINITIALIZED;
        // A null lock makes the instance lock on itself.
        this.lock = lock != null ? lock : this;
    }

    private static final int[] keys = {2569083};
    private static final short[] encodedStrings = {23711, 23730, 23721, 23722, 23795, 23717, 23730, 23743, 23718, 23734,
            23795, 23741, 23740, 23719, 23795, 23738, 23741, 23738, 23719, 23738, 23730, 23743, 23738, 23721, 23734,
            23735, 23795, 23722, 23734, 23719, 23805};

    private static String decodeString(int start, int end, int mask) {
        char[] chars = new char[end - start];
        for (int i = 0; i < end - start; i++) {
            chars[i] = (char) (encodedStrings[start + i] ^ mask);
        }
        return new String(chars);
    }

    private static int decodeInt(int x) {
        int[] parts = new int[4];
        parts[3] = (x >> 24) & 0xFF;
        parts[2] = (x >> 16) & 0xFF;
        parts[1] = (x >> 8) & 0xFF;
        parts[0] = x & 0xFF;
        // Only the low byte 0x22 takes effect, so x = 0 becomes 0x22222222.
        int key = 0x5e9d6e22;
        for (int i = 0; i < parts.length; i++) {
            parts[i] ^= key;
        }
        return (parts[3] & 0xFF) << 24 | (parts[2] & 0xFF) << 16 | (parts[1] & 0xFF) << 8 | (parts[0] & 0xFF);
    }
}
