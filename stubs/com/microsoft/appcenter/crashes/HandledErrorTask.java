// Stands in for the queueing task of AppCenter's Crashes.trackError: run, it keeps the handled error in Crashes.
package com.microsoft.appcenter.crashes;

import java.util.Map;
import java.util.UUID;

public class HandledErrorTask implements Runnable {
    public final Crashes crashes;
    public final UUID errorId;
    public final ExceptionModelBuilder exceptionModelBuilder;
    public final Map<String, String> properties;

    public HandledErrorTask(Crashes crashes, UUID errorId, String userId, ExceptionModelBuilder exceptionModelBuilder,
            Map<String, String> properties, Iterable<?> attachments) {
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
