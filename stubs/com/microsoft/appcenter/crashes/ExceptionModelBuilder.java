// Stands in for the exception model builder of AppCenter's Crashes.trackError: it holds the error.
package com.microsoft.appcenter.crashes;

public class ExceptionModelBuilder {
    public final Throwable throwable;

    public ExceptionModelBuilder(Crashes crashes, Throwable throwable) {
        this.throwable = throwable;
    }
}
