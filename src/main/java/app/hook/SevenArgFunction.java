package app.hook;

/**
 * A seven-argument function.
 *
 * @param <P1> The type of the first parameter.
 * @param <P2> The type of the second parameter.
 * @param <P3> The type of the third parameter.
 * @param <P4> The type of the fourth parameter.
 * @param <P5> The type of the fifth parameter.
 * @param <P6> The type of the sixth parameter.
 * @param <P7> The type of the seventh parameter.
 * @param <R>  The type of the result of the function.
 */
public interface SevenArgFunction<P1, P2, P3, P4, P5, P6, P7, R> {
}
