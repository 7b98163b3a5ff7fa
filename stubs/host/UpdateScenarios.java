// Host-side scenarios of the settings app's remote config check: the stand-in FileServer answers the
// module's request with a config (module enabled or not, an update offered, optional or required,
// behind a prompt, a supported range of target versions) or not at all, and the settings app opens.
// The config's keys are the module's own decode output (through StringDecoder where the module reads
// them through it), taken at run time; its values are the host's own.
package host;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;

import com.calvazo.fishhelper.SettingsActivity;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Map;

import app.hook.DialogAction;
import app.hook.ExitDialogClickListener;
import app.hook.MessageInfo;
import app.hook.ServerSetting;
import app.hook.StringDecoder;
import app.hook.UpdateChecker;
import app.hook.UpdateTask;

import static org.robolectric.Shadows.shadowOf;

public final class UpdateScenarios {

    private UpdateScenarios() {
    }

    /** The server switches the module on: the activation entries are written, the title update runs. */
    public static void enableOn() throws Throwable {
        run(true, false, null);
    }

    /** The server switches the module on, then off: the activation entries are written, then removed. */
    public static void enableOff() throws Throwable {
        run(true, false, null);
        System.out.println("-- the server now answers off, the settings app opens again");
        run(false, false, null);
    }

    /** An optional update behind the prompt: the prompt, then the offer with two buttons; the download. */
    public static void updateOptional() throws Throwable {
        run(true, true, false);
    }

    /** A required update: the offer with one button, not cancelable; the download. */
    public static void updateRequired() throws Throwable {
        run(true, false, true);
    }

    /** No answer (nothing served): the blocking dialog with its two buttons, none pressed. */
    public static void noAnswer() throws Throwable {
        run(null, false, null);
    }

    /** The config serves the range lowest to highest; the target app at version installed is on the device unless null. */
    public static void versionCheck(String lowest, String highest, String installed) throws Throwable {
        if (installed != null) {
            install(installed);
        }
        run(true, false, null, lowest, highest);
    }

    /** The stand-in device gets the target app, under the package name the module's check asks for. */
    public static void install(String versionName) {
        PackageInfo info = new PackageInfo();
        info.packageName = TargetClassLoader.decoded(UpdateChecker.class, "decodeString", 180, 199, -19692);
        info.versionName = versionName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /**
     * The config: enable flag, a remote value, the prompt's title and text, the supported target range
     * 1.0 to 99.0, the notice, a code, prompt flag, closing flag off, a 2 s lock, the update block (or none).
     */
    public static JSONObject config(boolean enabled, boolean prompt, JSONObject update) throws Exception {
        JSONObject config = new JSONObject();
        config.put(key(112, 113, 8269), enabled);
        config.put(key(113, 120, 4881), "remote-data");
        config.put(field(160, 176, 3848), "Before you update");
        config.put(field(220, 236, 4345), "Read the notes of the new version first.");
        range(config, "1.0", "99.0");
        config.put(field(384, 400, 8311), NOTICE);
        config.put(field(444, 460, 1087), "code-1");
        config.put(key(492, 502, 571), prompt);
        config.put(key(502, 512, 916), false);
        config.put(key(512, 522, 7396), 2);
        if (update != null) {
            config.put(key(522, 532, 8191), update);
        }
        return config;
    }

    /** The text of the config's notice. */
    public static final String NOTICE = "Notice from the config server";

    /** The config with the lowest and highest supported target version. */
    public static JSONObject range(JSONObject config, String lowest, String highest) throws Exception {
        return config.put(field(280, 292, 3528), lowest).put(field(332, 344, 3280), highest);
    }

    /** An update block: allowed, version 9.0 (code 9999), the download address, a link, title, text, a 2 s lock. */
    public static JSONObject update(boolean required, String downloadUrl) throws Exception {
        JSONObject update = new JSONObject();
        update.put(key(532, 533, 6948), true);
        update.put(key(533, 534, 959), required);
        update.put(key(534, 536, 5565), "9.0");
        update.put(key(559, 561, 7120), 9999);
        update.put(key(561, 563, 9738), downloadUrl);
        update.put(field(595, 599, 2945), downloadUrl + ".notes");
        update.put(field(631, 639, 9354), "Version 9.0");
        update.put(field(675, 683, 1961), required ? "This version is required." : "A new version is ready.");
        update.put(key(709, 713, 4962), 2);
        return update;
    }

    /** Writes the body at the path of the module's own config address under the served folder. */
    public static void serve(File served, String body) throws Exception {
        FileServer.write(served, TargetClassLoader.decoded(UpdateChecker.class, "decodeString", 57, 128, -18317), body);
    }

    /** A key as MessageInfo decodes it itself. */
    public static String key(int start, int end, int xor) {
        return TargetClassLoader.decoded(MessageInfo.class, "decode", start, end, xor);
    }

    /** A key that MessageInfo reads through StringDecoder, as the module's own call gives it. */
    public static String field(int start, int end, int xor) {
        return StringDecoder.decode(key(start, end, xor));
    }

    /** Starts the settings app and waits until its config check has ended, then runs what it posted. */
    public static SettingsActivity open() throws InterruptedException {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        await(UpdateChecker.class);
        return activity;
    }

    /** Waits for the worker threads running the class, then runs the main looper over the next 3 s. */
    public static void await(Class<?> worker) throws InterruptedException {
        Thread.sleep(200);
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            for (StackTraceElement frame : thread.getStackTrace()) {
                if (thread != Thread.currentThread() && frame.getClassName().equals(worker.getName())) {
                    thread.join();
                    break;
                }
            }
        }
        RowScenarios.idle(Duration.ofSeconds(3));
    }

