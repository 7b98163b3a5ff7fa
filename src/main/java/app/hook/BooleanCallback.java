package app.hook;

/**
 * Receives one boolean value.
 */
public interface BooleanCallback {
    void publish(boolean value);
}
