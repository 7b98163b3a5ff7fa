// Stand-in for ConstraintLayout's solver LinearSystem: it hands out variables and rows; no job lays out with it, so it keeps no rows and solves nothing.
package app.hook;

public class LayoutContext {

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
    }

    public void addGreaterThan(LayoutState2 a, LayoutState2 b, int margin, int strength) {
    }

    public void addLowerThan(LayoutState2 a, LayoutState2 b, int margin, int strength) {
    }

    public void addEquality(LayoutState2 a, LayoutState2 b, int margin, int strength) {
    }

    public void addCentering(LayoutState2 a, LayoutState2 b, int marginA, float bias, LayoutState2 c, LayoutState2 d, int marginB, int strength) {
    }
}
