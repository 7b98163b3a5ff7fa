// Stands in for Kotlin's kotlin.jvm.internal.Ref.FloatRef (a mutable float captured by lambdas), its field named startX.
package app.hook;

public final class GestureState {
    public float startX;
}
