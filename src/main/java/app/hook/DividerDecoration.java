/*
 * Draws a one-pixel divider beside or below each visible child of a RecyclerView, using a drawable
 * read from the theme. The constructor fixes the orientation and loads the drawable once.
 * getItemOffsets then reserves one pixel on the right (orientation 1) or bottom (orientation 0) of
 * every item, and onDraw paints the drawable into a one-pixel strip just past each attached
 * child's margin on that same side. The drawable may be null: space is still reserved, but nothing
 * is drawn.
 */
package app.hook;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class DividerDecoration extends RecyclerView.ItemDecoration {

    // Fixed inputs for the opaque guard checks below
    private static int[] drawGuards = { 12740371, 61661753, 26275026, 67925992 };
    private static int[] offsetGuards = { 30695912, 36779042, 53041600, 76641231 };
    private static short[] keyTable = { -31032, -32084, 23642, 26204, 30033, 31675, 24317, 26703, -3522 };
    /**
     * Attribute ids handed to obtainStyledAttributes; index 0 of the returned TypedArray is the
     * entry read as the divider.
     */
    public static final int[] ATTRS = { 16843284 };
    /**
     * Null when the theme gives no drawable for that attribute; both draw loops check for this on
     * every child.
     */
    public Drawable divider;
    /**
     * 1 selects the right-edge layout; any other accepted value (only 0 gets past the constructor)
     * selects the bottom-edge one.
     */
    public int orientation = 1;

    /**
     * Builds a string from the keyTable slice [start, end), XORing each entry with key; end is
     * exclusive, so the result has end - start characters, and an end below start throws
     * NegativeArraySizeException.
     */
    private static String decodeString(int start, int end, int key) {
        char[] chars = new char[end - start];
        for (int i = 0; i < end - start; i++) {
            chars[i] = (char) (keyTable[start + i] ^ key);
        }
        return new String(chars);
    }

    // Reverses a byte-wise XOR mask on an int; not called
    private static int unmaskInt(int i) {
        int[] bytes = new int[4];
        bytes[3] = ((i >> 24) & 0xFF);
        bytes[2] = ((i >> 16) & 0xFF);
        bytes[1] = ((i >> 8) & 0xFF);
        bytes[0] = (i & 0xFF);
        for (int j = 0; j < bytes.length; j++) {
            bytes[j] = bytes[j] ^ 0x13C131E3;
        }
        return (bytes[0] & 0xFF) | ((bytes[1] & 0xFF) << 8) |((bytes[2] & 0xFF) << 16) | ((bytes[3] & 0xFF) << 24);
    }

    public DividerDecoration(Context context, int orientation) {
        // Only 0 and 1 are accepted; every other value, negatives included, fails before any theme
        // lookup.
        if (orientation != 1 && orientation != 0) {
            throw new IllegalArgumentException(decodeString(0, 9, 3391));
        }
        this.orientation = orientation;
        TypedArray a = context.obtainStyledAttributes(ATTRS);
        this.divider = a.getDrawable(0);
        // The TypedArray is recycled only after the drawable has been taken from it.
        a.recycle();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int probe;
        do {
            ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
            // opaque guard check
            int probe0 = offsetGuards[0];
            if (probe0 >= 0) {
                while (probe0 % (0x436BE36 ^ probe0) <= 0) {
                }
            }
            // Start from zero so that only the single side set below adds space, since the Rect
            // passed in may still hold values from an earlier item.
            outRect.set(0, 0, 0, 0);
            int probe1 = offsetGuards[1];
            if (probe1 >= 0 && probe1 % (0x325A5E8 ^ probe1) == 528526) {
            }
            if (this.orientation != 1) {
                // Orientation 0 adds one pixel under the item, matching the one-pixel-tall strip
                // onDraw paints at the child's bottom edge.
                outRect.set(0, 0, 0, 1);
                int probe3 = offsetGuards[3];
                if (probe3 >= 0) {
                    while (probe3 % (0x34C218D ^ probe3) <= 0) {
                    }
                }
                return;
            }
            // Orientation 1 adds one pixel to the item's right, matching the one-pixel-wide strip
            // onDraw paints there.
            outRect.set(0, 0, 1, 0);
            probe = offsetGuards[2];
        } while (probe >= 0 && probe % (0x167AB93 ^ probe) == 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int i = 0;
        int left;
        int right;
        int childCount;
        int top2;
        int lineEnd;
        int left2;
        int childCount2;
        View child;
        ViewGroup.MarginLayoutParams params;
        int bottom;
        int top3;
        if (this.orientation == 1) {
            // Despite their names, left and right hold the vertical span here: top padding down to
            // measured height minus bottom padding, e.g. padding 8 and 8 on a 600px parent gives 8
            // to 592.
            left = parent.getPaddingTop();
            right = parent.getMeasuredHeight() - parent.getPaddingBottom();
            childCount = parent.getChildCount();
            // Only children currently attached to the parent are visited, so items not laid out
            // get no divider.
            while (i < childCount) {
                View child2 = parent.getChildAt(i);
                ViewGroup.MarginLayoutParams params2 = (RecyclerView.LayoutParams) child2.getLayoutParams();
                // The strip starts just past the child's right margin, e.g. right 300 with margin
                // 4 gives x from 304 to 305, one pixel wide.
                top2 = child2.getRight() + params2.rightMargin;
                lineEnd = top2 + 1;
                if (this.divider != null) {
                    this.divider.setBounds(top2, left, lineEnd, right);
                    int probe = drawGuards[0];
                    if (probe >= 0) {
                        int remainder = probe % (0x510D7E6 ^ probe);
                    }
                    this.divider.draw(c);
                    int probe2 = drawGuards[1];
                    if (probe2 >= 0) {
                        int masked;
                        do {
                            masked = probe2 & (0x5C1ED05 ^ probe2);
                            probe2 = 36438584;
                        } while (masked <= 0);
                    }
                }
                i++;
            }
            return;
        }
        // horizontal dividers start 30px in from the left padding
        left2 = parent.getPaddingLeft() + 30;
        // The strip ends at the parent's inner right edge, so with zero padding on a 400px parent
        // it spans x from 30 to 400.
        top2 = parent.getMeasuredWidth() - parent.getPaddingRight();
        childCount2 = parent.getChildCount();
        while (i < childCount2) {
            child = parent.getChildAt(i);
            params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The strip sits just under the child's bottom margin and is one pixel tall, e.g.
            // bottom 120 with margin 0 gives y from 120 to 121.
            bottom = child.getBottom() + params.bottomMargin;
            top3 = bottom + 1;
            if (this.divider != null) {
                this.divider.setBounds(left2, bottom, top2, top3);
                int probe = drawGuards[2];
                if (probe >= 0) {
                    while ((probe & (0x31ADE74 ^ probe)) <= 0) {
                    }
                }
                this.divider.draw(c);
                int probe2 = drawGuards[3];
                if (probe2 >= 0) {
                    while (probe2 % (0x1D26C ^ probe2) <= 0) {
                    }
                }
            }
            i++;
        }
    }
}
