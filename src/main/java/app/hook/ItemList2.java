/*
 * An ItemHolder that is also an ItemSink, with a four-slot holder array and a count that starts at
 * 0.
 */
package app.hook;

public class ItemList2 extends ItemHolder implements ItemSink {
	public ItemHolder[] items = new ItemHolder[4];
	public int size = 0;

	// XORs each byte with a fixed key and reassembles the int
	static private int unscrambleInt(int scrambled) {
		int[] bytes = {(scrambled >> 0) & 255, (scrambled >> 8) & 255, (scrambled >> 16) & 255, (scrambled >> 24) & 255};
		for(int b = 0; b < bytes.length; ++b) {
			bytes[b] ^= 0xAC1B3529;
		}
		return ((bytes[3] & 255) << 24) | ((bytes[2] & 255) << 16) | ((bytes[1] & 255) << 8) | (bytes[0] & 255);
	}

	@Override
	public void add(ItemEvent item) {
	}
}
