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
     * Called when listening is cancelled.
     */
    void onCancel();
}
