// Stands in for androidx.lifecycle's Lifecycle: only its State enum, in the library's order.
package androidx.lifecycle;

public abstract class Lifecycle {
    public enum State {
        DESTROYED,
        INITIALIZED,
        CREATED,
        STARTED,
        RESUMED
    }
}
