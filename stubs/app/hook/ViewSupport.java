// Stands in for androidx.core's ViewCompat: its animator map and per-API helpers, handed on to the framework View.
package app.hook;

import android.graphics.Rect;
import android.view.View;

import java.util.WeakHashMap;

public class ViewSupport {
    public static WeakHashMap<View, ViewState2> animators;

    public static class TransitionNames {
        public static String getTransitionName(View view) {
            return view.getTransitionName();
        }

        public static void setTransitionName(View view, String name) {
            view.setTransitionName(name);
        }
    }

    public static class Attachment {
        public static boolean isAttachedToWindow(View view) {
            return view.isAttachedToWindow();
        }
    }

    public static class LayoutApi {
        public static int getLayoutDirection(View view) {
            return view.getLayoutDirection();
        }
    }

    public static class Impl {
        public static void dispatchAttached(View view) {
            view.requestApplyInsets();
        }

        public static float getElevation(View view) {
            return view.getElevation();
        }
    }

    public static class ClipBounds {
        public static Rect getClipBounds(View view) {
            return view.getClipBounds();
        }

        public static void setClipBounds(View view, Rect clipBounds) {
            view.setClipBounds(clipBounds);
        }
    }
}
