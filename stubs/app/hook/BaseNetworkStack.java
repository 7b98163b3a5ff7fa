// Stand-in for AppCenter's HttpClientDecorator (http): an HttpClient wrapping another one.
package app.hook;

import java.io.IOException;

public abstract class BaseNetworkStack implements HttpClient {
    public final HttpClient client;

    public BaseNetworkStack(HttpClient client) {
        this.client = client;
    }

    @Override
    public void cancel() {
        client.cancel();
    }

    @Override
    public void close() throws IOException {
        client.close();
    }
}
