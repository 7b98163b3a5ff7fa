// Stand-in for Kotlin's kotlin.jvm.internal.CallableReference (compute as getNext, computeReflected as reverse).
package app.hook;

public abstract class CallableBase implements Reversible {
    private Reversible reflected;

    public CallableBase(Object receiver, Class owner, String name, String signature, boolean isTopLevel) {
    }

    public Reversible getNext() {
        if (reflected == null) {
            reflected = reverse();
        }
        return reflected;
    }

    public abstract Reversible reverse();

    // Stand-in for CallableReference.NoReceiver, the NO_RECEIVER sentinel
    public static class NoReceiver {
        public static final NoReceiver INSTANCE = new NoReceiver();
    }
}
