package app.hook;

import com.calvazo.fishhelper.bean.PersonInfo;

/**
 * The user of the item page shown last (set by the response filter); the action row shows its
 * user button only while it is known.
 */
public final class HookState {
    public static boolean ready;
    public static PersonInfo user;
}
