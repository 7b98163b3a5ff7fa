// Stand-in for AppCenter's OneCollectorChannelListener (channel); like its base, it does nothing when the channel is switched.
package app.hook;

import java.util.UUID;

public class Session extends BaseHandler {

    public Session(ClientConfig channel, Registry serializer, HttpClient client, UUID installId) {
    }
}
