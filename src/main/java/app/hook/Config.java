package app.hook;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.Button;

import androidx.preference.Preference;
import androidx.preference.PreferenceDialogFragmentCompat;

import com.calvazo.fishhelper.R;
import com.calvazo.fishhelper.SettingsActivity;
import com.calvazo.fishhelper.fragment.CustomEditPreference;

import kotlin.jvm.internal.Ref;

/**
 * The settings fragment: the module's preference screen, whose values the hook side reads from
 * the module's default preferences. A CustomEditPreference opens its own EditDialogFragment; the
 * target-app entry runs ActivityLauncher.SETTINGS.
 */
public final class Config extends SettingsFragment {
    // Read by other classes only to initialise this one.
    public static int sessionId;
    public static int state;
    public static int defaultFlags;
    public static int checkUpdateListener;

    // The remote config check (UpdateChecker): the editor of the module's preferences that holds the
    // activation entries, the code stored with them, and the notice that came with the config.
    public SharedPreferences.Editor editor;
    public String storedCode;
    public String notice;

    public static final String DIALOG_TAG = "androidx.preference.PreferenceFragment.DIALOG";
    public static final String OPEN_TARGET_KEY = "open_target_app";

    // The screen of the module's preferences, the XML whose id VersionConstant returns.
    @Override
    public int getPreferencesResId() {
        return R.xml.settings;
    }

    @Override
    public void onDisplayPreferenceDialog(Preference preference) {
        if (preference instanceof CustomEditPreference) {
            CustomEditPreference.EditDialogFragment fragment = new CustomEditPreference.EditDialogFragment();
            Bundle arguments = new Bundle();
            arguments.putString(PreferenceDialogFragmentCompat.ARG_KEY, preference.getKey());
            fragment.setArguments(arguments);
            fragment.setTargetFragment(this, 0);
            fragment.show(getFragmentManager(), DIALOG_TAG);
            return;
        }
        super.onDisplayPreferenceDialog(preference);
    }

    // Starts the remote config check.
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        editor = android.preference.PreferenceManager.getDefaultSharedPreferences(getActivity()).edit();
        storedCode = Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
        new UpdateChecker(this, 2).run();
    }

    /** Offers the remote update (LoaderTask action 0) when its version code is above the module's own. */
    public void applyStatus(UpdateInfo status) {
        if (status != null && status.versionCode > LinkHandler.INSTANCE.getPackageInfo(HostContext.context).versionCode) {
            SettingsActivity.handler.post(new LoaderTask(status, this, 0));
        }
    }

    /** The prompt was closed: the update offer follows. */
    public void onDialogDismissed(UpdateInfo update) {
        applyStatus(update);
    }

    /** Locks the dialog's buttons for the seconds, counting down on the positive one; Updater unlocks them. */
    public void startCountdown(AlertDialog dialog, int seconds) {
        Button positive = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        Button negative = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        CharSequence text = positive.getText();
        positive.setEnabled(false);
        negative.setEnabled(false);
        Ref.IntRef counter = new Ref.IntRef();
        for (int second = 0; second < seconds; second++) {
            SettingsActivity.handler.postDelayed(new PageLabelTask(counter, positive, text, seconds + 1), second * 1000L);
        }
        SettingsActivity.handler.postDelayed(new Updater(positive, negative, text, 0), seconds * 1000L);
    }

    @Override
    public boolean onPreferenceTreeClick(Preference preference) {
        if (OPEN_TARGET_KEY.equals(preference.getKey())) {
            SettingsActivity.handler.post(ActivityLauncher.SETTINGS);
            return true;
        }
        return super.onPreferenceTreeClick(preference);
    }
}