    private static void run(Boolean enabled, boolean prompt, Boolean required) throws Throwable {
        run(enabled, prompt, required, "1.0", "99.0");
    }

    private static void run(Boolean enabled, boolean prompt, Boolean required, String lowest, String highest)
            throws Throwable {
        File served = Files.createTempDirectory("served").toFile();
        String earlier = System.getProperty(ServerSetting.PROPERTY, "http://127.0.0.1:9");
        try (FileServer server = new FileServer(served)) {
            System.setProperty(ServerSetting.PROPERTY, "http://127.0.0.1:" + server.port());
            Files.write(new File(served, "module-9.0.apk").toPath(), new byte[]{'P', 'K', 3, 4});
            if (enabled != null) {
                JSONObject update = required == null ? null : update(required, server.url("module-9.0.apk"));
                serve(served, range(config(enabled, prompt, update), lowest, highest).toString());
            }
            // The stand-in device's id, which the check stores with the activation entries.
            Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID,
                    "0123456789abcdef");
            SettingsActivity activity = open();
            SharedPreferences prefs = activity.getSharedPreferences(activity.getPackageName() + "_preferences", 0);
            for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
                System.out.println("pref: " + visible(entry.getKey()) + " = " + entry.getValue());
            }
            System.out.println("title: " + activity.getTitle());
            System.out.println("toasts: " + ShadowToast.shownToastCount() + ", the latest: " + ShadowToast.getTextOfLatestToast());
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            if (dialog == null || !dialog.isShowing()) {
                System.out.println("dialog: none");
                return;
            }
            if (prompt) {
                print("prompt", dialog);
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
                RowScenarios.idle(Duration.ofSeconds(3));
                dialog = ShadowAlertDialog.getLatestAlertDialog();
            }
            print("dialog", dialog);
            if (required != null) {
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
                await(UpdateTask.class);
                File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                        "module-9.0.apk");
                System.out.println("saved: " + saved + " (" + saved.length() + " bytes)");
                System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            }
        } finally {
            System.setProperty(ServerSetting.PROPERTY, earlier);
        }
    }

    /** The text with control characters shown as escapes (the entry names the second layer gives). */
    public static String visible(String text) {
        StringBuilder builder = new StringBuilder();
        for (char c : text.toCharArray()) {
            builder.append(c < ' ' || c > '~' && c < 0xa0 ? String.format("\\u%04x", (int) c) : String.valueOf(c));
        }
        return builder.toString();
    }

    /** Prints the dialog's title, message and each shown button with what it does. */
    public static void print(String name, AlertDialog dialog) throws Exception {
        System.out.println(name + ": " + shadowOf(dialog).getTitle() + ", cancelable " + shadowOf(dialog).isCancelable());
        System.out.println(name + " message: " + shadowOf(dialog).getMessage());
        for (String which : new String[]{"Positive", "Neutral", "Negative"}) {
            Button button = dialog.getButton(which.equals("Positive") ? AlertDialog.BUTTON_POSITIVE
                    : which.equals("Neutral") ? AlertDialog.BUTTON_NEUTRAL : AlertDialog.BUTTON_NEGATIVE);
            if (button.getVisibility() == View.VISIBLE) {
                Object listener = DialogScenarios.listener(dialog, which);
                String kind = listener instanceof ExitDialogClickListener
                        ? "ExitDialogClickListener code " + ((ExitDialogClickListener) listener).code
                                + (((ExitDialogClickListener) listener).code == 1 ? " (closes)" : " (ends the process, not pressed)")
                        : listener == null || listener == DialogAction.onPositive || listener == DialogAction.onNegative
                                ? "closes the dialog" : listener.getClass().getSimpleName();
                System.out.println(name + " button " + which.toLowerCase() + ": " + button.getText()
                        + (button.isEnabled() ? "" : " (locked)") + ", " + kind);
            }
        }
    }
}
