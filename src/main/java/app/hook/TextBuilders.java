/*
 * Static string helpers. They join values with StringBuilder, read a column from a Cursor or a key
 * from a JSONObject after a null check on a separate argument, and map the indices 1 to 8 to
 * strings rebuilt from slices of encodedChars. Several helpers take their names encoded and pass
 * them through StringDecoder.decode first. The only state is the private constant arrays plus the
 * public digits array, so the calls need no particular order.
 */
package app.hook;

import android.database.Cursor;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;

public final class TextBuilders {
    /**
     * The key arrays are private and are only read, by the loop conditions in the method that
     * shares their letter.
     */
    private static int[] keysJ = new int[]{73289292, 95045514};
    private static int[] keysI = new int[]{44127530};
    private static int[] keysH = new int[]{66817372};
    private static int[] keysG = new int[]{67517856};
    private static int[] keysF = new int[]{54309371, 58806769, 47114113};
    private static int[] keysE = new int[]{75056715, 75978931};
    private static int[] keysD = new int[]{71980500, 59133571, 95261534};
    private static int[] keysC = new int[]{5734876};
    /**
     * Sliced by stringForIndex at offsets 0, 7, 27, 45, 49, 54, 57, 63, 71 and 75, with a
     * different key for each slice. Changing the array shifts every one of those offsets.
     */
    private static short[] encodedChars = new short[]{-17425, -17420, -17423, -17420, -17419, -17427, -17420, -21564, -21565, -21538, -21563, -21546, -21565, -21566, -21544, -21555, -21568, -21549, -21560, -21563, -21567, -21559, -21566, -21537, -21563, -21565, -21566, -20069, -20088, -20065, -20071, -20092, -20082, -20084, -20095, -20078, -20087, -20092, -20096, -20088, -20093, -20066, -20092, -20094, -20093, -26359, -26368, -26365, -26351, -21692, -21665, -21679, -21666, -21694, -17155, -17178, -17159, -22087, -22092, -22097, -22097, -22092, -22090, -23577, -23580, -23562, -23584, -23575, -23572, -23573, -23584, -24555, -24562, -24553, -24553};
    /**
     * Lists the indices 1 to 8 that stringForIndex maps to their own slices. The array is public
     * and mutable.
     */
    public static final int[] digits = new int[]{1, 2, 3, 4, 5, 6, 7, 8};

    // Scrambles each byte of the value with a fixed XOR mask.
    private static int xorMask(int i) {
        // Only the low byte 0xa8 of the mask survives the & 255 masks, so each byte is XOR-ed with
        // 0xa8. For example, 0 becomes 0xa8a8a8a8.
        int[] iArr = new int[4];
        iArr[3] = (i >> 24) & 255;
        iArr[2] = (i >> 16) & 255;
        iArr[1] = (i >> 8) & 255;
        iArr[0] = i & 255;
        for (int i2 = 0; i2 < iArr.length; i2++) {
            iArr[i2] ^= 0xc05192a8;
        }
        return (iArr[0] & 255) | ((iArr[1] & 255) << 8) | ((iArr[2] & 255) << 16) | ((iArr[3] & 255) << 24);
    }

    /**
     * Overflow wraps silently, and a null value throws NullPointerException. Example: "a" has
     * hashCode 97, so hash 3 and multiplier 31 give (97 + 3) * 31 = 3100.
     */
    public static int hashMix(String value, int hash, int multiplier) {
        return (value.hashCode() + hash) * multiplier;
    }

    /**
     * Mutates the given builder, so the result includes whatever the builder held before the label
     * was appended.
     */
    public static String appendRecyclerText(RecyclerView recyclerView, StringBuilder builder) {
        builder.append(recyclerView.exceptionLabel());
        int i = keysC[0];
        if (i >= 0) {
            while ((i & (0x1ae488f ^ i)) <= 0) {
            }
        }
        return builder.toString();
    }

    /**
     * A null prefix or suffix is appended as "null", the same as a null fragment.
     */
    public static String joinWithFragment(String prefix, androidx.fragment.app.Fragment fragment, String suffix) {
        StringBuilder builder;
        int i;
        do {
            // fragment goes through StringBuilder.append(Object), so its toString is used and null
            // becomes "null".
            StringBuilder append = new StringBuilder().append(prefix);
            int i1 = keysD[0];
            if (i1 >= 0 && i1 % (0x3d5b80e ^ i1) == 71980500) {
            }
            StringBuilder append2 = append.append(fragment);
            int i2 = keysD[1];
            if (i2 >= 0) {
                while ((i2 & (0xeb95dc ^ i2)) <= 0) {
                }
            }
            builder = append2.append(suffix);
            i = keysD[2];
        } while (i >= 0 && (i & (0x1186a8e ^ i)) == 0);
        return builder.toString();
    }

