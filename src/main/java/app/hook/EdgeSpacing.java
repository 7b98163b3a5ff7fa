/*
 * Holds spacing for each edge; setRelative resolves start and end into left and right by the isRtl
 * value at call time, and 0x80000000 (Integer.MIN_VALUE) marks a relative side as unset so it
 * leaves its edge alone.
 */
package app.hook;

public class EdgeSpacing {
    public int left;
    public int right;
    public int start;
    public int end;
    public int top;
    public int bottom;
    public boolean isRtl;
    public boolean hasRelative;

    public EdgeSpacing() {
        left = 0;
        right = 0;
        start = 0x80000000;
        end = 0x80000000;
        top = 0;
        bottom = 0;
        isRtl = false;
        hasRelative = false;
    }

    /** 设置相对方向边距，并立即解析为绝对方向。 */
    public void setRelative(int start, int end) {
        this.start = start;
        this.end = end;
        hasRelative = true;
        // With isRtl true, setRelative(8, 0x80000000) sets right to 8 and keeps left.
        if (isRtl) {
            if (end != 0x80000000) left = end;
            if (start != 0x80000000) right = start;
        } else {
            if (start != 0x80000000) left = start;
            if (end != 0x80000000) right = end;
        }
    }
}
