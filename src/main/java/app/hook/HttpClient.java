package app.hook;

import java.io.Closeable;
import java.net.URL;
import java.util.Map;

import org.json.JSONException;

/**
 * Extends Closeable, so implementations fit try-with-resources and close may throw IOException.
 */
public interface HttpClient extends Closeable {

    // Unused helper: XORs each byte of the value with the low byte of a fixed key.
    private static int xorBytes(int value) {
        int[] bytes = new int[4];
        bytes[3] = value >> 24 & 0xff;
        bytes[2] = value >> 16 & 0xff;
        bytes[1] = value >> 8 & 0xff;
        bytes[0] = value & 0xff;
        for (int i = 0; i < bytes.length; i++) {
            // Only the low byte 0x8c survives, so 0 becomes 0x8c8c8c8c.
            bytes[i] ^= 0x15da088c;
        }
        return bytes[0] & 0xff | (bytes[1] & 0xff) << 8 | (bytes[2] & 0xff) << 16 | (bytes[3] & 0xff) << 24;
    }

    interface ResponseHandler {

        // Unused helper: XORs each byte of the value with the low byte of a fixed key.
        private static int xorBytes(int value) {
            int[] bytes = new int[4];
            bytes[3] = value >> 24 & 0xff;
            bytes[2] = value >> 16 & 0xff;
            bytes[1] = value >> 8 & 0xff;
            bytes[0] = value & 0xff;
            for (int i = 0; i < bytes.length; i++) {
                // Only the low byte 0x7d survives, and applying it twice restores the input.
                bytes[i] ^= 0x77dda97d;
            }
            return bytes[0] & 0xff | (bytes[1] & 0xff) << 8 | (bytes[2] & 0xff) << 16 | (bytes[3] & 0xff) << 24;
        }

        void onResponse(URL url, Map<String, String> headers);

        /**
         * Declared to throw JSONException, so callers must catch or propagate it.
         */
        String readBody() throws JSONException;
    }

    void cancel();

    ScrambleHelper execute(String url, String method, Map<String, String> headers, ResponseHandler handler, LoadCallback callback);
}
