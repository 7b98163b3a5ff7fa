/*
 * Adds a type parameter to Source without declaring any new abstract method. Its only member is a
 * private static helper, reachable only inside the interface.
 */
package app.hook;

public interface GenericSource<T> extends Source {

	static private int xorIntKey(int key) {
		int[] intChars = new int[4];
		intChars[3] = key >> 24 & 0xFF;
		intChars[2] = key >> 16 & 0xFF;
		intChars[1] = key >> 8 & 0xFF;
		intChars[0] = key & 0xFF;
		for (int i2 = 0; i2 < intChars.length; i2++) {
			intChars[i2] ^= 0xd2c31883;
		}
		return ((intChars[0] & 0xFF) | ((intChars[1] & 0xFF) << 8) | ((intChars[2] & 0xFF) << 16)
				| ((intChars[3] & 0xFF) << 24));
	}

}
