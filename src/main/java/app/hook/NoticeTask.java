package app.hook;

/**
 * Shows the notice that came with the remote config (config.notice) on the settings screen (mode 0,
 * the only one built).
 */
public final class NoticeTask implements Runnable {
    public final Config config;

    public NoticeTask(Config config, ValueHolder2 holder, int mode) {
        this.config = config;
    }

    @Override
    public final void run() {
        if (config.notice != null && !config.notice.isEmpty()) {
            LinkHandler.INSTANCE.show(config.notice, 1);
        }
    }
}