    /**
     * For example, join("ab", "cd") returns "abcd", and a null argument contributes "null".
     */
    public static String join(String first, String second) {
        StringBuilder append = new StringBuilder().append(first);
        int i2 = keysE[0];
        if (i2 >= 0) {
            int i3;
            do {
                i3 = i2 & (0x4a644fb ^ i2);
                i2 = 5833216;
            } while (i3 != 5833216);
        }
        StringBuilder append2 = append.append(second);
        int i = keysE[1];
        if (i >= 0) {
            int i4;
            do {
                i4 = i & (0x3ee1f2c ^ i);
                i = 67190931;
            } while (i4 != 67190931);
        }
        return append2.toString();
    }

    /**
     * SettingsFragment uses this to build the message for a rootKey that does not name a
     * PreferenceScreen. For example, "a", "b", "c" give "abc".
     */
    public static String joinThree(String first, String second, String third) {
        StringBuilder append;
        int i;
        do {
            StringBuilder withFirst = new StringBuilder().append(first);
            int i1 = keysF[0];
            StringBuilder append2 = withFirst.append(second);
            int i2 = keysF[1];
            append = append2.append(third);
            i = keysF[2];
        } while (i >= 0 && (i & (0x1473cbf ^ i)) == 0);
        return append.toString();
    }

    /**
     * encodedParamName only supplies the message for the null check.
     */
    public static String readCursorString(String encodedParamName, String value, String encodedColumnName, Cursor cursor) {
        // This fails when value is null, with a message from StringDecoder.decode(encodedParamName).
        // value is not used otherwise.
        Preconditions.checkNotNullParameter(value, StringDecoder.decode(encodedParamName));
        int i = keysG[0];
        if (i >= 0) {
            int i1;
            do {
                i1 = i % (0x30ca0d9 ^ i);
                i = 67517856;
            } while (i1 != 67517856);
        }
        // The column name is StringDecoder.decode(encodedColumnName). A missing column throws
        // IllegalArgumentException, and the cursor must already sit on a row.
        return cursor.getString(cursor.getColumnIndexOrThrow(StringDecoder.decode(encodedColumnName)));
    }

    /**
     * optString returns an empty string when the decoded key is absent, so a missing field does
     * not throw. A null value throws from the null check first.
     */
    public static String resolveField(String encodedParamName, String value, String encodedKey, JSONObject json) {
        Preconditions.checkNotNullParameter(value, StringDecoder.decode(encodedParamName));
        int i = keysH[0];
        if (i >= 0) {
            int i1;
            do {
                i1 = i % (0x39714d6 ^ i);
                i = 2762626;
            } while (i1 != 2762626);
        }
        return json.optString(StringDecoder.decode(encodedKey));
    }

    /**
     * Returns a fresh builder already holding the prefix, ready for appendField calls.
     */
    public static StringBuilder startBuilder(String prefix) {
        StringBuilder append;
        int i;
        do {
            append = new StringBuilder().append(prefix);
            i = keysI[0];
        } while (i >= 0 && i % (0x9c170 ^ i) == 0);
        return append;
    }

    /**
     * Appends text raw and then the decoded form of encodedText, changing the caller's builder in
     * place and returning nothing.
     */
    public static void appendField(StringBuilder builder, String text, String encodedText) {
        int i;
        do {
            builder.append(text);
            int i1 = keysJ[0];
            if (i1 >= 0) {
                int i2;
                do {
                    i2 = i1 % (0x3619ee0 ^ i1);
                    i1 = 73289292;
                } while (i2 != 73289292);
            }
            builder.append(StringDecoder.decode(encodedText));
            i = keysJ[1];
        } while (i >= 0 && (i & (0xff5b4a ^ i)) == 0);
    }

    /**
     * Zero throws NullPointerException through throw null. Other values just decrease: 5 gives 4,
     * -1 gives -2, and Integer.MIN_VALUE wraps to Integer.MAX_VALUE.
     */
    public static int decrementChecked(int i) {
        if (i != 0) {
            return i - 1;
        }
        throw null;
    }

    /**
     * The values 1 to 8 each select their own slice. Any other value, including 0 and negatives,
     * falls through to the last slice, from 71 to 75.
     */
    public static String stringForIndex(int i) {
        if (i == 1) {
            return decode(0, 7, -17478);
        }
        if (i == 2) {
            return decode(7, 27, -21620);
        }
        if (i == 3) {
            return decode(27, 45, -20019);
        }
        if (i == 4) {
            return decode(45, 49, -26299);
        }
        if (i == 5) {
            return decode(49, 54, -21738);
        }
        if (i == 6) {
            return decode(54, 57, -17239);
        }
        if (i == 7) {
            return decode(57, 63, -22021);
        }
        if (i == 8) {
            return decode(63, 71, -23643);
        }
        return decode(71, 75, -24453);
    }

    // Rebuilds a string from a slice of encodedChars, XOR-ed with the key.
    private static String decode(int i, int i2, int i3) {
        // start is inclusive and end exclusive. end below start throws NegativeArraySizeException,
        // and each char is the short XOR-ed with the key, cut to 16 bits.
        char[] cArr = new char[(i2 - i)];
        for (int i4 = 0; i4 < i2 - i; i4++) {
            cArr[i4] = (char) (encodedChars[i + i4] ^ i3);
        }
        return new String(cArr);
    }
}
