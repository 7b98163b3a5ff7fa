package app.hook;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;

import kotlin.jvm.internal.Ref;

/**
 * The module's hook object in the target app's screens, with the main-thread handler its work is
 * posted to. Each touch of a target activity's window, once the activity has handled it, goes to
 * OverlayTouchHandler: a tap in the top-right corner has ImageListHandler (this handler's callback)
 * add the row of buttons made by createButton; any other tap removes the row again.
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
            ValueHolder2<Converter> onTap = new ValueHolder2<>();
            onTap.value = new OverlayTouchHandler(this, content.getChildCount(), content);
            TouchDismissListener listener = new TouchDismissListener(false, new Ref.FloatRef(), onTap);
            Window.Callback callback = activity.getWindow().getCallback();
            activity.getWindow().setCallback((Window.Callback) Proxy.newProxyInstance(Window.Callback.class.getClassLoader(),
                    new Class<?>[]{Window.Callback.class}, (proxy, method, args) -> {
                        Object result;
                        try {
                            result = method.invoke(callback, args);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                        if (method.getName().equals("dispatchTouchEvent")) {
                            listener.onTouch(content, (MotionEvent) args[0]);
                        }
                        return result;
                    }));
        });
    }

    @Override
    public void onCancel() {
    }
}
