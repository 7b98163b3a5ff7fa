// Stand-in for Kotlin's kotlin.jvm.internal.PropertyReference.
package app.hook;

public abstract class BaseFuture extends CallableBase {
    public BaseFuture(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, (flags & 1) == 1);
    }
}
