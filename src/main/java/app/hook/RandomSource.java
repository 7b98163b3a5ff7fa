/*
 * Turns a source of random bits into a uniform int in a half-open range. Subclasses supply the two
 * nextBits methods, and nextInt builds on them. Companion is the shared instance and forwards
 * every call to the static delegate obtained from SuppressedExceptionHandler. Companion is
 * initialised before delegate, which works because its methods read delegate only when called.
 */
package app.hook;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class RandomSource {
	private static int[] keys = { 37077829, 96487525, 35717038, 95195187, 98112034, 96733477, 47362391 };

	private static short[] encodedChars = {
		-17038, -17050, -17029, -17031, -18177, -18204, -18178, -18205, -18202, -25548, -25593,
		-25592, -25598, -25591, -25589, -25530, -25580, -25593, -25592, -25599, -25597, -25530, -25585, -25579,
		-25530, -25597, -25589, -25578, -25582, -25569, -25508, -25530, -25539, -24903, -24907, -19941, -19940
	};

	public static final Companion Companion = new Companion(null);
	public static final RandomSource delegate = SuppressedExceptionHandler.instance.createSink();

	public abstract int nextBits(int bitCount);

	public abstract int nextBits();

	public int nextInt(int from, int until) {
		// An empty or reversed range, such as nextInt(5, 5), throws IllegalArgumentException with
		// a message holding both bounds.
		boolean validRange = until > from;

		if (!validRange) {
			String name = decodeString(0, 4, -17132);
			Integer boxed = from;
			Preconditions.checkNotNull(boxed, name);
			name = decodeString(4, 9, -18294);
			boxed = until;
			Preconditions.checkNotNull(boxed, name);

			String message = decodeString(9, 33, -25498) + from + decodeString(33, 35, -24939) + until + decodeString(35, 37, -19918);
			
			throw new IllegalArgumentException(message.toString());
		} else {
			int n = until - from;
			// n overflows when the span exceeds Integer.MAX_VALUE, e.g. from -2000000000 until
			// 2000000000. A span of exactly 2^31 also wraps, to Integer.MIN_VALUE, but it is a
			// power of two and goes to the bit-mask branch instead.
			if (n <= 0 && n != Integer.MIN_VALUE) {
				// range width overflowed: draw until a value falls inside
				int nextVal;
				do {
					nextVal = this.nextBits();
				} while (!((from <= nextVal) && (nextVal < until)));
				return nextVal;
				
			} else {
				int rnd;
				if ((-n & n) == n) {
					// For a power-of-two width, n = 8 asks for 31 - 28 = 3 bits. n =
					// Integer.MIN_VALUE asks for 31 bits, and from + rnd wraps back into range.
					rnd = this.nextBits(31 - Integer.numberOfLeadingZeros(n));
					return from + rnd;
				} else {
					int bits;
					do {
						bits = this.nextBits() >>> 1;
						rnd = bits % n;
					} while (!((bits - rnd + (n - 1)) >= 0));
					return from + rnd;
				}
			}
		}
	}

	public static final class Companion extends RandomSource implements Serializable {
		public Companion(DefaultConstructorMarker marker) {}

		private static int unmaskprivate(int maskedValue) {
			int[] byteArray = new int[4];
			byteArray[3] = (maskedValue >> 24) & 0xFF;
			byteArray[2] = (maskedValue >> 16) & 0xFF;
			byteArray[1] = (maskedValue >> 8) & 0xFF;
			byteArray[0] = (maskedValue & 0xFF);
			
			for (int i = 0; i < byteArray.length; i++) {
				byteArray[i] = (byteArray[i] ^ 0x575BACAF);
			}
			
			int value = (byteArray[0] & 0xFF) | ((byteArray[1] & 0xFF) << 8) |
	        		((byteArray[2] & 0xFF) << 16) | ((byteArray[3] & 0xFF) << 24);
			return value;
	    }

		@Override
		public int nextBits(int bitCount) {
			return delegate.nextBits(bitCount);
		}

		@Override
		public int nextBits() {
			return delegate.nextBits();
		}

		@Override
		public int nextInt(int from, int until) {
			return delegate.nextInt(from, until);
		}

	}

	private static String decodeString(int start, int end, int mask) {
		char[] charArray = new char[end - start];

		for (int i = 0; i < end-start; ++i) {
			charArray[i] = (char) (encodedChars[start + i] ^ mask);
		}

		return new String(charArray);
	}

	private static int unmask(int maskedValue) {        
		int[] byteArray = new int[4];
        byteArray[3] = (maskedValue >> 24) & 0xFF;
        byteArray[2] = (maskedValue >> 16) & 0xFF;
        byteArray[1] = (maskedValue >> 8) & 0xFF;
        byteArray[0] = (maskedValue & 0xFF);
        int value;
        
        for (int i = 0; i < byteArray.length; i++) {
            byteArray[i] = (byteArray[i] ^ 0xF38374EC);
        }
       
        value = (byteArray[0] & 0xFF) | ((byteArray[1] & 0xFF) << 8) |
        		((byteArray[2] & 0xFF) << 16) | ((byteArray[3] & 0xFF) << 24);

        return value;
    }

}
