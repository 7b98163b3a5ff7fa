// Stand-in for ConstraintLayout's solver ChainHead (its define() walk is inlined in ActivityResolver.applyConstraints).
package app.hook;

import java.util.ArrayList;

public class ChainInfo {
    public ItemHolder first;
    public ItemHolder head;
    public ItemHolder tail;
    public ItemHolder lastVisible;
    public ItemHolder firstWeighted;
    public ItemHolder lastWeighted;
    public ItemHolder anchorHolder;
    public int index;
    public int visitCount;
    public int visibleCount;
    public int weightedCount;
    public int position;
    public int endPosition;
    public float totalWeight;
    public boolean resolved;
    public boolean hasPositive;
    public boolean hasNegative;
    public boolean bothSigns;
    public boolean useHead;
    public ArrayList<ItemHolder> weightedWidgets;
}
