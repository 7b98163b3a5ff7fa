// Stands in for androidx.core's TypefaceCompatApi24Impl; its hidden font method is not looked up, so it stays null.
package app.hook;

import java.lang.reflect.Method;

public class TypefaceCompatApi24 extends TypefaceCompatBase {
    public static Method fontMethod;
}
