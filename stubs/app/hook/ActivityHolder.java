// Stands in for androidx.arch's TaskExecutor: the base of DefaultTaskExecutor and ArchTaskExecutor.
package app.hook;

public abstract class ActivityHolder {
    public abstract boolean isMainThread();
}
