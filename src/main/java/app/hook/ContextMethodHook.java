package app.hook;

import android.annotation.SuppressLint;
import android.view.GestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import de.robv.android.xposed.XC_MethodHook;

/**
 * After the target app's image viewer is set up with its Context, routes the touches on its
 * picture through IMAGEGESTURELISTENER: a long press saves the picture, taps reach the viewer.
 */
public final class ContextMethodHook extends XC_MethodHook {
    public final ActivityCallback owner;

    public ContextMethodHook(ActivityCallback owner) {
        this.owner = owner;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void afterHookedMethod(MethodHookParam param) {
        ViewGroup layout = (ViewGroup) param.thisObject;
        ImageView imageView = findImageView(layout);
        if (imageView != null) {
            GestureDetector detector = new GestureDetector(imageView.getContext(),
                    owner.new IMAGEGESTURELISTENER(layout, imageView));
            imageView.setOnTouchListener((view, event) -> detector.onTouchEvent(event));
        }
    }

    private static ImageView findImageView(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof ImageView) {
                return (ImageView) child;
            }
            if (child instanceof ViewGroup) {
                ImageView found = findImageView((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
