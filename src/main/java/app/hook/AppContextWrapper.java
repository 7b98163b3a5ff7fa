/*
 * Holds a ContextWrapper subclass built with no base context, plus a static helper that hands back
 * whatever context it is given.
 */
package app.hook;

import android.content.Context;
import android.content.ContextWrapper;

public class AppContextWrapper extends ContextWrapper {
    /**
     * A shared monitor object that callers can synchronize on; nothing in this class locks on it.
     */
    public static final Object LOCK = new Object();

    /**
     * Passes a null base context to ContextWrapper.
     */
    protected AppContextWrapper() {
        super(null);
    }

    /**
     * Returns the same context. When it is neither an AppContextWrapper nor backed by
     * NullResources, getResources is called a second time and the result is dropped. A null
     * context throws NullPointerException at the first getResources call.
     */
    public static Context wrap(Context context) {
        if (!(context instanceof AppContextWrapper) && !(context.getResources() instanceof NullResources)) {
            context.getResources();
        }

        return context;
    }

    private static int salts = 0x9ff53873;
    private static int unmaskValue(int masked) {
        int[] bytes = new int[4];
        bytes[3] = (masked >> 24) & 0xFF;
        bytes[2] = (masked >> 16) & 0xFF;
        bytes[1] = (masked >> 8) & 0xFF;
        bytes[0] = (masked) & 0xFF;
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= salts;
        }
        return (bytes[0] & 0xFF) |
               ((bytes[1] & 0xFF) << 8) |
               ((bytes[2] & 0xFF) << 16) |
               ((bytes[3] & 0xFF) << 24);
    }
}
