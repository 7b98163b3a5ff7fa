// Stand-in for ConstraintLayout's solver Guideline (orientation, relative begin/end, percent).
package app.hook;

public class LayoutState extends ItemHolder {
    public int type;
    public int startMargin = -1;
    public int endMargin = -1;
    public float scale = -1.0f;
}
