// Stand-in for AppCenter's HttpClientNetworkStateHandler (http). It hands every call on; AppCenter's holds calls while offline.
package app.hook;

import java.util.Map;

public class DatabaseSource extends BaseNetworkStack {

    public DatabaseSource(HttpClient client, Database networkState) {
        super(client);
    }

    @Override
    public ScrambleHelper execute(String url, String method, Map<String, String> headers,
                                  HttpClient.ResponseHandler handler, LoadCallback callback) {
        return client.execute(url, method, headers, handler, callback);
    }
}
