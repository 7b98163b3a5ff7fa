// Stand-in for ConstraintLayout's analyzer WidgetRun.
package app.hook;

public abstract class BaseNode implements Attachable {
    public ItemHolder item;
    public int orientation;
    public ConstraintLink link = new ConstraintLink(this);
    public ConstraintLink secondaryLink = new ConstraintLink(this);

    public BaseNode(ItemHolder item) {
        this.item = item;
    }

    // getWrapDimension
    public long measuredSize() {
        return orientation == 0 ? item.width : item.height;
    }

    public abstract void connect();

    public abstract void resolve();

    public abstract void reset();

    public abstract boolean isRoot();
}
