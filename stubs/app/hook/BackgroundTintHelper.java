// Stands in for appcompat's AppCompatBackgroundHelper: the view's background tint, handed on to the framework View.
package app.hook;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.View;

public class BackgroundTintHelper {
    public final View view;

    public BackgroundTintHelper(View view) {
        this.view = view;
    }

    // The framework View reads and applies its own backgroundTint attributes, so these have nothing to add.
    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
    }

    public void applyTint() {
    }

    public void onSetBackgroundDrawable() {
    }

    public void onSetBackgroundResource(int resId) {
    }

    public void setTintList(ColorStateList tint) {
        view.setBackgroundTintList(tint);
    }

    public ColorStateList getTintList() {
        return view.getBackgroundTintList();
    }

    public void setTintMode(PorterDuff.Mode tintMode) {
        view.setBackgroundTintMode(tintMode);
    }

    public PorterDuff.Mode getTintMode() {
        return view.getBackgroundTintMode();
    }
}
