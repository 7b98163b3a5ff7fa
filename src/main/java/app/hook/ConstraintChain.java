package app.hook;

public class ConstraintChain extends ItemList2 {
    private static int[] checkValuesA = {35215099, 77438861, 96940069, 2943385, 95976214, 96281608, 66498357, 95693820, 46912767, 45337986, 17939235, 10618131, 32590926, 51970320};
    private static int[] checkValuesB = {90064793, 41986602, 31865491};
    private static short[] encodedStrings = {29542, 29567, 29532, 29519, 29519, 29524, 29528, 29519, 29536, 29469, 29173, 29102, 22636, 22624, 20292};
    public int mode = 0;
    public boolean allowsGoneWidget = true;
    public int offset = 0;

    // XORs a slice of encodedStrings with the key
    private static String decodeString(int start, int end, int key) {
        char[] chars = new char[end - start];
        for (int i = 0; i < end - start; i++) {
            chars[i] = (char) (encodedStrings[start + i] ^ key);
        }
        return new String(chars);
    }

    private static int unscrambleInt3(int asInt) {
        int[] asBytes = new int[4];

        asBytes[3] = (asInt >> 24) & 0xFF;
        asBytes[2] = (asInt >> 16) & 0xFF;
        asBytes[1] = (asInt >> 8) & 0xFF;
        asBytes[0] = asInt & 0xFF;

        for (int byteId = 0; byteId < asBytes.length; byteId++) {
            asBytes[byteId] ^= 0xf0346c06;
        }

        return (asBytes[0] & 0xFF) |
                ((asBytes[1] & 0xFF) << 8) |
                ((asBytes[2] & 0xFF) << 16) |
                ((asBytes[3] & 0xFF) << 24);
    }
    @Override
    public String toString() {
        // Produces a fixed prefix, the name, a separator, member names joined by a separator, then
        // a closing suffix; an empty chain gives just the prefix, name and both ends.
        String label = TextBuilders.startBuilder(decodeString(0, 10, 29501)).append(this.name).append(decodeString(10, 12, 29141)).toString();
        for (int i = 0; i < this.size; i++)
        {
            ItemHolder w = this.items[i];
            if (i > 0) {
                label = TextBuilders.join(label, decodeString(12, 14, 22592));
            }
            label = TextBuilders.startBuilder(label).append(w.name).toString();
        }
        return TextBuilders.join(label, decodeString(14, 15, 20281));
    }
    @Override
    public void apply(LayoutContext context)
    {
        // Slot order is left 0, top 1, right 2, bottom 3, and mode indexes this array, so mode 0
        // is left and mode 3 is bottom.
        ConstraintBound[] sides = this.anchors;
        LayoutState2 barrierVar;
        ConstraintBound parentSide;
        sides[0] = this.left;
        sides[2] = this.right;
        sides[1] = this.top;
        sides[3] = this.bottom;
        // All four sides are resolved before mode is validated, so anchors exist even when an
        // invalid mode adds no constraints.
        for(int i = 0; i < this.anchors.length; i++)
        {
            this.anchors[i].solverVar = context.resolve(this.anchors[i]);
        }
        if(this.mode < 0 || this.mode >= 4)
        {
            return;
        }
        ConstraintBound side = this.anchors[this.mode];
        boolean hasMatchConstraints = false;
        for(int i = 0; i < this.size; i++)
        {
            ItemHolder w = this.items[i];
            // Unless gone widgets are allowed, inactive items are skipped; otherwise an item counts as
            // matching when it has type 3 with left and top targets for modes 0 and 1, or getType2 3
            // with right and bottom targets for modes 2 and 3.
            if(!this.allowsGoneWidget && !w.isActive() || ((this.mode != 0 && this.mode != 1) || w.getType() != 3 || w.left.target == null || w.top.target == null) && ((this.mode != 2 && this.mode != 3) || w.getType2() != 3 || w.right.target == null || w.bottom.target == null))
            {
                continue;
            }
            hasMatchConstraints = true;
            break;
        }
        boolean hasSideConnections = this.left.isConnected() || this.top.isConnected();
        boolean hasReverseSideConnections = this.right.isConnected() || this.bottom.isConnected();
        boolean applyEqualityOnReferences = false;
        // Spread with sides holds only when no item matched and the chain's own sides facing the
        // mode are connected; it raises every member connection from strength 4 to 5.
        if(!hasMatchConstraints && ((this.mode == 0 && hasSideConnections) || (this.mode == 2 && hasReverseSideConnections) || (this.mode == 1 && hasSideConnections) || (this.mode == 3 && hasReverseSideConnections)))
        {
            applyEqualityOnReferences = true;
        }
        int equalityStrength = applyEqualityOnReferences ? 5 : 4;
        for(int i = 0; i < this.size; i++)
        {
            ItemHolder w = this.items[i];
            if(!this.allowsGoneWidget && !w.isActive())
            {
                continue;

            }
            LayoutNode2 node;
            LayoutState2 current = context.resolve(w.anchors[this.mode]);
            ConstraintBound[] wsides = w.anchors;
            int j = this.mode;
            wsides[j].solverVar = current;
            int margin = 0;
            // A margin counts only when the member's side targets this chain itself; otherwise the
            // spacing is just offset.
            if(wsides[j].target != null)
            {
                if(wsides[j].target.owner == this)
                {
                    margin = wsides[j].margin;
                }
            }
            // Left and right modes subtract the margin and chain in reverse, while top and bottom
            // add it; with offset 10 and margin 4 that gives spacing 6 versus 14.
            if(j == 0 || j == 2)
            {
                barrierVar = side.solverVar;
                int spacing = this.offset - margin;
                node = context.createRow();
                LayoutState2 slack = context.createState();
                slack.state = 0;
                node.chainReverse(barrierVar, current, slack, spacing);
                context.addConstraint(node);
            }
            else
            {
                barrierVar = side.solverVar;
                int spacing = this.offset + margin;
                node = context.createRow();
                LayoutState2 slack = context.createState();
                slack.state = 0;
                node.chain(barrierVar, current, slack, spacing);
                context.addConstraint(node);
            }
            // This connection always uses offset plus margin, whatever sign the node spacing used.
            context.addEquality(side.solverVar, current, this.offset + margin, equalityStrength);
        }
        // After the members, the chain's own sides are tied together at strength 8, to the
        // parent's perpendicular side at 4, and finally to the parent's matching side at 0.
        if(this.mode == 0)
        {
            context.addEquality(this.top.solverVar, this.left.solverVar, 0, 8);
            context.addEquality(this.left.solverVar, this.widget.top.solverVar, 0, 4);
            barrierVar = this.left.solverVar;
            parentSide = this.widget.left;
        }
        else if(this.mode == 1)
        {
            context.addEquality(this.left.solverVar, this.top.solverVar, 0, 8);
            context.addEquality(this.left.solverVar, this.widget.left.solverVar, 0, 4);
            barrierVar = this.left.solverVar;
            parentSide = this.widget.top;
        }
        else if(this.mode == 2)
        {
            context.addEquality(this.bottom.solverVar, this.right.solverVar, 0, 8);
            context.addEquality(this.right.solverVar, this.widget.bottom.solverVar, 0, 4);
            barrierVar = this.right.solverVar;
            parentSide = this.widget.right;
        }
        else if(this.mode == 3)
        {
            context.addEquality(this.right.solverVar, this.bottom.solverVar, 0, 8);
            context.addEquality(this.right.solverVar, this.widget.right.solverVar, 0, 4);
            barrierVar = this.right.solverVar;
            parentSide = this.widget.bottom;
        }
        else
        {
            return;
        }
        context.addEquality(barrierVar, parentSide.solverVar, 0, 0);
    }
    @Override
    public boolean isActive()
    {
        return true;
    }
}
