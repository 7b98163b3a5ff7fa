package app.hook;

/**
 * Holds the last remote value that came with the module's config.
 */
public final class RemoteStore {
    public static final RemoteStore INSTANCE = new RemoteStore();
    public static String remoteData;
}
