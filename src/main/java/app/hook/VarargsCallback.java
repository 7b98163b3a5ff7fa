/*
 * Single-method callback that takes any arguments and returns an R.
 */
package app.hook;

public interface VarargsCallback<R> {

    R invoke(Object... args);
}
