package app.hook;

/**
 * Tasks of the settings screen. Mode 0 shows the notice that came with the remote config
 * (config.notice, taken from the config in holder).
 */
public final class NoticeTask implements Runnable {
    public final Config config;
    public final ValueHolder2 holder;
    public final int mode;

    public NoticeTask(Config config, ValueHolder2 holder, int mode) {
        this.config = config;
        this.holder = holder;
        this.mode = mode;
    }

    @Override
    public final void run() {
        if (mode == 0 && config.notice != null && !config.notice.isEmpty()) {
            LinkHandler.INSTANCE.show(config.notice, 1);
        }
    }
}
