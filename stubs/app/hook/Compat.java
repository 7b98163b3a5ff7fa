// Stand-in for Kotlin's CoroutineContext.Element and CoroutineContext.Key (guess), as markers.
package app.hook;

public interface Compat {
    interface ContextKey {
    }

    interface Creator<E> {
    }
}
