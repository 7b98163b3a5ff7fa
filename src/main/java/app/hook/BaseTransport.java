/*
 * Sends requests through a shared HttpClient, but only while a preference flag read through
 * Prefs.getFlag is on. When that flag is off, request reports a ConnectException to the callback
 * and returns null instead of calling the client, so callers must accept a null result. A second
 * flag, also defaulting to true when unset, backs isEnabled. Flag keys and the failure message are
 * kept as XOR-scrambled chars in one table and rebuilt by decode on every call.
 */
package app.hook;

import java.io.IOException;
import java.net.ConnectException;
import java.util.Map;

/**
 * Default implementation of a transport
 */
public abstract class BaseTransport implements Source {

    public String baseUrl;
    public HttpClient client;

    public BaseTransport(HttpClient client, String baseUrl) {
        this.baseUrl = baseUrl;
        this.client = client;
    }

    /**
     * Splits y into four bytes, XORs each with the constant and reassembles them little-endian;
     * because every byte is masked with 0xff again, only the constant's lowest byte changes the
     * result.
     */
    private static int unscrambleInt(int y) {
        int[] x = new int[4];
        x[3] = (y >>> 24) & 0xff;
        x[2] = (y >>> 16) & 0xff;
        x[1] = (y >>> 8) & 0xff;
        x[0] = (y >>> 0) & 0xff;;
        for (int i = 0; i < x.length; i++) {
            x[i] = x[i] ^ 0x65dd1078;
        }
        int result = (x[0] & 0xff) << 0;
        result += (x[1] & 0xff) << 8;
        result += (x[2] & 0xff) << 16;
        result += (x[3] & 0xff) << 24;
        return result;
    };
    private static short[] scrambled = {-8301, -8290, -8290, -8291, -8315, -8297, -8298, -8260, -8297, -8314, -8315, -8291, -8320, -8295, -8288, -8297, -8317, -8313, -8297, -8319, -8314, -8319, -26320, -26307, -26307, -26306, -26330, -26316, -26315, -26337, -26316, -26331, -26330, -26306, -26333, -26310, -26365, -26316, -26336, -26332, -26316, -26334, -26331, -26334, -26416, -26425, -26424, -26461, -26390, -26384, -26461, -26390, -26387, -26461, -26388, -26395, -26395, -26385, -26390, -26387, -26394, -26461, -26386, -26388, -26393, -26394, -26451,};
    /**
     * Builds end minus start chars, each taken from table entry start+i XORed with key and
     * narrowed to 16 bits; an end below start or past the table length throws.
     */
    private static String decode(int start, int end, int key) {
        char[] chars = new char[end - start];
        for (int i = 0; i < end - start; i++) {
            chars[i] = (char)(scrambled[i + start] ^ key);
        }
        return new String(chars);
    }

    public ScrambleHelper request(String path, String method, Map<String, String> params, HttpClient.ResponseHandler handler, LoadCallback callback) {

        if (!Prefs.getFlag(decode(22, 44, -26287), true)) {
            callback.onFailure(new ConnectException(decode(44, 67, -26493)));
            return null;
        }

        return client.execute(path, method, params, handler, callback);
    }

    @Override
    public void close() throws IOException {
        client.close();
    }

    @Override
    public boolean isEnabled() {
        return Prefs.getFlag(decode(0, 22, -8206), true);
    }

    @Override
    public void start() {
        client.cancel();
    }
}
