/*
 * Serializable mutable box for one value; toString prints that value, or "null" when it is empty.
 */
package app.hook;

import java.io.Serializable;

public final class ValueHolder2<T> implements Serializable {
    public T value;

    public ValueHolder2() {
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
