/*
 * Registers the application as its own activity lifecycle listener during startup, so each
 * activity creation in the process reaches onActivityCreated, which calls ApiHelper.ShowOnline;
 * all other lifecycle callbacks are empty.
 */
package Alpaca.garish;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class CloudApp extends Application implements Application.ActivityLifecycleCallbacks
{
    /**
     * Read only in onCreate: index 0 guards the first loop and index 1 seeds the do-while.
     */
    private static int[] startupGates = new int[]{
            39060945, 78095882};

    /**
     * Read only by the check in onActivityCreated.
     */
    private static int[] activityGates = new int[]{
            69374425};

    // XORs each byte of the value with the low byte of the key and repacks them
    private static int maskWordBytes(int value) {
        int maskBits = 0xff;
        int mask = 0xb85b6fc4;
        int packaged;

        int i;


        int[] slot = new int[4];


        // Splits the value into four bytes, slot[0] holding the lowest.
        slot[3] = (value >> 24) & maskBits;
        slot[2] = (value >> 16) & maskBits;
        slot[1] = (value >> 8) & maskBits;
        slot[0] = value & maskBits;

        for (i = 0; i < slot.length; i++) {
            slot[i] &= maskBits;
            slot[i] ^= mask;
        }

        // Repacks in the same order as the split, so each byte returns to its original position.
        packaged = (slot[0] & maskBits);
        packaged |= ((slot[1] & maskBits) << 8);
        packaged |= ((slot[2] & maskBits) << 16);
        packaged |= ((slot[3] & maskBits) << 24);


        return packaged;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        // Runs for every activity created once registration in onCreate has happened.
        ApiHelper.ShowOnline(activity);
        // Opaque check with no effect
        if(activityGates[0] >= 0 && activityGates[0] % (0x3e6be4a ^ activityGates[0]) == 69374425) {}
    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }
    @Override
    public void onCreate() {
        super.onCreate();

        // Opaque loop guards around the callback registration
        if(startupGates[0] >= 0) while((startupGates[0] & (0x1557ba7 ^ startupGates[0])) <= 0);
        // Registers after super.onCreate, so later activity creations reach onActivityCreated.
        this.registerActivityLifecycleCallbacks(this);
        int gate = startupGates[1];
        if(gate >= 0) {
            int masked;
            do {
                masked = gate & (0x292514d ^ gate);
                gate = 69576194;
            } while (masked != 69576194);
        }
    }
}
