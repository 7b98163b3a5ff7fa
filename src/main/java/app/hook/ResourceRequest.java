package app.hook;

import android.app.Activity;

/**
 * The remote announcement: each time a target activity opens it fetches the announcement on a worker
 * thread (LoaderTask action 2), which posts the card. Its name keys the record of the last shown
 * announcement in PrefsStore.
 */
public final class ResourceRequest implements ActivityListener {
    public final String name = "ResourceRequest";

    @Override
    public void onActivity(Activity activity) {
        new Thread(new LoaderTask(this, activity, 2)).start();
    }

    @Override
    public void onCancel() {
    }
}
