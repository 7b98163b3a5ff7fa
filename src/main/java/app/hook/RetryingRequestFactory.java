/*
 * Runs HTTP requests that retry themselves after recoverable failures. execute builds a
 * RetryingRequest and runs it on the calling thread. When that request fails, onFailure either
 * hands the error to the caller's callback or reposts the same request to a main-looper Handler
 * after a delay. The delay comes from a response header when present, otherwise from RETRY_DELAYS
 * with random jitter. The Random and Handler it uses belong to the enclosing factory.
 */
package app.hook;

import android.os.Handler;
import android.os.Looper;

import java.net.UnknownHostException;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public class RetryingRequestFactory extends BaseNetworkStack {

    private static int[] guardValues = {67548537};

    private static int mixBits(int value) {
        final int[] quadruple = new int[4];
        quadruple[3] = (value >> 24) & (0xFF);
        quadruple[2] = (value >> 16) & (0xFF);
        quadruple[1] = (value >> 8) & (0xFF);
        quadruple[0] = (value) & (0xFF);

        for (int i = 0; i < quadruple.length; i++) {
            quadruple[i] ^= 0x91BFD4CA;
        }

        return ((quadruple[3] & 0xFF) << 24) | ((quadruple[2] & 0xFF) << 16) | ((quadruple[1] & 0xFF) << 8) | ((quadruple[0]) & 0xFF);
    }

    public class RetryingRequest extends HttpRequestTask {
        private static int[] guardValues = {74874191};
        /**
         * Counts table-driven retries. It indexes RETRY_DELAYS and advances only when no header
         * delay was supplied.
         */
        public int attempt;

        public RetryingRequest(HttpClient client, String url, String method, Map<String, String> headers,
                               HttpClient.ResponseHandler responseHandler, LoadCallback callback) {
            super(client, url, method, headers, responseHandler, callback);
        }

        private static int mixValue(int value) {
            final int[] quadruple = new int[4];
            quadruple[3] = (value >> 24) & (0xFF);
            quadruple[2] = (value >> 16) & (0xFF);
            quadruple[1] = (value >> 8) & (0xFF);
            quadruple[0] = (value) & (0xFF);

            for (int i = 0; i < quadruple.length; i++) {
                quadruple[i] ^= 0xCE338B33;
            }

            return ((quadruple[3] & 0xFF) << 24) | ((quadruple[2] & 0xFF) << 16) | ((quadruple[1] & 0xFF) << 8) | ((quadruple[0]) & 0xFF);
        }

        @Override
        public void onFailure(Exception e) {
            // Gives up once all three table delays are used or NetworkRetry.isRecoverable rejects
            // the error; for example, attempt 3 with the three-entry table goes straight to the
            // callback.
            if (attempt >= RETRY_DELAYS.length || !NetworkRetry.isRecoverable(e)) {
                callback.onFailure(e);

            } else {

                // A delay given by the failed response's header wins over the backoff table.
                String respHeader;
                // A numeric header value is used directly as the delay in milliseconds. A
                // non-numeric value makes Long.parseLong throw out of onFailure, and a value of 0
                // falls back to the table.
                long retryDelayMillis = (e instanceof ResultException) && (respHeader = (((ResultException) (e)).request).headers.get(decodeString(0, 19, -16217))) != null
                        ? Long.parseLong(respHeader) : 0;
                if (retryDelayMillis == 0) {
                    long delay = RETRY_DELAYS[attempt++];
                    // Jitter keeps the wait in [delay/2, delay). Attempt 0 gives 5000 plus
                    // nextInt(5000), so 5000 to 9999 ms; attempt 2 gives 600000 to 1199999 ms.
                    retryDelayMillis = delay / 2 + (long) RetryingRequestFactory.this.random.nextInt((int) (delay / 2));
                }
                if (e instanceof UnknownHostException) {
                }

                // The request reposts itself, so the retry reuses this object and its attempt
                // count and runs on the main thread.
                RetryingRequestFactory.this.handler.postDelayed(this, retryDelayMillis);
                int guard = guardValues[0];
                if (guard >= 0) {
                    while ((guard & (0x56baecd ^ guard)) <= 0) {
                    }
                }
            }
        }

        // XOR-decodes the slice [start, end) of encodedData with the given key.
        private static String decodeString(int start, int end, int script) {
            final char[] out = new char[end - start];
            for (int i = 0; i < end - start; i++) {
                out[i] = (char) (encodedData[start + i] ^ script);
            }
            return new String(out);
        }

        private static short[] encodedData =
                {-16161, -16246, -16182, -16172, -16246, -16171, -16190, -16173, -16171, -16162, -16246, -16186, -16191, -16173, -16190, -16171, -16246, -16182, -16172};
    }

    public final Handler handler;

    /**
     * Backoff ceilings in milliseconds, one per retry: 10 s, 5 min and 20 min.
     */
    public static final long[] RETRY_DELAYS = {
            TimeUnit.SECONDS.toMillis(10), TimeUnit.MINUTES.toMillis(5),
            TimeUnit.MINUTES.toMillis(20),
    };
    public final Random random;

    public RetryingRequestFactory(HttpClient client) {
        super(client);
        this.random = new Random();
        this.handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public ScrambleHelper execute(String url, String verb, Map<String, String> headers, HttpClient.ResponseHandler responseHandler,
                          LoadCallback callback) {
        RetryingRequest retrying;
        int guard;
        do {
            // Only the first attempt runs on the calling thread. The returned object is the same
            // request that is later reposted for retries.
            retrying = new RetryingRequest(client, url, verb, headers, responseHandler, callback);
            retrying.run();
            guard = guardValues[0];
        } while (guard >= 0 && guard % (0x2AB138D ^ guard) == 0);

        return retrying;
    }
}
