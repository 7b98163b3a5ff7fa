/*
 * Records a child throwable on its parent with Java's built-in addSuppressed, through one shared
 * instance.
 */
package app.hook;

public class SuppressedExceptionHandler extends ThrowableBase {
    public static final SuppressedExceptionHandler instance = new SuppressedExceptionHandler();

    @Override
    public void recordSuppressed(Throwable parent, Throwable child) {
        parent.addSuppressed(child);
    }
}
