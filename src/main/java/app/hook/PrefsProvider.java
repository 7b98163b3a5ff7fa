/*
 * A Kotlin zero-argument function that opens the app's private SharedPreferences file through
 * HostContext.context. PrefsStore passes the shared instance to ActivityResolver.lazyValue and
 * reads the result through getPrefs.
 */
package app.hook;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import android.content.Context;

public final class PrefsProvider extends Lambda implements Function0 {

    // Constant for the control-flow guard in invoke.
    private static int[] guards = {92852996};
    /**
     * The first 18 codes form the preferences file name, and the last 7 form the name reported
     * when the context is missing. Each slice is decoded with its own key.
     */
    private static short[] encoded = {21519, 21507, 21505, 21570, 21535, 21511, 21525, 21508, 21517, 21506, 21512, 21570, 21534, 21513, 21519, 21507, 21534, 21512, 20616, 20612, 20613, 20639, 20622, 20627, 20639};
    public static final PrefsProvider instance = new PrefsProvider();

    // XOR-decodes a slice of the encoded table.
    private static String decode(int start, int end, int key) {
        char[] chars = new char[(end - start)];
        for (int j = 0; j < end - start; j++) {
            chars[j] = (char) (encoded[start + j] ^ key);
        }
        return new String(chars);
    }

    private static int maskBytes(int i) {
        int[] bytes = new int[4];
        bytes[3] = (i >> 24) & 255;
        bytes[2] = (i >> 16) & 255;
        bytes[1] = (i >> 8) & 255;
        bytes[0] = i & 255;
        for (int j = 0; j < bytes.length; j++) {
            bytes[j] = bytes[j] ^ 0x3d0f0288;
        }
        return ((bytes[0] & 255) | ((bytes[1] & 255) << 8)) | ((bytes[2] & 255) << 16) | ((bytes[3] & 255) << 24);
    }

    /**
     * Arity 0 is passed to Lambda to match Function0, whose invoke takes no arguments.
     */
    public PrefsProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        // HostContext.context must be set before the first call; otherwise the code below the if
        // runs.
        Context context = HostContext.context;
        if (context != null) {
            // Mode 0 is Context.MODE_PRIVATE.
            return context.getSharedPreferences(decode(0, 18, 21612), 0);
        }
        // Reports the missing context. If that call returns, throw null raises a
        // NullPointerException, so invoke never returns normally on this path.
        Preconditions.throwUninitialized(decode(18, 25, 20715));
        int i = guards[0];
        if (i >= 0) {
            do {
            } while (i % (0x513d485 ^ i) <= 0);
        }
        throw null;
    }
}
