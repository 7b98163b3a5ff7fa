/*
 * Wraps a RequestKey in an IOException whose message comes from the key's code and payload.
 * Instances compare and hash only by that key, so exceptions for equal keys behave as one in sets
 * and maps.
 */
package app.hook;

import android.text.TextUtils;

import java.io.IOException;

public class ResultException extends IOException {
    private static short[] encodedChars = new short[]{
            0x076b, 0x0766, 0x076b
    };

    public final RequestKey request;

    public ResultException(RequestKey key) {
        // A null or empty payload gives only the code as the message. Otherwise the code, a
        // three-character separator decoded from encodedChars, and the payload are joined.
        super(TextUtils.isEmpty(key.payload) ? String.valueOf(key.code) : key.code + decodeString(0x0, 0x3, 0x074b) + key.payload);
        this.request = key;
    }

    private static String decodeString(int start, int end, int key) {
        char[] result = new char[end - start];
        for (int i = 0; i < end - start; i++) {
            result[i] = (char) (encodedChars[start + i] ^ key);
        }
        return new String(result);
    }

    private static int decodeInt(int encoded) {
        int[] bytes = new int[4];
        bytes[3] = (encoded >> 24) & 0xff;
        bytes[2] = (encoded >> 16) & 0xff;
        bytes[1] = (encoded >> 8) & 0xff;
        bytes[0] = encoded & 0xff;
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= 0xed1ececc;
        }
        return (bytes[0] & 0xff) | ((bytes[1] & 0xff) << 8) | ((bytes[2] & 0xff) << 16) | ((bytes[3] & 0xff) << 24);
    }

    @Override
    public boolean equals(Object obj) {
        // This requires the exact same class, so a subclass instance never equals a
        // ResultException. Equality then rests on RequestKey.equals, which matches hashCode below.
        return this == obj || (obj != null && ResultException.class == obj.getClass() && request.equals(((ResultException) obj).request));
    }

    @Override
    public int hashCode() {
        return this.request.hashCode();
    }
}
