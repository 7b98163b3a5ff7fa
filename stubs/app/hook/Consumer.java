// Stands in for androidx.core's androidx.core.util.Consumer.
package app.hook;

public interface Consumer<T> {
    void accept(T t);
}
