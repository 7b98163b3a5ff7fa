/*
 * Generic source that exposes its elements only through an iterator.
 */
package app.hook;

import java.util.Iterator;

public interface ElementSource<T> {
    Iterator<T> iterator();
}
