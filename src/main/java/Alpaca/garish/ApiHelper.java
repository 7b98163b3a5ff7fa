package Alpaca.garish;

import android.app.Activity;

public class ApiHelper {
    private static short[] encodedChars = new short[]{
            3889
            , 4033
    };

    // XORs each byte of the word with the low byte of the key and repacks them
    private static int xorWordBytes(int word) {
        int shortMask = 0xb680a6dc;
        int[] seed = new int[4];
        int mask = (word >> 24) & 255;
        int result;
        int i;
        seed[3] = mask;
        mask = (word >> 16) & 255;
        seed[2] = mask;
        mask = (word >> 8) & 255;
        seed[1] = mask;
        mask = word & 255;
        seed[0] = mask;

        for (i = 0; i < seed.length; i++) {
            mask = seed[i] & 255;
            // Only the low byte 0xdc survives the 0xff masks when repacking; word 0 gives
            // 0xdcdcdcdc.
            mask ^= shortMask;
            seed[i] = mask;
        }


        result = seed[0] & 0xff;
        result |= ((seed[1] & 0xff) << 8);
        result |= ((seed[2] & 0xff) << 16);
        result |= ((seed[3] & 0xff) << 24);


        return result;


    }

    // Decodes encodedChars[start, end) by XOR with the token
    private static String decodeChars(int start, int end, int token) {
        // end must not be below start or past encodedChars.length, or the array creation or the
        // read throws.
        char[] decodedCharArr = new char[end - start];
        int mask = token;
        short encodedChar;
        for (int i = 0; i < end - start; i++) {
            encodedChar = encodedChars[start + i];
            // The char cast keeps only the low 16 bits of the XOR, so a token wider than 16 bits
            // only contributes its low half.
            char decodedChar = (char) (encodedChar ^ mask);
            decodedCharArr[i] = decodedChar;
        }

        return new String(decodedCharArr);
    }


    public static void ShowOnline(Activity activity) {
        // The decoded string is not used
        decodeChars(0, 2, 29005);
    }
}
