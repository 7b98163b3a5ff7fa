// Stands in for the R8-named exception model builder of AppCenter's Crashes.trackError: it holds the error.
package com.microsoft.appcenter.crashes;

public class c_2 {
    public final Throwable throwable;

    public c_2(Crashes crashes, Throwable throwable) {
        this.throwable = throwable;
    }
}
