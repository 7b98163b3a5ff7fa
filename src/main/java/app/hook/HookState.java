package app.hook;

/**
 * Whether the module's hooks in the target app are installed; the action row shows its first
 * button only then.
 */
public final class HookState {
    public static boolean ready;
}
