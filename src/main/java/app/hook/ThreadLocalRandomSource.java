/*
 * Supplies random values from the calling thread's ThreadLocalRandom, either as bounded ints or as
 * the generator itself.
 */
package app.hook;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class ThreadLocalRandomSource extends RandomBase {
    private static short[] encodedStrings = new short[]{-17035, -17053, -17052, -17052, -17037, -17032, -17054, -17090, -17089};

    public ThreadLocalRandomSource() {
    }

    // Decodes the characters of encodedStrings in [start, end) by XOR-ing them with the key.
    private static String decodeString(int start, int end, int key) {
        char[] chars = new char[end - start];
        for (int index = 0; index < end - start; index++) {
            chars[index] = (char) (encodedStrings[start + index] ^ key);
        }
        return new String(chars);
    }

    @Override
    public int nextInt(int min, int max) {
        // The lower bound is inclusive and the upper exclusive, so nextInt(1, 4) yields 1, 2 or 3.
        // If min is not less than max, it throws IllegalArgumentException.
        return java.util.concurrent.ThreadLocalRandom.current().nextInt(min, max);
    }

    @Override
    public Random getRandom() {
        // The instance belongs to the calling thread and should not be handed to other threads.
        ThreadLocalRandom random = ThreadLocalRandom.current();
        Preconditions.checkNotNull(random, decodeString(0, 9, -17130));
        return random;
    }
}
