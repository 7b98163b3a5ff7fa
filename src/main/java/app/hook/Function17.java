package app.hook;

/**
 * Type for a function of 17 arguments with result R; it declares no abstract method.
 */
public interface Function17<P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, P11, P12, P13, P14, P15, P16, P17, R> {
	// XORs each byte with a fixed key and reassembles the int
	static private int unscrambleInt(int scrambled) {
		int[] bytes = {(scrambled >> 0) & 255, (scrambled >> 8) & 255, (scrambled >> 16) & 255, (scrambled >> 24) & 255};
		for(int b = 0; b < bytes.length; ++b) {
			bytes[b] ^= 0x4A5068E3;
		}
		return ((bytes[3] & 255) << 24) | ((bytes[2] & 255) << 16) | ((bytes[1] & 255) << 8) | (bytes[0] & 255);
	}
}
