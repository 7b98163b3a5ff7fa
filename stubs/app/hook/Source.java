// Stand-in for AppCenter's Ingestion interface, which the minifier merged with Kotlin's KClass supertypes.
package app.hook;

import java.io.IOException;

public interface Source {
    void close() throws IOException;

    boolean isEnabled();

    void start();
}
