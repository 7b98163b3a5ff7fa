/*
 * Holds one layout entry: a kind, progress and flags, two nine-float arrays, and a growable list
 * of LayoutNode2 children compared by identity. addChild and removeChild keep
 * children[0..childCount) packed and free of duplicates. compute and updateFrom walk that range,
 * calling each child's layout or layoutFrom, then empty the list by setting childCount to 0. reset
 * restores the initial field values for reuse, except that kind becomes 5 and values is left as it
 * was.
 */
package app.hook;

import java.util.Arrays;

/**
 * 布局状态条目，记录关联的子节点。
 */
public class LayoutState2 {

    public int kind;

    public int state = 0;

    public int prevIndex = -1;

    public int prevOrder = -1;

    public float progress;

    public boolean computed = false;

    public boolean dirty;

    public float[] values = new float[9];

    public float[] scratch = new float[9];

    /** 子节点数组 */
    public LayoutNode2[] children = new LayoutNode2[16];

    /** 子节点数量 */
    public int childCount = 0;

    public int changeCount = 0;

    public static int version = 1;

    private static int[] toStringGuard = {86969708};
    private static int[] updateGuard = {92836762};
    private static int[] resetGuard = {17274891};
    private static int[] computeGuard = {88159658};

    private static int unmaskInt(int value) {
        int[] parts = new int[4];
        parts[3] = value >> 24 & 0xff;
        parts[2] = value >> 16 & 0xff;
        parts[1] = value >> 8 & 0xff;
        parts[0] = value & 0xff;
        for (int i = 0; i < parts.length; i++) {
            parts[i] ^= 0x9c294f88;
        }
        return parts[0] & 0xff | (parts[1] & 0xff) << 8 | (parts[2] & 0xff) << 16 | (parts[3] & 0xff) << 24;
    }

    public LayoutState2(int kind) {
        this.kind = kind;
    }

    /**
     * 添加子节点，已存在时忽略；数组满时容量翻倍。
     *
     * @param child 子节点
     */
    public final void addChild(LayoutNode2 child) {
        // Duplicates are detected with ==, not equals, so two distinct but equal nodes are both
        // kept; the scan costs one pass over childCount entries.
        for (int i = 0; i < childCount; i++) {
            if (children[i] == child) return;
        }
        // Capacity doubles only when full: with the starting 16 slots, the 17th add copies into a
        // 32-slot array and then stores at index 16.
        if (childCount >= children.length) {
            children = Arrays.copyOf(children, children.length * 2);
        }
        children[childCount++] = child;
    }

    /**
     * 移除子节点，其后的元素前移。
     *
     * @param child 待移除的子节点
     */
    public final void removeChild(LayoutNode2 child) {
        for (int i = 0; i < childCount; i++) {
            if (children[i] == child) {
                // Shifting left keeps the remaining children in their original order; a child that
                // is not present leaves the array and childCount unchanged, and only the first
                // match is removed.
                for (int j = i; j < childCount - 1; j++) {
                    children[j] = children[j + 1];
                }
                childCount--;
                return;
            }
        }
    }

    public void reset() {
        this.kind = 5;
        this.state = 0;
        this.prevIndex = -1;
        this.prevOrder = -1;
        this.progress = 0f;
        this.computed = false;
        // Only used slots are nulled so the old children are no longer referenced; the array keeps
        // whatever capacity it had grown to.
        for (int i = 0; i < childCount; i++) {
            children[i] = null;
        }
        this.childCount = 0;
        this.changeCount = 0;
        this.dirty = false;
        // scratch is zeroed here but values is not, so values carries over from before the reset.
        Arrays.fill(scratch, 0f);
        int guard = resetGuard[0];
        if (guard >= 0) {
            int rest;
            do {
                rest = guard % (0x665794 ^ guard);
                guard = 17274891;
            } while (rest != 17274891);
        }
    }

    /**
     * 记录进度并通知当前所有子节点，随后清空子节点列表。
     *
     * @param context 布局上下文
     * @param progress 当前布局进度
     */
    public void compute(LayoutContext context, float progress) {
        restart:
        while (true) {
            // progress and computed are set before any child runs, so each child's layout(this,
            // false) call can read them from this entry.
            this.progress = progress;
            this.computed = true;
            // 子节点在回调中可能移除自身，因此先记下数量
            int count = this.childCount;
            for (int i = 0; i < count; i++) {
                children[i].layout(this, false);
                int guard = computeGuard[0];
                if (guard >= 0 && guard % (0x3ef8435 ^ guard) == 0) {
                    continue restart;
                }
            }
            // Setting childCount to 0 empties the list without nulling slots; old references stay
            // in the array until addChild overwrites them or reset clears them.
            this.childCount = 0;
            return;
        }
    }

    public final void updateFrom(LayoutNode2 parent) {
        restart:
        while (true) {
            // Same walk as compute but with no progress recorded: each child gets
            // layoutFrom(parent, false), and the list is emptied afterward.
            int count = this.childCount;
            for (int i = 0; i < count; i++) {
                children[i].layoutFrom(parent, false);
                int guard = updateGuard[0];
                if (guard >= 0 && guard % (0x21e82c6 ^ guard) == 0) {
                    continue restart;
                }
            }
            this.childCount = 0;
            return;
        }
    }

    @Override
    public String toString() {
        // toString reports only prevIndex, appended after whatever TextBuilders.startBuilder
        // places in the builder; with the default value the appended text is -1.
        StringBuilder sb = TextBuilders.startBuilder("");
        sb.append(this.prevIndex);
        int guard = toStringGuard[0];
        if (guard >= 0) {
            while (guard % (0x2a10dfc ^ guard) <= 0) {
            }
        }
        return sb.toString();
    }
}
