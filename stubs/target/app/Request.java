// Stand-in for the target app's request class: send() records the request instead of sending it.
package target.app;

import java.util.ArrayList;
import java.util.List;

public class Request {
    public static final List<Request> sent = new ArrayList<>();
    public final String api;
    public final String version;
    public final String data;

    public Request(String api, String version, String data, boolean needLogin, boolean post) {
        this.api = api;
        this.version = version;
        this.data = data;
    }

    public void send() {
        sent.add(this);
    }
}
