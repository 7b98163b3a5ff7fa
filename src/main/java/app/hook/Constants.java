/*
 * Holds a zero constant; the static initializer builds a discarded Locale.
 */
package app.hook;

import java.util.Locale;

public final class Constants {
    public static final int ZERO = 0;

    static {

        new Locale("", "");
    }
}
