/*
 * Base for dialogs that build their own layout: onCreate assembles a vertical LinearLayout from
 * the message, content and button-row views supplied by the ButtonBarDialogBase subclass, and
 * show() then sizes that layout, centers it and rounds its corners. The two steps share
 * contentView, which stays null when building fails; in that case the error is logged, a message
 * goes to LinkHandler and the dialog dismisses itself. show() calls super.show() first because the
 * first show is what runs onCreate. The color strings, service name and messages are kept as
 * XOR-coded shorts and recovered by decode.
 */
package app.hook;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.Iterator;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class BaseDialog extends AlertDialog {
    /**
     * Several coded strings laid end to end; each caller passes its own start, end and key to
     * decode, and the call sites use consecutive ranges from 0 to 187.
     */
    private static short[] encodedChars = {4211, 4118, 4201, 4117, 4194, 4199, 4117, 2916, 2932, 2915, 2926, 32760, 32669, 32669,
            32669, 32669, 32669, 32669, 4029, 13038, 1999, 15033, -6576, 4736, 13535, -7989, -27934, -6631, -4678, 4373,
            13038, 15935, -4629, -11612, -11590, -11587, -11593, -11588, -11612, -12500, -12481, -12481, -12481, -12481,
            -12481, -12481, -12481, -12481, -12860, -12833, -12858, -12858, -12918, -12855, -12853, -12860, -12860,
            -12859, -12834, -12918, -12856, -12849, -12918, -12855, -12853, -12839, -12834, -12918, -12834, -12859,
            -12918, -12860, -12859, -12860, -12921, -12860, -12833, -12858, -12858, -12918, -12834, -12845, -12838,
            -12849, -12918, -12853, -12860, -12850, -12840, -12859, -12861, -12850, -12924, -12835, -12861, -12850,
            -12851, -12849, -12834, -12924, -12820, -12840, -12853, -12857, -12849, -12826, -12853, -12845, -12859,
            -12833, -12834, -12924, -12826, -12853, -12845, -12859, -12833, -12834, -12806, -12853, -12840, -12853,
            -12857, -12839, -1764, -1785, -1762, -1762, -1710, -1775, -1773, -1764, -1764, -1763, -1786, -1710, -1776,
            -1769, -1710, -1775, -1773, -1791, -1786, -1710, -1786, -1763, -1710, -1764, -1763, -1764, -1697, -1764,
            -1785, -1762, -1762, -1710, -1786, -1781, -1790, -1769, -1710, -1773, -1764, -1770, -1792, -1763, -1765,
            -1770, -1700, -1788, -1765, -1769, -1787, -1700, -1755, -1765, -1764, -1770, -1763, -1787, -1729, -1773,
            -1764, -1773, -1771, -1769, -1792};
    public static final Companion Companion = new Companion(null);
    /**
     * Root layout built in onCreate; it stays null when building threw, and show() then skips all
     * sizing.
     */
    public View contentView;
    public final Context context;
    /**
     * Set to true by the constructor; when false, show() gives the content a fixed height of 90%
     * of the screen instead of wrapping it, so it must be set before show() is called.
     */
    public boolean wrapContent;
    public static final float bodyTextSize = 14.0f;
    /**
     * Unit 1 is COMPLEX_UNIT_DIP: dp sizes become pixels through the system display metrics and
     * are truncated, e.g. at density 2.0, 15 dp gives 30 px, 10 dp 20 px and 5 dp 10 px.
     */
    public static final int mediumPadding = ((int) TypedValue.applyDimension(1, 15.0f, Resources.getSystem().getDisplayMetrics()));
    public static final int smallPadding = ((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0f, Resources.getSystem().getDisplayMetrics()));
    public static final int tinyPadding = ((int) TypedValue.applyDimension(1, 5.0f, Resources.getSystem().getDisplayMetrics()));
    public static final float titleTextSize = 16.0f;
    public static final int accentColor = Color.parseColor(decode(0, 7, 4176));
    public static final int highlightColor = Color.argb(255, 245, 123, 0);
    // Read by the subclasses: their texts, buttons and paddings take the values above.
    public static final float textSize = bodyTextSize;
    public static final float buttonTextSize = bodyTextSize;
    public static final int buttonTextColor = Color.argb(255, 51, 51, 51);
    public static final int accentTextColor = highlightColor;
    public static final int primaryColor = accentColor;
    public static final int sidePadding = mediumPadding;
    public static final int innerPadding = smallPadding;


    /**
     * When flags has the 2 bit set, theme id 0 is passed, so AlertDialog resolves its default
     * alert dialog theme and themeResId is ignored.
     */
    public BaseDialog(Context context, int themeResId, int flags) {
        // bit 2 of flags selects the default theme
        super(context, (flags & 2) != 0 ? 0 : themeResId);
        StringDecoder.decode(decode(7, 11, 2854));
        this.context = context;
        this.wrapContent = true;
    }


    @Override
    public void onCreate(Bundle bundle) {
        // Feature 1 is Window.FEATURE_NO_TITLE; it is requested before super.onCreate, since
        // AlertDialog installs its content there and requestFeature throws once content exists.
        Window window = getWindow();
        if (window != null) {
            window.requestFeature(1);
        }
        Window window2 = getWindow();
        if (window2 != null) {
            window2.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        super.onCreate(bundle);
        // Cast sits outside the try, so a subclass that is not a ButtonBarDialogBase throws
        // ClassCastException here.
        ButtonBarDialogBase dialog = (ButtonBarDialogBase) this;
        LinearLayout linearLayout;
        try {

            linearLayout = new LinearLayout(dialog.context);
            linearLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            linearLayout.setBackgroundColor(Color.parseColor(decode(11, 18, 32731)));
            // buildMessage may return null to leave the message out; every item from buildContent
            // and buildButtonRow must be a View, otherwise the cast throws and the whole build
            // falls into the catch.
            View inflate = dialog.buildMessage();
            if (inflate != null) {
                linearLayout.addView(inflate);
            }
            Iterator it = dialog.buildContent().iterator();
            while (it.hasNext()) {
                linearLayout.addView((View) it.next());
            }
            Iterator it2 = dialog.buildButtonRow().iterator();
            while (it2.hasNext()) {
                linearLayout.addView((View) it2.next());
            }
        } catch (Exception e) {
            Logger logger = Logger.INSTANCE;
            logger.warn(String.valueOf(e));
            linearLayout = null;
        }
        this.contentView = linearLayout;
        if (linearLayout != null) {
            Preconditions.checkNotNull(linearLayout);
            setContentView(linearLayout);
            return;
        }
        // Reached only when building failed: a coded message is passed to LinkHandler, then the
        // dialog is dismissed instead of staying open without content.
        LinkHandler.INSTANCE.show(decode(18, 33, 28142), 0);
        dismiss();
    }


    @Override
    public void show() {
        // super.show() runs onCreate on first display, so contentView has already been attached
        // through setContentView before it is sized below.
        super.show();
        if (this.contentView != null) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            // The metrics filled here give the screen size that the width and height fractions
            // below are taken of.
            Object systemService = this.context.getSystemService(decode(33, 39, -11565));
            if (systemService != null) {
                ((WindowManager) systemService).getDefaultDisplay().getMetrics(displayMetrics);
                Window window = getWindow();
                if (window != null) {
                    // Replaces the theme's window background with a coded color, which is what
                    // shows around the rounded content view.
                    window.setBackgroundDrawable(new ColorDrawable(Color.parseColor(decode(39, 48, -12529))));
                }
                View view = this.contentView;
                Preconditions.checkNotNull(view);
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                if (layoutParams != null) {
                    // The cast requires that the parent frame gave the view
                    // FrameLayout.LayoutParams; any other type throws ClassCastException.
                    FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) layoutParams;
                    layoutParams2.setMargins(0, 0, 0, 0);
                    layoutParams2.gravity = Gravity.CENTER;
                    // 87% of the screen width, truncated: 1080 px wide gives 939.
                    layoutParams2.width = (int) (((float) displayMetrics.widthPixels) * 0.87f);
                    // Otherwise 90% of the screen, 2400 px high gives 2160.
                    layoutParams2.height = this.wrapContent ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (((float) displayMetrics.heightPixels) * 0.9f);
                    View view2 = this.contentView;
                    Preconditions.checkNotNull(view2);
                    int applyDimension = (int) TypedValue.applyDimension(1, 10.0f, Resources.getSystem().getDisplayMetrics());
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    // An opaque white rectangle with 10 dp rounded corners.
                    gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                    gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                    gradientDrawable.setCornerRadius((float) applyDimension);
                    gradientDrawable.setColor(Color.WHITE);
                    view2.setBackground(gradientDrawable);
                    View view3 = this.contentView;
                    Preconditions.checkNotNull(view3);
                    view3.setLayoutParams(layoutParams2);
                    return;
                }
                // A missing LayoutParams, or a null window service below, ends in a
                // NullPointerException with a coded message rather than leaving the dialog
                // unsized.
                throw new NullPointerException(decode(48, 124, -12886));
            }
            throw new NullPointerException(decode(124, 187, -1678));
        }
    }


    static {

        TypedValue.applyDimension(1, 10.0f, Resources.getSystem().getDisplayMetrics());


        TypedValue.applyDimension(1, 40.0f, Resources.getSystem().getDisplayMetrics());


        TypedValue.applyDimension(1, 30.0f, Resources.getSystem().getDisplayMetrics());

        Color.argb(255, 255, 248, 196);
    }

    // Decodes the characters from start to end of encodedChars, each XORed with key.
    private static String decode(int start, int end, int key) {
        // The range is start inclusive, end exclusive: equal bounds give an empty string, end
        // below start throws NegativeArraySizeException, and end past the array throws
        // ArrayIndexOutOfBoundsException. Each short is XORed with key and its low 16 bits become
        // the char, e.g. 5 with key 3 gives char 6.
        char[] chars = new char[end - start];
        for (int index = 0; index < end - start; index++) {
            chars[index] = (char) (encodedChars[start + index] ^ key);
        }
        return new String(chars);
    }

    /**
     * Empty holder whose constructor ignores its marker argument; the class keeps the single
     * instance created with null.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {}
    }
}
