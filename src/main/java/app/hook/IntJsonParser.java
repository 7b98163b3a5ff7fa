/*
 * Converter that pulls an integer out of a nested JSONObject. It takes the argument's child object
 * under one key, reads a text field under another, and parses it with Integer.parseInt. One shared
 * instance is exposed, and the kotlin Lambda base is built with arity 1 to match the single
 * argument of convert.
 */
package app.hook;

import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

public final class IntJsonParser extends Lambda implements Converter {
    
    public static final IntJsonParser instance = new IntJsonParser();
    
    public IntJsonParser() {
        super(1);
    }
    
    @Override
    public Object convert(Object value) {
        // The cast throws ClassCastException for anything but a JSONObject; null passes the cast
        // and is then stopped by checkNotNullParameter.
        JSONObject json = (JSONObject) value;
        Preconditions.checkNotNullParameter(json, decodeString(0, 2, -20478));
        int guard = intKeys[0];
        if (guard >= 0) {
            int masked;
            do {
                masked = guard & (0x4efe73d ^ guard);
                guard = 50337794;
            } while (masked != 50337794);
        }
        JSONObject inner = json.optJSONObject(decodeString(2, 16, -17361));
        // Stays 0 when the child object is missing. If the field holds "42", convert returns
        // Integer 42, while text that is not a decimal int makes parseInt throw
        // NumberFormatException out of convert.
        int result = 0;
        if(inner != null) {
            String text = inner.optString(decodeString(16, 29, -16850));
            if(text != null) {
                result = Integer.parseInt(text);
            }
        }
        
        return Integer.valueOf(result);
    }
    
    // read by the guard checks above
    private static int[] intKeys = {56712470};
    // XORs each byte of v with a fixed key
    private static int mixBytes(int v){
        byte[] bytes = new byte[4];
        bytes[3] = (byte) ((v >> 24) & 0xFF);
        bytes[2] = (byte) ((v >> 16) & 0xFF);
        bytes[1] = (byte) ((v >> 8) & 0xFF);
        bytes[0] = (byte) (v & 0xFF);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= (byte) 0x5D;
        }
        return (bytes[0] & 0xFF) | ((bytes[1] & 0xFF) << 8) |
                ((bytes[2] & 0xFF) << 16) | ((bytes[3] & 0xFF) << 24);
    }
    private static short[] shortKeys = {-20373,-20362,-17316,-17318,-17313,-17334,-17315,-17303,-17330,-17319,-17344,-17315,-17306,-17343,-17335,-17344,-16803,-16805,-16802,-16821,-16804,-16792,-16817,-16808,-16831,-16804,-16800,-16805,-16829};
    // XOR-decodes shortKeys[start, end) with the given key
    private static String decodeString(int start, int end, int xor) {
        StringBuilder str = new StringBuilder();
        for (int i = 0; i < end - start; i++) {
            str.append((char) (shortKeys[start + i] ^ xor));
        }
        return str.toString();
    }}
