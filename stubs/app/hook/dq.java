// Stands in for Kotlin's kotlin.jvm.internal.Intrinsics under its R8 name dq (R8-named members), handing on to the real one.
package app.hook;

import kotlin.jvm.internal.Intrinsics;

public final class dq {

    // checkNotNullParameter
    public static void ۥ۟ۤ(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    // checkNotNullExpressionValue
    public static void ۥۣ۟(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    // throwUninitializedPropertyAccessException
    public static void ۥ۠۠(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    // stringPlus
    public static String ۥ۠۟(String first, Object second) {
        return Intrinsics.stringPlus(first, second);
    }
}
