package app.hook;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import com.calvazo.fishhelper.SettingsActivity;

/**
 * The row's user-list button: opens the module's settings app, whose screen holds the user list,
 * in a new task over the target app.
 */
public final class ProfileSyncTask implements View.OnClickListener {
    public final FlutterBoostHook hook;

    public ProfileSyncTask(FlutterBoostHook hook) {
        this.hook = hook;
    }

    @Override
    public void onClick(View view) {
        Activity activity = HostContext.activity;
        if (activity != null) {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(SettingsActivity.class.getPackage().getName(), SettingsActivity.class.getName()));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        }
    }
}
