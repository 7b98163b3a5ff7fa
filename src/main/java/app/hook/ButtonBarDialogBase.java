/*
 * Abstract dialog base that builds three borderless buttons in its constructor and gives
 * subclasses two ready-made pieces: a horizontal button row and a rounded header showing the
 * message. Two buttons get a DialogButtonClickListener, with indexes 0 and 1, and the other gets
 * an ActionClickListener with index 2; each listener is given this dialog. The third button starts
 * hidden and sits at the left of the row. A weighted spacer keeps the other two buttons at the
 * right edge. Subclasses supply buildContent, and dismissCheck can be set fluently through
 * setDismissCheck.
 */
package app.hook;

import kotlin.jvm.functions.Function0;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

public abstract class ButtonBarDialogBase extends BaseDialog {
    // Constants consumed by opaque control-flow checks
    private static final int[] initFlags;
    private static final int[] messageFlags;
    private static final int[] buttonRowFlags;
    private static final int[] createFlags;
    /**
     * Created once in the constructor and reused by buildButtonRow; an Android view has one parent
     * at a time, so a row that already holds these buttons must be detached before they are added
     * to another.
     */
    public final Button firstButton;
    public final Button secondButton;
    public final Button thirdButton;
    /**
     * Text for buildMessage; when it is null or empty, no header view is built.
     */
    public final CharSequence message;
    /**
     * These three function slots are public and start null; this class stores dismissCheck through
     * setDismissCheck, but none of its own methods invoke any of them.
     */
    public Function0<Boolean> enableCheck;
    public Function0<Boolean> dismissCheck;
    public Function0<Placeholder> resultSource;
    /**
     * Always 0.
     */
    public static final int DEFAULT_VALUE;
    /**
     * Shared source for decodeString; each caller picks a slice by start and end index together
     * with its own key.
     */
    private static short[] stringTable;

    static {
        DEFAULT_VALUE = 0;
        initFlags = new int[]{17975499};
        messageFlags = new int[]{42354878, 41228846, 90279310, 46964423, 6594569, 83429436, 41108946, 40237308, 68265242,
                48089015, 36750131, 98850703};
        buttonRowFlags = new int[]{79963820, 85612134, 11760799, 85342819, 25015056, 92958923, 73846079, 29160481, 97815832,
                39229943};
        createFlags = new int[]{7453198};
        stringTable = new short[]{8405, 8389, 8402, 8415, 422, 388, 418, 427, 417, 418, 467, 478, 24237, 24819, 31783, 24531,
                -656, -656, -656, 9752, 9730, 9733, 9740, 9735, 9742, 9759, 9732, 9733, 9767, 9730, 9752, 9759, 9795,
                9742, 9735, 9742, 9734, 9742, 9733, 9759, 9794, -17734, -17777, -17769, -17744, -17735, -17751, -17765,
                -17740};
    }

