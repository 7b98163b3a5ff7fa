package app.hook;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The module's small helpers: a toast on the main thread, the package info, today's date.
 */
public final class LinkHandler {
    public static final LinkHandler INSTANCE = new LinkHandler();

    /** Shows the text as a toast of the given length from the main thread. */
    public final void show(String text, int duration) {
        FlutterBoostHook.handler.post(new ToastRunnable(text, duration));
    }

    public final PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Today's date in the pattern, or in the default pattern when bit 1 of mask is set. */
    public static String orDefault(LinkHandler handler, String pattern, int mask) {
        if ((mask & 1) != 0) {
            pattern = "yyyy-MM-dd";
        }
        return new SimpleDateFormat(pattern).format(new Date());
    }
}
