// Stand-in for Kotlin's kotlin.collections.EmptyIterator.
package app.hook;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class EmptyIterator implements Iterator<Void> {
    public static final EmptyIterator INSTANCE = new EmptyIterator();

    @Override
    public boolean hasNext() {
        return false;
    }

    @Override
    public Void next() {
        throw new NoSuchElementException();
    }
}
