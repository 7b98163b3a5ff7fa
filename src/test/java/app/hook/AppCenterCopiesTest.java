package app.hook;

import static org.junit.Assert.*;

import android.os.SystemClock;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ConnectException;
import java.net.SocketException;
import java.time.Duration;
import java.util.*;

import host.RowScenarios;
import host.TargetClassLoader;

@RunWith(RobolectricTestRunner.class)
public class AppCenterCopiesTest {

    /** Fails every request with the given error and notes when each request came. */
    static class FailingClient implements HttpClient {
        final List<Long> times = new ArrayList<>();
        final Exception error;

        FailingClient(Exception error) {
            this.error = error;
        }

        @Override
        public ScrambleHelper execute(String url, String method, Map<String, String> headers,
                                      ResponseHandler handler, LoadCallback callback) {
            times.add(SystemClock.uptimeMillis());
            callback.onFailure(error);
            return null;
        }

        @Override
        public void cancel() {
        }

        @Override
        public void close() {
        }
    }

    /** Keeps every failure it is told about. */
    static class Failures implements LoadCallback {
        final List<Exception> errors = new ArrayList<>();

        @Override
        public void onResult(RequestKey result) {
            fail("no result expected");
        }

        @Override
        public void onFailure(Exception error) {
            errors.add(error);
        }
    }

    static ResultException failure(int code, Map<String, String> params) {
        return new ResultException(new RequestKey(code, "", params));
    }

    @Test
    public void failedRequestIsRetriedAfterTableDelaysThenFails() {
        ResultException error = failure(503, Collections.emptyMap());
        FailingClient client = new FailingClient(error);
        Failures callback = new Failures();
        new RetryingRequestFactory(client).execute("u", "GET", null, null, callback);
        long[] delays = {10_000, 300_000, 1_200_000};
        for (int i = 0; i < delays.length; i++) {
            assertTrue(callback.errors.isEmpty());
            RowScenarios.idle(Duration.ofMillis(delays[i]));
            long wait = client.times.get(i + 1) - client.times.get(i);
            assertTrue("wait " + wait, wait >= delays[i] / 2 && wait < delays[i]);
        }
        RowScenarios.idle(Duration.ofMillis(3_600_000));
        assertEquals(4, client.times.size());
        assertEquals(Collections.singletonList(error), callback.errors);
    }

    @Test
    public void retryHeaderReplacesTableDelay() throws Exception {
        String header = TargetClassLoader.decoded(RetryingRequestFactory.RetryingRequest.class, "decodeString",
                0, 19, -16217);
        FailingClient client = new FailingClient(failure(503, Collections.singletonMap(header, "1234")));
        new RetryingRequestFactory(client).execute("u", "GET", null, null, new Failures());
        RowScenarios.idle(Duration.ofMillis(1233));
        assertEquals(1, client.times.size());
        RowScenarios.idle(Duration.ofMillis(1));
        assertEquals(2, client.times.size());
    }

    @Test
    public void recoverableErrors() {
        Map<String, String> none = Collections.emptyMap();
        assertTrue(NetworkRetry.isRecoverable(failure(500, none)));
        assertFalse(NetworkRetry.isRecoverable(failure(404, none)));
        assertTrue(NetworkRetry.isRecoverable(new SocketException()));
    }

    @Test
    public void offlineTransportFailsWithoutClient() throws Exception {
        Prefs.preferences = RuntimeEnvironment.getApplication().getSharedPreferences("prefs", 0);
        Prefs.setFlag(TargetClassLoader.decoded(BaseTransport.class, "decode", 22, 44, -26287), false);
        FailingClient client = new FailingClient(new Exception());
        Failures callback = new Failures();
        assertNull(new BaseTransport(client, "base") {
        }.request("p", "GET", null, null, callback));
        Prefs.preferences = null;
        assertTrue(client.times.isEmpty());
        assertEquals(1, callback.errors.size());
        assertTrue(callback.errors.get(0) instanceof ConnectException);
    }

    static JSONObject write(JsonModel2 log) throws JSONException {
        JSONStringer out = new JSONStringer().object();
        log.toJson(out);
        return new JSONObject(out.endObject().toString());
    }

    @Test
    public void typedMapReadsBackWhatItWrote() throws Exception {
        TypedJsonMap log = new TypedJsonMap();
        log.values = new HashMap<>();
        log.values.put("text", "a");
        log.values.put("flag", true);
        log.values.put("count", 5);
        log.values.put("when", new Date(1_234_567_890_123L));
        log.values.put("gone", null);
        TypedJsonMap read = new TypedJsonMap();
        read.fromJson(write(log));
        assertEquals(log, read);
        assertEquals(log.values, read.values);
    }
}
