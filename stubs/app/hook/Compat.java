// Stand-in, as markers, for what is taken as Kotlin's CoroutineContext.Element and CoroutineContext.Key.
package app.hook;

public interface Compat {
    interface ContextKey {
    }

    interface Creator<E> {
    }
}
