// Stand-in for Kotlin's kotlin.reflect.KCallable (a marker here).
package app.hook;

public interface Reversible {
}
