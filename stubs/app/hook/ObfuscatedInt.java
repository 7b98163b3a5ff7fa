// Stands in for Kotlin's kotlin.jvm.internal.Ref.IntRef (a mutable int captured by lambdas), its field named value.
package app.hook;

public final class ObfuscatedInt {
    public int value;
}