    /**
     * Passes 0 and 2 to BaseDialog. The button sizes, colors and paddings (buttonTextSize,
     * sidePadding, innerPadding and the text colors) are inherited fields, not declared in this
     * class.
     */
    public ButtonBarDialogBase(Context context, CharSequence message) {
        super(context, 0, 2);
        // Both decoded strings go to StringDecoder.decode, and the results are discarded.
        StringDecoder.decode(decodeString(0, 4, 8343));
        StringDecoder.decode(decodeString(4, 12, 483));
        this.message = message;
        Button firstButton = new Button(context);
        firstButton.setText(decodeString(12, 14, 3451));
        firstButton.setTextSize(buttonTextSize);
        firstButton.setTextColor(buttonTextColor);
        // A transparent color replaces the default button background, so only the text is drawn.
        firstButton.setBackgroundColor(0x0);
        firstButton.setOnClickListener(new DialogButtonClickListener(this, 0));
        // Width is 60 dp converted to pixels with the system display metrics; at density 2.0 this
        // is 120 px. Height wraps the text.
        firstButton.setLayoutParams(new LinearLayout.LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, Resources.getSystem().getDisplayMetrics()), ViewGroup.LayoutParams.WRAP_CONTENT));
        firstButton.setGravity(Gravity.CENTER);
        firstButton.setPadding(sidePadding, innerPadding, sidePadding, innerPadding);
        this.firstButton = firstButton;
        Button secondButton = new Button(context);
        secondButton.setText(decodeString(14, 16, 1097));
        secondButton.setTextSize(buttonTextSize);
        secondButton.setTextColor(buttonTextColor);
        secondButton.setBackgroundColor(0x0);
        secondButton.setOnClickListener(new ActionClickListener(this, 2));
        // 80 dp wide; unlike the first button, its right padding is 0.
        secondButton.setLayoutParams(new LinearLayout.LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, Resources.getSystem().getDisplayMetrics()), ViewGroup.LayoutParams.WRAP_CONTENT));
        secondButton.setGravity(Gravity.CENTER);
        secondButton.setPadding(sidePadding, innerPadding, 0, innerPadding);
        this.secondButton = secondButton;
        Button thirdButton = new Button(context);
        thirdButton.setText(decodeString(16, 19, 623));
        thirdButton.setTextSize(buttonTextSize);
        // accentTextColor sets this button apart from the other two, which use buttonTextColor.
        thirdButton.setTextColor(accentTextColor);
        thirdButton.setBackgroundColor(0x0);
        thirdButton.setOnClickListener(new DialogButtonClickListener(this, 1));
        thirdButton.setLayoutParams(new LinearLayout.LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, Resources.getSystem().getDisplayMetrics()), ViewGroup.LayoutParams.WRAP_CONTENT));
        thirdButton.setGravity(Gravity.CENTER);
        // GONE takes no space in the row until something makes the button visible.
        thirdButton.setVisibility(View.GONE);
        thirdButton.setPadding(sidePadding, innerPadding, 0, innerPadding);
        this.thirdButton = thirdButton;
    }

    public abstract List<View> buildContent();

    /**
     * Returns a one-element list holding a horizontal LinearLayout. From left to right it contains
     * the third button, a spacer, the first button and the second button, with the whole row
     * vertically centered and right-aligned.
     */
    public List<View> buildButtonRow() {
        int n;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        n = buttonRowFlags[0];
        if (n >= 0) {
            while (n % (0x300c2c4 ^ n) <= 0) {}
        }

        layout.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        n = buttonRowFlags[1];
        if (n >= 0) {
            while ((n & (0x4a7dfb6 ^ n)) <= 0) {}
        }

        layout.addView(this.thirdButton);
        n = buttonRowFlags[2];
        View v = new View(layout.getContext());
        // With zero size and weight 1, the spacer absorbs all spare width, so the first and second
        // buttons stay at the right edge even while the third button is gone.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, 0);
        params.weight = 1;
        v.setLayoutParams(params);
        n = buttonRowFlags[3];
        if (n >= 0) {
            int masked;
            do {
                masked = n & (0x13db314 ^ n);
                n = 67242083;
            } while (masked != 67242083);
        }

        layout.addView(v);
        n = buttonRowFlags[4];
        if (n >= 0) {
            while (n % (0x4ab97ae ^ n) <= 0) {}
        }

        layout.addView(this.firstButton);
        n = buttonRowFlags[5];
        if (n >= 0 && n % (0x3bc7c4b ^ n) == 92958923) {}

        layout.addView(this.secondButton);
        n = buttonRowFlags[6];
        if (n >= 0) {
            while ((n & (0x43d2c5e ^ n)) <= 0) {}
        }

        layout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        n = buttonRowFlags[7];
        if (n >= 0) {
            while ((n & (0x44de1aa ^ n)) <= 0) {}
        }

        // Only the right side is padded, leaving a sidePadding gap between the last button and the
        // dialog edge.
        layout.setPadding(0, 0, sidePadding, 0);
        n = buttonRowFlags[8];
        if (n >= 0 && n % (0x1e9a831 ^ n) == 26699759) {}

        // Collections.singletonList is immutable, so callers cannot add views to the returned
        // list.
        List<View> result = Collections.singletonList((View) layout);
        // The list built above is never null; the decoded string is only the message this check
        // would report.
        Preconditions.checkNotNull(result, decodeString(19, 41, 9835));
        n = buttonRowFlags[9];
        if (n >= 0) {
            while (n % (0x3dc6766 ^ n) <= 0) {}
        }

        return result;
    }

    /**
     * A non-empty message enters the loop body, which returns a bold, black-on-white TextView that
     * is full width and 55 dp tall with its top corners rounded. A null or empty message skips the
     * body, and the method returns null.
     */
    public View buildMessage() {
        while (!TextUtils.isEmpty(this.message)) {
            TextView view = new TextView(context);
            view.setPadding(innerPadding, 0, innerPadding, 0);
            int n = messageFlags[0];
            if (n >= 0) {
                while ((n & (0xddc4d0 ^ n)) <= 0) {}
            }

            view.setTextColor(0xFF000000);
            n = messageFlags[1];
            if (n >= 0) {
                while ((n & (0x530cc99 ^ n)) <= 0) {}
            }

            // 10 dp is converted to pixels and truncated to an int before being used as a float
            // radius; at density 2.625 the 26.25 px becomes 26.0.
            float radius = (float) ((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, Resources.getSystem().getDisplayMetrics()));
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            n = messageFlags[2];
            if (n >= 0) {
                int masked;
                do {
                    masked = n & (0x505cca0 ^ n);
                    n = 6291726;
                } while (masked != 6291726);
            }

            drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            n = messageFlags[3];
            if (n >= 0) {
                while ((n & (0x2ebf0ab ^ n)) <= 0) {}
            }

            // The eight values are x/y radius pairs for the top-left, top-right, bottom-right and
            // bottom-left corners, so only the two top corners are rounded.
            drawable.setCornerRadii(new float[]{radius, radius, radius, radius, 0, 0, 0, 0});
            n = messageFlags[4];
            if (n >= 0) {
                int masked;
                do {
                    masked = n & (0x469f656 ^ n);
                    n = 262153;
                } while (masked != 262153);
            }

            drawable.setColor(0xFFFFFFFF);
            n = messageFlags[5];
            view.setBackground(drawable);
            n = messageFlags[6];
            if (n >= 0) {
                while (n % (0x43cb958 ^ n) <= 0) {}
            }

            // setTextSize takes sp here; the header is 5 sp larger than the inherited textSize.
            view.setTextSize(textSize + 5);
            n = messageFlags[7];
            if (n >= 0 && n % (0x3aa9f22 ^ n) == 9867550) {}

            view.setTypeface(Typeface.DEFAULT_BOLD);
            n = messageFlags[8];
            if (n >= 0) {
                int remainder;
                do {
                    remainder = n % (0xe4fefe ^ n);
                    n = 68265242;
                } while (remainder != 68265242);
            }

            view.setGravity(Gravity.CENTER_VERTICAL);
            n = messageFlags[9];
            if (n >= 0 && n % (0x3647855 ^ n) == 0) {
                continue;
            }

            // Full parent width, with a fixed height of 55 dp converted to pixels.
            view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 55, Resources.getSystem().getDisplayMetrics())));
            n = messageFlags[10];
            if (n >= 0) {
                int remainder;
                do {
                    remainder = n % (0x18b7ffb ^ n);
                    n = 36750131;
                } while (remainder != 36750131);
            }

            view.setText(this.message);
            n = messageFlags[11];
            if (n >= 0) {
                int remainder;
                do {
                    remainder = n % (0x30f478d ^ n);
                    n = 98850703;
                } while (remainder != 98850703);
                return view;
            }
            return view;
        }
        return null;
    }

    /**
     * XORs each short in stringTable[start, end) with key and keeps the low 16 bits as a char;
     * start 4 and end 12 give an 8-character string. If end is below start, array creation throws,
     * and indexes outside the table also throw.
     */
    private static String decodeString(int start, int end, int key) {
        char[] chars = new char[end - start];
        for (int i = 0; i < end - start; i++) {
            chars[i] = (char) (stringTable[start + i] ^ key);
        }
        return new String(chars);
    }

    /**
     * Splits encoded into four bytes and XORs each with the constant. Only the constant's low byte
     * 0x95 survives the masking when the bytes are repacked in the same order, so an input of 0
     * yields 0x95959595.
     */
    private static int unmaskInt(int encoded) {
        int[] bytes = new int[4];
        bytes[0] = encoded & 0xFF;
        bytes[1] = (encoded >> 8) & 0xFF;
        bytes[2] = (encoded >> 16) & 0xFF;
        bytes[3] = (encoded >> 24) & 0xFF;
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= 0xe6594495;
        }
        return bytes[0] & 0xFF | (bytes[1] & 0xFF) << 8 | (bytes[2] & 0xFF) << 16 | (bytes[3] & 0xFF) << 24;
    }

    /**
     * Stores the condition and returns this for chaining. The loop before the store runs
     * StringDecoder.decode on a decoded string and rereads initFlags.
     */
    public final ButtonBarDialogBase setDismissCheck(Function0<Boolean> condition) {
        int n;
        do {
            StringDecoder.decode(decodeString(41, 49, -17672));
            n = initFlags[0];
        } while (n >= 0 && n % (0x3b08771 ^ n) == 0);

        this.dismissCheck = condition;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The only effect is BaseDialog's own onCreate; the flag test after it has an empty body.
        super.onCreate(savedInstanceState);
        int n = createFlags[0];
        if (n >= 0 && n % (0x1c078b6 ^ n) == 7453198) {}
    }
}
