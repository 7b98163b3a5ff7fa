// Stand-in for AppCenter's DefaultHttpClient (http); the AppCenter start that builds it runs in no job, so it sends nothing.
package app.hook;

import java.util.Map;

public class Options implements HttpClient {

    public Options(boolean compressionEnabled) {
    }

    @Override
    public ScrambleHelper execute(String url, String method, Map<String, String> headers,
                                  HttpClient.ResponseHandler handler, LoadCallback callback) {
        return null;
    }

    @Override
    public void cancel() {
    }

    @Override
    public void close() {
    }
}
