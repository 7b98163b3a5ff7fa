// Stand-in for ConstraintLayout's solver LinearSystem: it collects the rows; solving is not stood in for.
package app.hook;

import java.util.ArrayList;

public class LayoutContext {
    public final ArrayList<LayoutNode2> rows = new ArrayList<>();

    // createObjectVariable
    public LayoutState2 resolve(ConstraintBound anchor) {
        if (anchor.solverVar == null) {
            anchor.solverVar = new LayoutState2(0);
        }
        return anchor.solverVar;
    }

    public LayoutNode2 createRow() {
        return new LayoutNode2();
    }

    // createSlackVariable
    public LayoutState2 createState() {
        return new LayoutState2(2);
    }

    public void addConstraint(LayoutNode2 row) {
        rows.add(row);
    }

    public void addGreaterThan(LayoutState2 a, LayoutState2 b, int margin, int strength) {
        LayoutNode2 row = createRow();
        row.chain(a, b, createState(), margin);
        addConstraint(row);
    }

    public void addLowerThan(LayoutState2 a, LayoutState2 b, int margin, int strength) {
        LayoutNode2 row = createRow();
        row.chainReverse(a, b, createState(), margin);
        addConstraint(row);
    }

    // a = b + margin
    public void addEquality(LayoutState2 a, LayoutState2 b, int margin, int strength) {
        LayoutNode2 row = createRow();
        row.constant = margin;
        row.variables.addVariable(a, -1.0f);
        row.variables.addVariable(b, 1.0f);
        addConstraint(row);
    }

    // (1 - bias) * (a - b - marginA) = bias * (c - d - marginB)
    public void addCentering(LayoutState2 a, LayoutState2 b, int marginA, float bias, LayoutState2 c, LayoutState2 d, int marginB, int strength) {
        LayoutNode2 row = createRow();
        row.constant = -marginA * (1 - bias) + marginB * bias;
        row.variables.addVariable(a, 1 - bias);
        row.variables.addVariable(b, -(1 - bias));
        row.variables.addVariable(c, -bias);
        row.variables.addVariable(d, bias);
        addConstraint(row);
    }
}
