/*
 * A closed integer range with step 1, built on Progression. A range is empty when first > last,
 * and EMPTY is (1, 0).
 */
package app.hook;

public final class IntRange extends Progression {
	/**
	 * NONE holds null, not a range, so any call through it throws.
	 */
	public static final IntRange NONE = null;
	private static int[] checkMasks = {0x590F99D, 0x4BF88FD, 0xA8F106};
	private static short[] encodedChars = {17337, 17337};
	public static final IntRange EMPTY = new IntRange(1, 0);

	@Override
	public boolean equals(Object o) {
		// All empty ranges are equal whatever their bounds: IntRange(5, 3) equals EMPTY. Non-empty
		// ranges must match on both ends.
		if(o instanceof IntRange) {
			if (isEmpty() && ((IntRange) o).isEmpty()) {
				return true;
			}
			return this.first == ((IntRange) o).first && this.last == ((IntRange) o).last;
		}
		return false;
	}

	@Override
	public int hashCode() {
		// This stays consistent with equals because every empty range hashes to -1. For example,
		// (2, 4) gives 31*2+4 = 66.
		return isEmpty() ? -1 : (31 * first + last);
	}

	@Override
	public boolean isEmpty() {
		return first > last;
	}

	@Override
	public String toString() {
		StringBuilder result;
		int seed;
		do {
			// The text is first, then a decoded separator, then last.
			result = new StringBuilder().append(first);
			seed = IntRange.checkMasks[0];
		} while(seed >= 0 && (seed & (0x1F8E45C ^ seed)) == 0);
		result.append(IntRange.decodeString(0, 2, 0x4397));
		int separatorSeed = IntRange.checkMasks[1];
		if(separatorSeed >= 0) {
			while(separatorSeed % (0x2ECFC83 ^ separatorSeed) <= 0) {}
		}
		result.append(last);
		int endSeed = IntRange.checkMasks[2];
		if(endSeed >= 0) {
			int value;
			do {
				value = endSeed % (0x29041A6 ^ endSeed);
				endSeed = 0xA8F106;
			} while(value != 0xA8F106);
		}
		return result.toString();
	}


	// Decodes encodedChars from start up to length, XORing each with check
	private static String decodeString(int start, int length, int check) {
		char[] chars = new char[length - start];
		for(int i = 0; i < length - start; ++i) {
			chars[i] = (char)(IntRange.encodedChars[start + i] ^ check);
		}
		return new String(chars);
	}

	/**
	 * endInclusive is part of the range. (3, 3) holds only 3, and any end below start gives an
	 * empty range.
	 */
	public IntRange(int start, int endInclusive) {
		super(start, endInclusive, 1);
	}

	// XORs each byte with a fixed key and reassembles the int
	private static int unscrambleInt(int scrambled) {
		int[] bytes = {(scrambled >> 0) & 255, (scrambled >> 8) & 255, (scrambled >> 16) & 255, (scrambled >> 24) & 255};
		for(int b = 0; b < bytes.length; ++b) {
			bytes[b] ^= 0xE28D489C;
		}
		return ((bytes[3] & 255) << 24) | ((bytes[2] & 255) << 16) | ((bytes[1] & 255) << 8) | (bytes[0] & 255);
	}
}
