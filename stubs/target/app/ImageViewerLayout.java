// Stand-in for the target app's image viewer (its class and setup method are names the module
// hides: the host maps them here at run time): a photo view and the viewer's tap handler.
package target.app;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import de.robv.android.xposed.XposedBridge;

public class ImageViewerLayout extends FrameLayout {
    public final ImageView photo;
    public TapListener tapListener;

    public ImageViewerLayout(Context context) {
        super(context);
        photo = new ImageView(context);
        addView(photo);
    }

    public void setUp(Context context) throws Throwable {
        XposedBridge.run(ImageViewerLayout.class, this, "setUp", new Class<?>[]{Context.class}, new Object[]{context}, () -> null);
    }

    /** Stand-in for the viewer's tap handler: counts the taps it gets. */
    public static class TapListener {
        public int singleTaps;
        public int doubleTaps;

        public void onSingleTap(android.view.MotionEvent event) {
            singleTaps++;
        }

        public void onDoubleTap(android.view.MotionEvent event) {
            doubleTaps++;
        }
    }
}
