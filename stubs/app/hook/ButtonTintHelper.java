// Stands in for appcompat's AppCompatCompoundButtonHelper: the button tint, applied through the framework CompoundButton.
package app.hook;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.CompoundButton;

public class ButtonTintHelper {
    public final CompoundButton view;
    public ColorStateList tintList;
    public PorterDuff.Mode tintMode;
    public boolean hasTintList;
    public boolean hasTintMode;
    public boolean skipDrawable;

    public ButtonTintHelper(CompoundButton view) {
        this.view = view;
    }

    // The framework CompoundButton reads its own buttonTint attributes.
    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
    }

    public void applyTint() {
        if (hasTintList) {
            view.setButtonTintList(tintList);
        }
        if (hasTintMode) {
            view.setButtonTintMode(tintMode);
        }
    }
}
