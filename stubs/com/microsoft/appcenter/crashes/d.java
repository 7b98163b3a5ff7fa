// Stands in for the R8-named queueing task of AppCenter's Crashes.trackError: run, it keeps the handled error in Crashes.
package com.microsoft.appcenter.crashes;

import java.util.Map;
import java.util.UUID;

public class d implements Runnable {
    public final Crashes crashes;
    public final UUID errorId;
    public final c_2 exceptionModelBuilder;
    public final Map<String, String> properties;

    public d(Crashes crashes, UUID errorId, String userId, c_2 exceptionModelBuilder, Map<String, String> properties,
            Iterable<?> attachments) {
        this.crashes = crashes;
        this.errorId = errorId;
        this.exceptionModelBuilder = exceptionModelBuilder;
        this.properties = properties;
    }

    @Override
    public void run() {
        crashes.handledErrors.add(this);
    }
}
