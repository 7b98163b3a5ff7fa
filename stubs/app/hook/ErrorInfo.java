// Stand-in for AppCenter's CancellationException: the reason given to pending logs when the channel is disabled.
package app.hook;

public class ErrorInfo extends Exception {
}
