/*
 * Records an uncaught throwable through the App Center Crashes singleton, then either passes it to
 * the handler held in defaultHandler or, when that field is null, kills the current process and
 * calls System.exit(10). Whoever installs this handler has to copy the previous default handler
 * into defaultHandler first, or crashes stop reaching it. A failure while saving the report is
 * swallowed, so the forwarding or termination step still runs.
 */
package app.hook;

import android.os.Handler;

import com.microsoft.appcenter.crashes.Crashes;

import java.io.IOException;
import java.util.Objects;

import org.json.JSONException;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static int[] keys = new int[]{62586878, 2562408, 21669608, 43477031};

    /**
     * Null selects the kill-and-exit branch below. Nothing in this class assigns it.
     */
    public Thread.UncaughtExceptionHandler defaultHandler;

    // Both arguments are unused.
    public CrashHandler(Handler handler, ClientConfig channel) {
    }

    // Records the crash, then hands it to the previous handler or kills the process.
    @Override
    public void uncaughtException(Thread t, Throwable e) {
        Crashes crashes;
        int i;
        do {
            crashes = Crashes.getInstance();
            // A null instance throws NullPointerException here, before any report is saved, and
            // the throwable is then neither saved nor forwarded.
            Objects.requireNonNull(crashes);
            i = keys[0];
        } while (i >= 0 && i % (0x29ef62a ^ i) == 0);
        try {
            // The throwable is converted by ExceptionModels.fromThrowable before saving. A
            // JSONException or IOException from either call ends in the empty catch, so the steps
            // after it still run.
            crashes.saveUncaughtException(t, e, ExceptionModels.fromThrowable(e));
            int i1 = keys[1];
            if (i1 >= 0) {
                int i2;
                do {
                    i2 = i1 & (0x557a022 ^ i1);
                    i1 = 2103624;
                } while (i2 != 2103624);
            }
        } catch (JSONException | IOException e2) {
        }
        // Read once into a local, so the null check and the call use the same reference.
        Thread.UncaughtExceptionHandler handler = defaultHandler;
        if (handler != null) {
            handler.uncaughtException(t, e);
        } else {
            android.os.Process.killProcess(android.os.Process.myPid());
            int i1 = keys[2];
            if (i1 >= 0) {
                while (i1 % (0x3349095 ^ i1) <= 0) {
                }
            }
            // Runs only if killProcess returns, and ends the VM with status 10.
            System.exit(10);
            int i2 = keys[3];
        }
    }

    // Scrambles each byte of the value with a fixed XOR mask.
    private static int xorMask(int i) {
        // Only the low byte 0xa3 of the mask survives the & 255 masks, so each byte is XOR-ed with
        // 0xa3. For example, 0 becomes 0xa3a3a3a3, and applying the method twice returns the
        // input.
        int[] iArr = new int[4];
        iArr[3] = (i >> 24) & 255;
        iArr[2] = (i >> 16) & 255;
        iArr[1] = (i >> 8) & 255;
        iArr[0] = i & 255;
        for (int i2 = 0; i2 < iArr.length; i2++) {
            iArr[i2] ^= 0x4a866ea3;
        }
        return (iArr[0] & 255) | ((iArr[1] & 255) << 8) | ((iArr[2] & 255) << 16) | ((iArr[3] & 255) << 24);
    }
}
