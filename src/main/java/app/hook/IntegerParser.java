/*
 * Parses a decimal string, with an optional leading '+' or '-', into an Integer, and returns null
 * instead of throwing when the text is empty, is a lone sign, holds a non-digit, or falls outside
 * the int range. The sign only picks the lower bound and, at the end, whether the negative total
 * is negated.
 */
package app.hook;

public class IntegerParser extends NumberConversions {
    private static int[] parserKeys = { 60234889, 26230147 };

    private static short[] encodedChars = { -24320, -24248, -24236, -24235, -24241, -24318 };

	public static final Integer parse(String value) {
		// The check message is decoded from the first six encodedChars entries on every call.
		Preconditions.checkNotNull(value, decodeString(0, 6, -24260));
		{
			int seed = parserKeys[0];
			if (seed >= 0) {
				int remainder;
				do {
					remainder = seed % (seed^0x9D91F9);
					seed = 9211673;
				} while (remainder <= 0);
			}
		}
		ActivityResolver.checkRadix(10);
		{
			int seed = parserKeys[1];
			if (seed >= 0) {
				int masked = seed & (seed^0x3F7EEB4);
			}
		}
		int length = value.length();
		if (length == 0) {
			return null;
		}
		// accumulated as a negative number so that Integer.MIN_VALUE fits
		int res = 0;
		char firstChar = value.charAt(0);
		boolean isNegative = true;
		int limit = -2147483647;
		int i;
		if (firstChar < '0') { // Possible leading "+" or "-"
			if (length == 1) {
				return null;
			}

			if (firstChar == '-') {
				limit = Integer.MIN_VALUE;
				i = 1;
			} else {
				// Any other character below '0', such as a space or '.', ends parsing with null.
				if (firstChar != '+') {
					return null;
				}

				i = 1;
				isNegative = false;
			}
		} else {
			i = 0;
			isNegative = false;
		}

		// multmin starts as a sentinel. The first time res drops below it, it becomes limit / 10
		// (-214748364 for either sign), and any later drop below that bound returns null.
		for (int multmin = -59652323; i < length; ++i) {
			char ch = value.charAt(i);
			// Character.digit also accepts non-ASCII Unicode decimal digits, so those parse too.
			int digit = Character.digit((int) ch, 10);
			if (digit < 0) {
				return null;
			}

			if (res < multmin) {
				if (multmin != -59652323) {
					return null;
				}

				multmin = limit / 10;
				if (res < multmin) {
					return null;
				}
			}

			res *= 10;
			// Example "2147483648": after nine digits res is -214748364, and times ten gives
			// -2147483640, which is below limit + 8 = -2147483639, so the result is null. With a
			// leading '-' the limit is -2147483648, and res ends exactly at Integer.MIN_VALUE.
			if (res < limit + digit) {
				return null;
			}

			res -= digit;
		}

		if (isNegative) {
			return res;
		} else {
			return -res;
		}
	}
	
    private static String decodeString(int start, int end, int mask) {
        char[] byteArray = new char[end - start];
        for (int i = 0; i < end - start; i++) {
            byteArray[i] = (char) (encodedChars[start + i] ^ mask);
        }
        return new String(byteArray);
    }

    /**
     * Only the constant's low byte 0xDE affects the result, because each byte is masked back to
     * eight bits when reassembled.
     */
    private static int unmask(int maskedValue) {        
        int[] byteArray = new int[4];
        byteArray[3] = (maskedValue >> 24) & 0xFF;
        byteArray[2] = (maskedValue >> 16) & 0xFF;
        byteArray[1] = (maskedValue >> 8) & 0xFF;
        byteArray[0] = (maskedValue & 0xFF);
        
        for (int i = 0; i < byteArray.length; i++) {
            byteArray[i] = (byteArray[i] ^ 0x23395FDE);
        }
       
        int value = (byteArray[0] & 0xFF) | ((byteArray[1] & 0xFF) << 8) |
        		((byteArray[2] & 0xFF) << 16) | ((byteArray[3] & 0xFF) << 24);
        
        return value;
    }

	
}
