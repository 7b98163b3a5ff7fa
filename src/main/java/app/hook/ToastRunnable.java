package app.hook;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows a toast from HostContext.context; Toast.makeText needs a thread with a Looper, so this is
 * meant to be posted to one.
 */
public final class ToastRunnable implements Runnable {
    private static int[] checkValues = {31684810, 74749577, 30075738};
    private static short[] encodedStrings = {-21095, -21047, -21035, -21036, -21042, -21022, -21042, -21035, -21038, -21046, -21015,
            -21038, -21028, -21042, -21047, -17075, -17087, -17088, -17062, -17077, -17066, -17062};

    // XORs a slice of encodedStrings with the key
    private static String decodeString(int start, int end, int key) {
        char[] chars = new char[end - start];
        for (int i = 0; i < end - start; i++) {
            chars[i] = (char) (encodedStrings[start + i] ^ key);
        }
        return new String(chars);
    }

    public final String message;
    public final int duration;

    /**
     * length is passed to Toast unchanged, so it should be Toast.LENGTH_SHORT or
     * Toast.LENGTH_LONG.
     */
    public ToastRunnable(String message, int length) {
        this.message = message;
        this.duration = length;
    }

    @Override
    public final void run() {
        String message = this.message;
        int length = this.duration;
        // A null message is rejected before the context is even checked.
        Preconditions.checkNotNull(message, decodeString(0, 15, -21059));
        Context context = HostContext.context;
        if (context != null) {
            Toast.makeText(context, message, length).show();
        }
        else {
            // With no context, fail reports the problem, and throw null raises
            // NullPointerException if fail returns, so run never completes normally without
            // showing a toast.
            Preconditions.throwUninitialized(decodeString(15, 22, -17106));
            throw null;
        }
    }

    private static int unscrambleInt(int asInt) {
        int[] asBytes = new int[4];

        asBytes[3] = (asInt >> 24) & 0xFF;
        asBytes[2] = (asInt >> 16) & 0xFF;
        asBytes[1] = (asInt >> 8) & 0xFF;
        asBytes[0] = asInt & 0xFF;

        for (int byteId = 0; byteId < asBytes.length; byteId++) {
            asBytes[byteId] ^= 0x58595298;
        }

        return (asBytes[0] & 0xFF) |
                ((asBytes[1] & 0xFF) << 8) |
                ((asBytes[2] & 0xFF) << 16) |
                ((asBytes[3] & 0xFF) << 24);
    }
}
