/*
 * Turns Base64 text into a string. decode removes the Base64, passes the bytes and a value from
 * its own data table to Preconditions.verify, then builds the string with a charset named in that
 * table. If that charset name is not supported, it falls back to the platform default charset.
 * Alongside sits a lazily created singleton accessor.
 */
package app.hook;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.concurrent.ConcurrentHashMap;

public class StringDecoder {
    /**
     * Parses text as Base64, checks it with Preconditions.verify, then builds a string using the
     * charset name decoded from data.
     */
    public static String decode(String text) {
        String value = decrypt(0, 10, 9359);
        String target;

        try {
            // Flag 2 is Base64.NO_WRAP. Malformed input makes Base64.decode throw
            // IllegalArgumentException, which is not caught here.
            byte[] bytes = Base64.decode(text, 2);
            Preconditions.verify(bytes, value);
            String charset = decrypt(10, 15, 9952);
            target = new String(bytes, charset);
        } catch (UnsupportedEncodingException ex) {
            // Only an unsupported charset name leads here. The text is decoded and verified again,
            // then converted with the platform default charset.
            byte[] bytes = Base64.decode(text, 2);
            Preconditions.verify(bytes, value);
            target = new String(bytes);
        }

        return target;
    }

    public static StringDecoder instance;

    private static short data[] = {
        9449, 9446, 9468, 9447, 9447, 9450, 9443, 9471, 9450, 9469, 9909, 9908, 9894, 9933, 9944
    };
    private static int salts = 0x5857851f;

    // XOR-decodes a slice of data with the given key
    private static String decrypt(int start, int end, int key) {
        // The data table has 15 entries, so start 0 with end 10 yields a 10-char string, and any
        // end above 15 throws ArrayIndexOutOfBoundsException.
        char[] result = new char[end - start];
        for (int i = 0; i < end - start; i++) {
            result[i] = (char) (data[start + i] ^ key);
        }
        return new String(result);
    }

    /**
     * Synchronized on the class, so concurrent first calls share a single instance instead of each
     * creating one.
     */
    public static synchronized StringDecoder getInstance() {
        if (instance == null) {
            instance = new StringDecoder();
        }
        return instance;
    }

    public StringDecoder() {
        Collections.newSetFromMap(new ConcurrentHashMap<>());
    }

    public String snapshot() {
        synchronized (this) {
        }

        return null;
    }
    private static int unmaskKey(int masked) {
        int[] bytes = new int[4];
        bytes[3] = (masked >> 24) & 0xFF;
        bytes[2] = (masked >> 16) & 0xFF;
        bytes[1] = (masked >> 8) & 0xFF;
        bytes[0] = (masked) & 0xFF;
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= salts;
        }
        return (bytes[0] & 0xFF) |
               ((bytes[1] & 0xFF) << 8) |
               ((bytes[2] & 0xFF) << 16) |
               ((bytes[3] & 0xFF) << 24);
    }
}
