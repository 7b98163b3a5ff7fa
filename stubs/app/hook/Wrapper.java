// Stand-in for Kotlin's kotlin.reflect.KProperty (a marker here).
package app.hook;

public interface Wrapper extends Reversible {
}
