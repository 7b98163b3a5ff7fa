// Stand-in for ConstraintLayout's solver ConstraintWidget (androidx.constraintlayout.core.widgets).
package app.hook;

public class ItemHolder {
    public String name;
    public ItemHolder widget;
    public ConstraintBound left = new ConstraintBound(this);
    public ConstraintBound top = new ConstraintBound(this);
    public ConstraintBound right = new ConstraintBound(this);
    public ConstraintBound bottom = new ConstraintBound(this);
    public ConstraintBound[] anchors = {left, right, top, bottom};
    public ItemHolder[] chainNext = new ItemHolder[2];
    public ItemHolder[] chainPrev = new ItemHolder[2];
    public int visibility;
    public int[] dimensionBehaviour = new int[2];
    public int[] matchConstraintDefault = new int[2];
    public float[] weights = {-1.0f, -1.0f};
    public int horizontalResolution;
    public int verticalResolution;
    public float horizontalBias = 0.5f;
    public float verticalBias = 0.5f;
    public BaseNode startNode;
    public BaseNode endNode;
    public int width;
    public int height;

    public int getDimensionBehaviour(int orientation) {
        return dimensionBehaviour[orientation];
    }

    public int getWidth() {
        return visibility == 8 ? 0 : width;
    }

    public int getHeight() {
        return visibility == 8 ? 0 : height;
    }

    public int getType() {
        return dimensionBehaviour[0];
    }

    public int getType2() {
        return dimensionBehaviour[1];
    }

    public boolean isActive() {
        return visibility != 8;
    }

    public void apply(LayoutContext context) {
    }
}
