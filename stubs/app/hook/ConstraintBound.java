// Stand-in for ConstraintLayout's solver ConstraintAnchor (androidx.constraintlayout.core.widgets).
package app.hook;

public class ConstraintBound {
    public final ItemHolder owner;
    public ConstraintBound target;
    public int margin;
    public LayoutState2 solverVar;

    public ConstraintBound(ItemHolder owner) {
        this.owner = owner;
    }

    public int getMargin() {
        return owner.visibility == 8 ? 0 : margin;
    }

    public boolean isConnected() {
        return target != null;
    }
}
