// Stand-in for the minifier's merge of Kotlin's Intrinsics (the static checks, handed on to
// kotlin.jvm.internal.Intrinsics), androidx.core's ViewPropertyAnimatorListenerAdapter (the no-op
// listener methods), Material's CornerTreatment (buildCornerPath) and a plain base the module's lambdas extend.
package app.hook;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public class Preconditions {

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void checkNotNull(Object value, String message) {
        Intrinsics.checkNotNull(value, message);
    }

    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void verify(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    public static void checkState(Object value, Object message) {
        Intrinsics.checkNotNull(value, String.valueOf(message));
    }

    public static boolean equal(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static String concat(String first, Object second) {
        return Intrinsics.stringPlus(first, second);
    }

    public void onAnimationStart(View view) {
    }

    public void onAnimationEnd(View view) {
    }

    // Material CornerTreatment role (ArcShape): the default corner draws nothing.
    public void buildCornerPath(ShapePath path, float angle, float scale, float radius) {
    }
}
