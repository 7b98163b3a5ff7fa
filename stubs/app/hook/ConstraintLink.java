// Stand-in for ConstraintLayout's analyzer DependencyNode.
package app.hook;

import java.util.ArrayList;
import java.util.List;

public class ConstraintLink implements Attachable {
    public BaseNode node;
    public List<ConstraintLink> dependencies = new ArrayList<>();
    public List<Attachable> dependents = new ArrayList<>();
    public int offset;
    public int value;
    public boolean resolved;
    public boolean applied;
    public boolean fixed;

    public ConstraintLink(BaseNode node) {
        this.node = node;
    }

    // update: ready once every target has its value; a single target gives value + offset
    @Override
    public void attach(Attachable dependency) {
        for (ConstraintLink target : dependencies) {
            if (!target.applied) {
                return;
            }
        }
        resolved = true;
        if (fixed) {
            node.attach(this);
        } else if (dependencies.size() == 1) {
            apply(dependencies.get(0).value + offset);
        }
    }

    // resolve: takes the value and tells the nodes that depend on this one
    public void apply(int value) {
        if (applied) {
            return;
        }
        applied = true;
        this.value = value;
        for (Attachable dependent : dependents) {
            dependent.attach(dependent);
        }
    }

    public void reset() {
        dependencies.clear();
        dependents.clear();
        resolved = false;
        applied = false;
        fixed = false;
        value = 0;
    }
}
