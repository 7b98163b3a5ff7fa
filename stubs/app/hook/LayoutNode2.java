// Stand-in for ConstraintLayout's solver ArrayRow: a row "0 = constant + sum of coefficient * variable".
package app.hook;

import java.util.LinkedHashMap;

public class LayoutNode2 {
    public float constant;
    public final Variables variables = new Variables();

    // createRowGreaterThan: a >= b + margin, with slack >= 0
    public void chain(LayoutState2 a, LayoutState2 b, LayoutState2 slack, int margin) {
        constant = margin;
        variables.addVariable(a, -1.0f);
        variables.addVariable(b, 1.0f);
        variables.addVariable(slack, 1.0f);
    }

    // createRowLowerThan: a <= b + margin, with slack >= 0
    public void chainReverse(LayoutState2 a, LayoutState2 b, LayoutState2 slack, int margin) {
        constant = margin;
        variables.addVariable(a, -1.0f);
        variables.addVariable(b, 1.0f);
        variables.addVariable(slack, -1.0f);
    }

    // updateFromFinalVariable: the variable's final value (progress) moves into the constant
    public void layout(LayoutState2 variable, boolean removeFromDefinition) {
        Float coefficient = variables.values.remove(variable);
        if (coefficient != null) {
            constant += variable.progress * coefficient;
        }
    }

    // updateFromRow: solving is not stood in for
    public void layoutFrom(LayoutNode2 definition, boolean removeFromDefinition) {
    }

    // Stand-in for ArrayRowVariables
    public static class Variables {
        public final LinkedHashMap<LayoutState2, Float> values = new LinkedHashMap<>();

        public void addVariable(LayoutState2 variable, float value) {
            values.merge(variable, value, Float::sum);
        }
    }
}
