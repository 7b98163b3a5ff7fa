// Stand-in for a device running the module's settings app: under Robolectric it starts
// SettingsActivity, clicks the rows whose keys are given (KEY=TEXT also types TEXT into the dialog the
// row opens and presses its positive button) and prints what each opened, prints the preferences its screen shows,
// writes a picture of the screen and copies the module's preferences file (the one the hook side
// reads, see XposedHost) to a path.
// Start: mvn -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=host.SettingsHost
//        -Dexec.args="PICTURE.png [PREFS_OUT [KEY[=TEXT]...]]", or -Dexec.args=SCENARIO for a config-server answer
//        (enable-on, enable-off, update-optional, update-required, no-answer, version-check LOWEST HIGHEST
//        [INSTALLED]: see UpdateScenarios)
package host;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.preference.EditTextPreference;
import androidx.preference.Preference;
import androidx.preference.SwitchPreferenceCompat;

import com.calvazo.fishhelper.R;
import com.calvazo.fishhelper.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsHost {
    public static void main(String[] args) {
        XposedHost.run(SettingsHost.class, "settings.host.args", args);
    }

    /** The started settings activity, laid out at a phone's size. */
    public static SettingsActivity startActivity() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        layout(activity);
        return activity;
    }

    public static void layout(SettingsActivity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 720, 1280);
        shadowOf(activity.getMainLooper()).idle();
    }

    /** The list that shows the screen's preferences. */
    public static ListView list(SettingsActivity activity) {
        return activity.findViewById(android.R.id.list);
    }

    /** The row of the preference with the key, or -1. */
    public static int position(SettingsActivity activity, String key) {
        ListView list = list(activity);
        for (int i = 0; i < list.getCount(); i++) {
            if (key.equals(((Preference) list.getItemAtPosition(i)).getKey())) {
                return i;
            }
        }
        return -1;
    }

    /** Clicks the row of the preference with the key, as a finger would. */
    public static void click(SettingsActivity activity, String key) {
        int i = position(activity, key);
        if (i < 0) {
            throw new IllegalArgumentException("no preference " + key);
        }
        ListView list = list(activity);
        list.performItemClick(list.getChildAt(i - list.getFirstVisiblePosition()), i, i);
        shadowOf(activity.getMainLooper()).idle();
        layout(activity);
    }

    /** Types the text into the edit dialog and presses its positive button. */
    public static void type(Dialog dialog, String text) {
        ((EditText) dialog.findViewById(R.id.model_edit_id)).setText(text);
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(dialog.getContext().getMainLooper()).idle();
    }

    /**
     * Clicks the row of the key and prints what the click opened; with KEY=TEXT, types TEXT into the
     * dialog it opened, presses its positive button and prints what that did.
     */
    public static void clickAndShow(SettingsActivity activity, String argument) throws Exception {
        String[] keyAndText = argument.split("=", 2);
        Dialog before = ShadowDialog.getLatestDialog();
        int toasts = ShadowToast.shownToastCount();
        System.out.println("click " + keyAndText[0] + ":");
        click(activity, keyAndText[0]);
        Intent started = shadowOf(activity).getNextStartedActivity();
        if (started != null) {
            System.out.println("  started activity: " + started.getComponent().flattenToString());
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != before && dialog instanceof AlertDialog && dialog.isShowing()) {
            UpdateScenarios.print("  dialog", (AlertDialog) dialog);
            if (keyAndText.length > 1) {
                type(dialog, keyAndText[1]);
                System.out.println("  typed \"" + keyAndText[1] + "\", positive button pressed, dialog open: " + dialog.isShowing());
            }
        }
        if (ShadowToast.shownToastCount() > toasts) {
            System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    /** The module's preferences file, written out. */
    public static File preferencesFile(SettingsActivity activity) {
        android.preference.PreferenceManager.getDefaultSharedPreferences(activity).edit().commit();
        return new File(activity.getDataDir(), "shared_prefs/" + activity.getPackageName() + "_preferences.xml");
    }

    @Test
    public void run() throws Throwable {
        String joined = System.getProperty("settings.host.args", "");
        String[] arguments = joined.isEmpty() ? new String[0] : joined.split("\n");
        switch (arguments.length > 0 ? arguments[0] : "") {
            case "enable-on":
                UpdateScenarios.enableOn();
                return;
            case "enable-off":
                UpdateScenarios.enableOff();
                return;
            case "update-optional":
                UpdateScenarios.updateOptional();
                return;
            case "update-required":
                UpdateScenarios.updateRequired();
                return;
            case "no-answer":
                UpdateScenarios.noAnswer();
                return;
            case "version-check":
                UpdateScenarios.versionCheck(arguments[1], arguments[2], arguments.length > 3 ? arguments[3] : null);
                return;
            default:
                break;
        }
        SettingsActivity activity = startActivity();
        for (int i = 2; i < arguments.length; i++) {
            clickAndShow(activity, arguments[i]);
        }
        System.out.println("title: " + activity.getActionBar().getTitle());
        ListView list = list(activity);
        for (int i = 0; i < list.getCount(); i++) {
            Preference preference = (Preference) list.getItemAtPosition(i);
            String value = preference instanceof SwitchPreferenceCompat ? " = " + ((SwitchPreferenceCompat) preference).isChecked()
                    : preference instanceof EditTextPreference ? " = " + ((EditTextPreference) preference).getText() : "";
            System.out.println(preference.getClass().getSimpleName() + " " + preference.getKey() + value
                    + "  (" + preference.getTitle() + ")");
        }
        if (arguments.length > 0) {
            View decor = activity.getWindow().getDecorView();
            Bitmap picture = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(picture));
            try (OutputStream out = new FileOutputStream(arguments[0])) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("picture: " + arguments[0]);
        }
        if (arguments.length > 1) {
            Files.copy(preferencesFile(activity).toPath(), new File(arguments[1]).toPath(), StandardCopyOption.REPLACE_EXISTING);
            System.out.println("module preferences: " + arguments[1]);
        }
    }
}
