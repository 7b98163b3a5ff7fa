/*
 * Builds one node in a graph of ConstraintLink objects that sets an item's width or height.
 * connect hooks this node's link to a start or end link of the widget, chosen by the item's
 * margins, and makes the item's own start or end links depend on it. attach then turns the
 * resolved dependency value into this link's value, and resolve copies that value into the item's
 * size. Most methods cast the item to LayoutState, so it must be one.
 */
package app.hook;

public class ConstraintNode extends BaseNode {

    public ConstraintNode(ItemHolder item) {
        super(item);
        // Clears the item's start and end nodes before connect wires this node to them.
        item.startNode.reset();
        item.endNode.reset();
        orientation = ((LayoutState) item).type;
    }
    @Override
    public void attach(Attachable attach) {
        // Does nothing until the link is resolved, and applies only once; connect adds the widget
        // link as the first dependency, so get(0) is that link as long as nothing else was added
        // before it.
        if (!link.resolved) return;
        if (link.applied) return;
        ConstraintLink dependency = link.dependencies.get(0);
        LayoutState layout = (LayoutState) item;
        // Adding 0.5 before the cast rounds to nearest for non-negative values, e.g. value 10
        // and scale 0.25 give 2.5 + 0.5 = 3.
        int value = (int) (dependency.value * layout.scale + 0.5F);
        link.apply(value);
    }

    @Override
    public void connect() {
        BaseNode main;
        LayoutState layout = ((LayoutState) item);
        int startMargin = layout.startMargin;
        int endMargin = layout.endMargin;
        // -1 means the margin is not set
        if (layout.type == 1) {
            if (startMargin != -1) {
                link.dependencies.add(item.widget.startNode.link);
                item.widget.startNode.link.dependents.add(link);
                link.offset = startMargin;
            } else if (endMargin != -1) {
                link.dependencies.add(item.widget.startNode.secondaryLink);
                item.widget.startNode.secondaryLink.dependents.add(link);
                link.offset = -endMargin;
            } else {
                // With neither margin set, the link is marked fixed and follows the secondary link
                // without any offset being assigned.
                link.fixed = true;
                link.dependencies.add(item.widget.startNode.secondaryLink);
                item.widget.startNode.secondaryLink.dependents.add(link);
            }
            // The item's matching start or end link, and then that node's secondary link, are
            // registered as dependents of this node's link.
            addDependency(item.startNode.link);
            main = item.startNode;
        } else {
            if (startMargin != -1) {
                link.dependencies.add(item.widget.endNode.link);
                item.widget.endNode.link.dependents.add(link);
                link.offset = startMargin;
            } else if (endMargin != -1) {
                link.dependencies.add(item.widget.endNode.secondaryLink);
                item.widget.endNode.secondaryLink.dependents.add(link);
                link.offset = -endMargin;
            } else {
                link.fixed = true;
                link.dependencies.add(item.widget.endNode.secondaryLink);
                item.widget.endNode.secondaryLink.dependents.add(link);
            }
            addDependency(item.endNode.link);
            main = item.endNode;
        }
        addDependency(main.secondaryLink);
    }

    @Override
    public void resolve() {
        LayoutState layout = ((LayoutState) item);
        if (layout.type == 1) {
            // Stores the solved value as width for type 1 and as height otherwise, which matches
            // the node chosen in connect.
            item.width = link.value;
        } else {
            item.height = link.value;
        }
    }

    @Override
    public void reset() {
        link.reset();
    }

    @Override
    public boolean isRoot() {
        return false;
    }

    /**
     * Makes the given link depend on this node's link by updating both sides of the edge: the
     * given link joins this link's dependents, and this link joins its dependencies.
     */
    public final void addDependency(ConstraintLink dependency) {
        link.dependents.add(dependency);
        dependency.dependencies.add(link);
    }
}
