/*
 * Runnable that sends a stored HTTP request through a client and passes itself as the load
 * callback. It forwards each result or failure to the callback it wraps, so the task relays
 * between the client and the caller.
 */
package app.hook;

import java.util.Map;

public abstract class HttpRequestTask implements Runnable, ScrambleHelper, LoadCallback {
    private static int decodeInt(int flowKey) {
              int[] bytes = new int[4];
              bytes[3] = (flowKey >> 24) & 0xFF;
              bytes[2] = (flowKey >> 16) & 0xFF;
              bytes[1] = (flowKey >> 8) & 0xFF;
              bytes[0] = flowKey & 0xFF;
              for (int i = 0; 4 > i; i++) {
                        // After masking, only 0x99, the constant's low byte, affects the result.
                        bytes[i] = bytes[i] ^ 0x9DEC5299;
              }
              return ((bytes[3] & 0xFF) << 24) | ((bytes[2] & 0xFF) << 16) | ((bytes[1] & 0xFF) << 8) | (bytes[0] & 0xFF);
    }
    public final HttpClient client;
    public final String url;
    public final String body;
    public final Map<String, String> headers;
    public final HttpClient.ResponseHandler handler;
    public final LoadCallback callback;

    public HttpRequestTask(HttpClient client, String url, String body, Map<String, String> headers,
                           HttpClient.ResponseHandler handler, LoadCallback callback) {
        this.client = client;
        this.url = url;
        this.body = body;
        this.headers = headers;
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Locking on the task makes concurrent run() calls on the same instance perform execute
        // one at a time.
        synchronized (this) {
            client.execute(url, body, headers, handler, this);
        }
    }

    @Override
    public void onResult(RequestKey entry) {
        // The wrapped callback must be non-null, or forwarding throws NullPointerException.
        callback.onResult(entry);
    }

    @Override
    public void onFailure(Exception e) {
        callback.onFailure(e);
    }
}
