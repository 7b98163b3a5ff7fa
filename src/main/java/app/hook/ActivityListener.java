package app.hook;

import android.app.Activity;

/**
 * It has two abstract methods, so it cannot be implemented as a lambda.
 */
public interface ActivityListener {

    /**
     * Called with an activity.
     */
    void onActivity(Activity activity);

    /**
     * Installs the feature's hooks; the module's entry calls it once when it is loaded.
     */
    void onCancel();
}
