/*
 * Walks a graph of ConstraintLink objects to find the smallest and largest offset reachable from a
 * start link, adding each link's own offset per step. computeMinSpan and computeMaxSpan mirror
 * each other. Both stop at a RootItem and recurse into dependent links of other nodes. Both cross
 * a node by its measured size: min goes from secondaryLink back to link, and max goes from link
 * forward to secondaryLink. A static counter counts constructions.
 */
package app.hook;

import java.util.ArrayList;

public class LayoutNode {
	public static int instanceCount;
	public BaseNode owner = null;
	public ArrayList<BaseNode> children = new ArrayList<>();
	
	public LayoutNode(BaseNode owner, int id) {
		instanceCount++;
		this.owner = owner;
	}

    private static int unmask(int maskedValue) {        
        int[] byteArray = new int[4];
        byteArray[3] = (maskedValue >> 24) & 0xFF;
        byteArray[2] = (maskedValue >> 16) & 0xFF;
        byteArray[1] = (maskedValue >> 8) & 0xFF;
        byteArray[0] = (maskedValue & 0xFF);
        int value;
        
        for (int i = 0; i < byteArray.length; i++) {
            byteArray[i] = (byteArray[i] ^ 0xDEEA683A);
        }
       
        value = (byteArray[0] & 0xFF) | ((byteArray[1] & 0xFF) << 8) |
        		((byteArray[2] & 0xFF) << 16) | ((byteArray[3] & 0xFF) << 24);
			
        return value;
    }

	/**
	 * Recursion keeps no visited set, so it ends only where dependents run out or a RootItem is
	 * reached. Example: start is node.secondaryLink at offset 0, size 100, no dependents, and
	 * link.offset 8. Then shifted is -100, giving -100 - 8 = -108 unless the walk from link
	 * reaches lower.
	 */
	public final long computeMinSpan(ConstraintLink start, long offset) {
		BaseNode node = start.node;
		if (node instanceof RootItem) {
			return offset;
		}
		int count = start.dependents.size();
		long result = offset;
		for (int i = 0; i < count; i++) {
			Attachable attachment = start.dependents.get(i);
			if (attachment instanceof ConstraintLink) {
				ConstraintLink link = (ConstraintLink) attachment;
				// links into the same node are skipped
				if (link.node != node) {
					result = Math.min(result, this.computeMinSpan(link, link.offset + offset));
				}
			}
		}

		if (start == node.secondaryLink) {
			long size = node.measuredSize();
			ConstraintLink opposite = node.link;
			long shifted = offset - size;
			result = Math.min(Math.min(result, this.computeMinSpan(opposite, shifted)), shifted - node.link.offset);
		}

		return result;
	}

	public final long computeMaxSpan(ConstraintLink start, long offset) {
		BaseNode node = start.node;
		if (node instanceof RootItem) {
			return offset;
		}
		int count = start.dependents.size();
		long result = offset;
		for (int i = 0; i < count; i++) {
			Attachable attachment = start.dependents.get(i);
			if (attachment instanceof ConstraintLink) {
				ConstraintLink link = (ConstraintLink) attachment;
				// links into the same node are skipped
				if (link.node != node) {
					result = Math.max(result, this.computeMaxSpan(link, link.offset + offset));
				}
			}
		}

		// Example: start is node.link at offset 0, size 100, and secondaryLink.offset -8. Then
		// shifted is 100, and the result is at least 100 - (-8) = 108.
		if (start == node.link) {
			long size = node.measuredSize();
			ConstraintLink opposite = node.secondaryLink;
			long shifted = offset + size;
			result = Math.max(Math.max(result, this.computeMaxSpan(opposite, shifted)), shifted - node.secondaryLink.offset);
		}

		return result;
	}
}
