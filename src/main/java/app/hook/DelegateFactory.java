/*
 * Overrides the BaseFactory hook so that each createHelper call returns a new DefaultNamedRecord
 * as the IdentityStore. No instance is cached or shared between calls.
 */
package app.hook;

public class DelegateFactory extends BaseFactory {

	@Override
	public IdentityStore createHelper() {
		return new DefaultNamedRecord();
	}

	private static int xorIntKey(int key) {
		int[] intChars = new int[4];
		intChars[3] = key >> 24 & 0xFF;
		intChars[2] = key >> 16 & 0xFF;
		intChars[1] = key >> 8 & 0xFF;
		intChars[0] = key & 0xFF;
		for (int i2 = 0; i2 < intChars.length; i2++) {
			intChars[i2] ^= 0x5b786589;
		}
		return ((intChars[0] & 0xFF) | ((intChars[1] & 0xFF) << 8) | ((intChars[2] & 0xFF) << 16)
				| ((intChars[3] & 0xFF) << 24));
	}

}
