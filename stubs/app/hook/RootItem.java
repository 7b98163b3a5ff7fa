// Stand-in for ConstraintLayout's analyzer HelperReferences (the run of a barrier).
package app.hook;

public abstract class RootItem extends BaseNode {
    public RootItem(ItemHolder item) {
        super(item);
    }
}
