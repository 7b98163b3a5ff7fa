/*
 * Finds the parent activity of an activity for up navigation. getParentIntent asks the platform
 * first, then falls back to getParentActivityName. That method reads the manifest
 * parentActivityName attribute or, failing that, a string meta-data entry, and puts the package
 * name in front of names that start with '.'. Both intent builders then look up the parent's own
 * parent. A parent with no parent of its own gets a launcher main intent; any other parent gets a
 * plain explicit intent.
 */
package app.hook;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

public final class ParentActivityIntents {

    // Constants for the control-flow guards in getParentActivityName.
    private static int[] guards = {38672795, 27821147};
    /**
     * The 31 character codes of the meta-data key that getParentActivityName reads through decode.
     */
    private static short[] encoded = {-19323, -19318, -19328, -19306, -19317, -19315, -19328, -19254, -19305, -19311, -19308, -19308, -19317, -19306, -19312, -19254, -19276, -19291, -19274, -19295, -19286, -19280, -19269, -19291, -19289, -19280, -19283, -19278, -19283, -19280, -19267};

    /**
     * Returns null when no parent is declared. If the activity itself is unknown to the
     * PackageManager, the error becomes an IllegalArgumentException; if only the parent is
     * unknown, the method returns null.
     */
    public static Intent getParentIntent(Activity activity) {
        // A non-null platform intent is returned as is, without the manifest lookup below.
        Intent intent = activity.getParentActivityIntent();
        if (intent != null) {
            return intent;
        }
        String parentActivity;
        try {
            parentActivity = getParentActivityName(activity, activity.getComponentName());
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalArgumentException(e);
        }
        if (parentActivity == null) {
            return null;
        }
        // ComponentName(Context, String) takes the package from the activity, so the parent is
        // resolved inside the app's own package.
        ComponentName componentName = new ComponentName(activity, parentActivity);
        try {
            // A parent with no declared parent is treated as a root and gets makeMainActivity,
            // which carries ACTION_MAIN and CATEGORY_LAUNCHER. Any other parent gets an explicit
            // intent with no action.
            return getParentActivityName(activity, componentName) == null ? Intent.makeMainActivity(componentName) : new Intent().setComponent(componentName);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Works like getParentIntent but for any component. The parent is placed in componentName's
     * own package, and lookup failures reach the caller as NameNotFoundException.
     */
    public static Intent getParentIntentForComponent(Context context, ComponentName componentName) throws PackageManager.NameNotFoundException {
        String parentActivity = getParentActivityName(context, componentName);
        if (parentActivity == null) {
            return null;
        }
        ComponentName component = new ComponentName(componentName.getPackageName(), parentActivity);
        return getParentActivityName(context, component) == null ? Intent.makeMainActivity(component) : new Intent().setComponent(component);
    }

    /**
     * Returns the parent class name, or null when neither the manifest attribute nor the meta-data
     * string is present. Throws NameNotFoundException when the PackageManager does not know
     * componentName.
     */
    public static String getParentActivityName(Context context, ComponentName componentName) throws PackageManager.NameNotFoundException {
        String parentName;
        StringBuilder builder;
        while (true) {
            PackageManager packageManager = context.getPackageManager();
            // The lookup flags are chosen by platform level: one set for Android 10 (Q) and later,
            // another for earlier releases.
            int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? 269222528 : 787072;
            ActivityInfo activityInfo = packageManager.getActivityInfo(componentName, flags);
            // The manifest attribute takes priority, so the meta-data entry is read only when the
            // attribute is absent.
            parentName = activityInfo.parentActivityName;
            if (parentName != null) {
                return parentName;
            }
            Bundle bundle = activityInfo.metaData;
            // An activity with no meta-data bundle has no parent.
            if (bundle == null) {
                return null;
            }
            parentName = bundle.getString(decode(0, 31, -19228));
            if (parentName == null) {
                return null;
            }
            // A name that does not start with '.' is already fully qualified and is returned
            // unchanged.
            if (parentName.charAt(0) != '.') {
                return parentName;
            }
            // A name starting with '.' is relative to the package name.
            StringBuilder prefix = new StringBuilder().append(context.getPackageName());
            int guard = guards[0];
            if (guard >= 0 && (guard & (0x8ee72 ^ guard)) == 0) {
                continue;
            }
            // When the loop exits through the break, the result is the package name followed by
            // the relative name. For example, package "a.b" and ".Main" give "a.b.Main".
            builder = prefix.append(parentName);
            int guard1 = guards[1];
            if (guard1 < 0 || guard1 % (0xcb4347 ^ guard1) != 0) {
                break;
            }
        }
        parentName = builder.toString();
        return parentName;
    }

    // XOR-decodes a slice of the encoded table.
    private static String decode(int start, int end, int key) {
        // Requires 0 <= start <= end <= encoded.length; otherwise the array accesses throw. The
        // result has end - start characters, and each one is encoded[start + j] XOR key, cut to 16
        // bits.
        char[] chars = new char[(end - start)];
        for (int j = 0; j < end - start; j++) {
            chars[j] = (char) (encoded[start + j] ^ key);
        }
        return new String(chars);
    }

    /**
     * Splits i into little-endian bytes and XORs each with the constant, but the & 255 keeps only
     * its low byte 0x55. The bytes are then put back together in the same order.
     */
    private static int maskBytes(int i) {
        int[] bytes = new int[4];
        bytes[3] = (i >> 24) & 255;
        bytes[2] = (i >> 16) & 255;
        bytes[1] = (i >> 8) & 255;
        bytes[0] = i & 255;
        for (int j = 0; j < bytes.length; j++) {
            bytes[j] = bytes[j] ^ 0x5687d355;
        }
        return ((bytes[0] & 255) | ((bytes[1] & 255) << 8)) | ((bytes[2] & 255) << 16) | ((bytes[3] & 255) << 24);
    }
}
