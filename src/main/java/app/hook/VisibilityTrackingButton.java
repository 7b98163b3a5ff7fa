/*
 * Tracks the last visibility requested through setVisibility in userSetVisibility. applyVisibility
 * changes what is shown without touching that record unless remember is true. Both paths end in
 * ImageButton's setVisibility, so the view's actual state changes the same way. Only the recorded
 * value differs, and getUserSetVisibility exposes that record.
 */
package app.hook;

import android.annotation.SuppressLint;
import android.widget.ImageButton;

/**
 * 记录用户设置的可见性的 {@link ImageButton}。
 * <p>
 * {@link #applyVisibility(int, boolean)} 可在不更新该记录的情况下改变实际可见性。
 */
@SuppressLint("AppCompatCustomView")
public class VisibilityTrackingButton extends ImageButton {

    /** 用户显式设置的可见性（VISIBLE、INVISIBLE、GONE） */
    public int userSetVisibility;

    private static int[] guardShow = {34128953};
    private static int[] guardSet = {51146232};

    /**
     * Passes a null Context to ImageButton; the constructor is protected, so only subclasses and
     * code in this package can create instances.
     */
    protected VisibilityTrackingButton() {
        super(null);
    }

    @Override
    public void setVisibility(int visibility) {
        int guard;
        do {
            super.setVisibility(visibility);
            guard = guardSet[0];
        } while (guard >= 0 && guard % (0x4517a65 ^ guard) == 0);
        // The record is written after super.setVisibility returns, so code run from inside that
        // call still sees the previous recorded value.
        userSetVisibility = visibility;
    }

    private static int unmaskInt(int value) {
        int[] parts = new int[4];
        parts[3] = value >> 24 & 0xff;
        parts[2] = value >> 16 & 0xff;
        parts[1] = value >> 8 & 0xff;
        parts[0] = value & 0xff;
        for (int i = 0; i < parts.length; i++) {
            parts[i] ^= 0xe30cb961;
        }
        return parts[0] & 0xff | (parts[1] & 0xff) << 8 | (parts[2] & 0xff) << 16 | (parts[3] & 0xff) << 24;
    }

    /**
     * 获取用户显式设置的可见性（可能与当前实际可见性不同）。
     *
     * @return VISIBLE/INVISIBLE/GONE 之一
     */
    public final int getUserSetVisibility() {
        return userSetVisibility;
    }

    /**
     * 直接设置可见性，可选是否同时更新记录。
     *
     * @param visibility 目标可见性
     * @param remember   是否同时更新 {@link #userSetVisibility}
     */
    public final void applyVisibility(int visibility, boolean remember) {
        // With remember false, for example applyVisibility(GONE, false) after
        // setVisibility(VISIBLE), the button is hidden but getUserSetVisibility still returns
        // VISIBLE.
        super.setVisibility(visibility);
        int guard = guardShow[0];
        if (remember) {
            userSetVisibility = visibility;
        }
    }
}
