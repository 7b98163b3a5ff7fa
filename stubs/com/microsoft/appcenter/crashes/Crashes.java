// Stand-in for AppCenter's Crashes service: it keeps the handled errors it is sent.
package com.microsoft.appcenter.crashes;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class Crashes {
    private static Crashes instance;

    // Handled errors (trackError) it was sent, in order.
    public final List<HandledErrorTask> handledErrors = new ArrayList<>();

    public static synchronized Crashes getInstance() {
        if (instance == null) {
            instance = new Crashes();
        }
        return instance;
    }

    // AppCenter writes the crash report to a file here, for sending at the next start; nothing in the tree
    // starts AppCenter's crash handler, so nothing is kept.
    public void saveUncaughtException(Thread thread, Throwable throwable, String exceptionModel)
            throws JSONException, IOException {
    }

    // AppCenter's post(Runnable): runs the task on the SDK's thread; the stand-in runs it at once.
    public void post(Runnable runnable) {
        runnable.run();
    }
}
