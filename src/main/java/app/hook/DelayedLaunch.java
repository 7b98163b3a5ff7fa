package app.hook;

/**
 * ModuleStarter's delayed work (mode 1): sends the automatic request, then records today's date
 * under the user's key so that it runs once a day.
 */
public final class DelayedLaunch implements Runnable {
    public final ModuleStarter owner;

    public DelayedLaunch(ModuleStarter owner, int mode) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ActivityLauncher.REQUEST.run();
        PrefsStore.instance.put(owner.getHookKey(), LinkHandler.orDefault(LinkHandler.INSTANCE, null, 1));
    }
}
