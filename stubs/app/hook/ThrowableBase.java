// Stand-in for Kotlin's kotlin.internal.PlatformImplementations (addSuppressed, defaultPlatformRandom).
package app.hook;

public class ThrowableBase {
    public void recordSuppressed(Throwable parent, Throwable child) {
    }

    public RandomSource createSink() {
        return new ThreadLocalRandomSource();
    }
}
