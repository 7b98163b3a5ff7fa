package app.hook;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * The module's hook object in the target app's screens, with the main-thread handler its work is
 * posted to. Over each target activity it lays a layer whose taps go to OverlayTouchHandler: a tap
 * in the top-right corner has ImageListHandler (this handler's callback) add the row of buttons
 * made by createButton; any other tap removes the row again.
 */
public final class FlutterBoostHook implements ActivityListener {
    public static final FlutterBoostHook instance = new FlutterBoostHook();
    public static final Handler handler = new Handler(Looper.getMainLooper(), ImageListHandler.INSTANCE);

    /** A button of the row, sharing the row's width with the others. */
    public View createButton(String text, View.OnClickListener listener) {
        Button button = new Button(HostContext.activity);
        button.setText(text);
        button.setOnClickListener(listener);
        button.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        return button;
    }

    @Override
    public void onActivity(Activity activity) {
        // Posted: the activity sets its content after onCreate's hooks have run.
        handler.post(() -> {
            FrameLayout content = activity.findViewById(android.R.id.content);
            FrameLayout overlay = new FrameLayout(activity);
            // It takes the taps it is given, so that the finger-up reaches its listener.
            overlay.setClickable(true);
            activity.addContentView(overlay, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            ValueHolder2<Converter> onTap = new ValueHolder2<>();
            onTap.value = new OverlayTouchHandler(this, content.getChildCount(), content);
            overlay.setOnTouchListener(new TouchDismissListener(false, new GestureState(), onTap));
        });
    }

    @Override
    public void onCancel() {
    }
}
