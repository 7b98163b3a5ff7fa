package app.hook;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Points the module's remote requests at another server: when the system property module.server
 * holds a server address (scheme://host:port), a URL keeps its path and query and takes that server.
 */
public final class ServerSetting {
    public static final String PROPERTY = "module.server";

    public static String apply(String url) {
        String server = System.getProperty(PROPERTY);
        if (server == null || server.isEmpty()) {
            return url;
        }
        try {
            return server + new URL(url).getFile();
        } catch (MalformedURLException e) {
            return url;
        }
    }
}
