/*
 * Runnable whose branch is fixed by the action code passed to the constructor. Action 0 builds an
 * explicit intent to a package and class decoded from the static table and starts it from
 * HostContext.activity. Every other code, including the shared REQUEST instance, sends a single
 * request through HookRequestHelper. The launch path needs HostContext.activity to be set
 * beforehand: when it is null nothing happens, and when startActivity throws, a decoded message is
 * logged and a decoded text is shown through LinkHandler.
 */
package app.hook;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.util.Pair;

import com.calvazo.fishhelper.SettingsActivity;

public final class ActivityLauncher implements java.lang.Runnable {

    /**
     * Shared instance that takes the case 0 path of run and launches the decoded component.
     */
    public static final ActivityLauncher SETTINGS = new ActivityLauncher(0);
    /**
     * Shared instance with action 1, which falls into the default branch of run; any code other
     * than 0 behaves the same way.
     */
    public static final ActivityLauncher REQUEST = new ActivityLauncher(1);
    private static short[] strings = {-24874, -24870, -24872, -24933, -24895, -24876, -24870, -24873, -24876, -24870, -24933, -24868, -24879, -24871, -24880, -24877, -24868, -24890, -24867, -17645, -17633, -17635, -17570, -17660, -17647, -17633, -17646, -17647, -17633, -17570, -17642, -17636, -17643, -17647, -17635, -17647, -17662, -17637, -17643, -17660, -17570, -17640, -17633, -17635, -17643, -17570, -17647, -17645, -17660, -17639, -17658, -17639, -17660, -17655, -17570, -17607, -17634, -17639, -17660, -17615, -17645, -17660, -17639, -17658, -17639, -17660, -17655, -24201, -24243, -24226, -24207, -24204, -24220, -24254, -24312, -18557, -18506, -18514, -18551, -18549, -18522, -18518, -18552, -18558, -18544, -18436, -18436, -13386, -2331, -22140, -22123, -22123, -3884, 9408, -13061, -3672, -2151, 9101, -19913, -19922, -19915, -19926, -19852, -19922, -19909, -19915, -19912, -19909, -19915, -19852, -19917, -19906, -19914, -19905, -19852, -19926, -19914, -19909, -19933, -19852, -19927, -19917, -19907, -19916, -19852, -19917, -19916, -19941, -19961, -19958, -19950, -19934, -19953};
    private static int[] seeds = new int[]{754379, 93974885, 43692545, 4652172, 86206530, 26368443, 64177401};
    /**
     * Chooses the branch that run takes and cannot change for the life of the instance.
     */
    public final int action;

    public ActivityLauncher(int i) {
        this.action = i;
    }

    // Decodes a slice of the XOR-encoded string table.
    private static String decode(int start, int end, int seed) {
        // Each char is the table entry at start+index XORed with seed and cut to 16 bits. The end
        // index is exclusive, so decode(0, 19, s) yields 19 chars, and an end below start throws
        // NegativeArraySizeException.
        char[] chs = new char[end - start];
        for (int index = 0; index < (end - start); index++) {
            chs[index] = (char) (strings[start + index] ^ seed);
        }
        return new String(chs);
    }

    private static int scramble(int n) {
        int[] bytes = new int[4];
        bytes[3] = (n >> 24) & 0xff;
        bytes[2] = (n >> 16) & 0xff;
        bytes[1] = (n >> 8) & 0xff;
        bytes[0] = n & 0xff;
        for (int index = 0; index < bytes.length; ++index) {
            bytes[index] = bytes[index] ^ 0x7e0c27f;
        }
        return bytes[0] & 0xff | (bytes[1] & 0xff) << 8 | (bytes[2] & 0xff) << 16 | (bytes[3] & 0xff) << 24;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                SettingsActivity settingsActivity = SettingsActivity.instance;
                // linkHandler is read before the try so that the catch block can report a failed
                // launch through it.
                LinkHandler linkHandler = LinkHandler.INSTANCE;
                // The package (slice 0 to 19) and the class (slice 19 to 67) of the target
                // component are decoded before any context is checked.
                String pkg1 = decode(0, 19, -24907);
                String cls1 = decode(19, 67, -17552);
                StringDecoder.decode(decode(67, 75, -24267));
                int seed0 = seeds[0];
                if (seed0 >= 0) {
                    int masked0;
                    do {
                        masked0 = seed0 & (0x4a9dc51 ^ seed0);
                        seed0 = 131722;
                    } while (masked0 <= 0);
                }
                StringDecoder.decode(decode(75, 87, -18495));
                int seed1 = seeds[1];
                if (seed1 >= 0) {
                    while (seed1 % (0x2b08255 ^ seed1) <= 0) {}
                }
                try {
                    // The host activity is the launching context; if it has not been captured yet,
                    // the launch is skipped with no log and no message.
                    Activity context = HostContext.activity;
                    if (context != null) {
                        Intent intent = new Intent();
                        // FLAG_ACTIVITY_NEW_TASK lets the target start in a task of its own rather
                        // than being tied to the host activity's stack.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        int seed2 = seeds[2];
                        if (seed2 >= 0) {
                            while (seed2 % (0x1048228 ^ seed2) <= 0) {}
                        }
                        // An explicit ComponentName targets exactly this package and class, so no
                        // resolution by action or category happens.
                        intent.setComponent(new ComponentName(pkg1, cls1));
                        int seed3 = seeds[3];
                        if (seed3 >= 0) {
                            int rem3 = seed3 % (0x2805bcb ^ seed3);
                        }
                        // Throws a RuntimeException such as ActivityNotFoundException or
                        // SecurityException when the component is missing or not reachable; the
                        // catch below handles both.
                        context.startActivity(intent);
                        int seed4 = seeds[4];
                        if (seed4 >= 0) {
                            int rem4 = seed4 % (0x58072ed ^ seed4);
                        }
                    }
                } catch (Exception e) {
                    // On failure a decoded message goes to the logger, then a decoded text is
                    // shown through linkHandler with 0 as its second argument.
                    Logger.INSTANCE.log(decode(87, 94, -22043));
                    int seed5 = seeds[5];
                    if (seed5 >= 0) {
                        int masked5;
                        do {
                            masked5 = seed5 & (0x96f21c ^ seed5);
                            seed5 = 16779683;
                        } while (masked5 <= 0);
                    }
                    linkHandler.show(decode(94, 98, -20824), 0);
                    int seed6 = seeds[6];
                    if (seed6 >= 0) {
                        while (seed6 % (0x1e61176 ^ seed6) <= 0) {}
                    }
                }
                return;
            default:
                // Sends one request through the shared HookRequestHelper: a decoded string, null,
                // a one-entry list pairing a decoded key with 4, two false flags, a new
                // Preconditions and 26. What these mean is defined by sendRequest.
                HookRequestHelper.sendRequest(HookRequestHelper.INSTANCE, decode(98, 127, -19878), null, CollectionArrays.newArrayList(new Pair<>(decode(127, 133, -19861), Integer.valueOf(4))), false, false, new Preconditions(), 26);
                return;
        }
    }
}
