package app.hook;

public class SuppressedExceptionHandler extends ThrowableBase {

    @Override
    public void recordSuppressed(Throwable parent, Throwable child) {
        // addSuppressed rejects a null child and rejects child being parent itself.
        parent.addSuppressed(child);
    }
}
