// Host-side scenarios for the module's dialogs in the target app: the remote announcement
// card served by the stand-in FileServer, and the error report dialog after a failed hook.
package host;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Message;
import android.text.Spanned;
import android.widget.Button;

import com.microsoft.appcenter.crashes.Crashes;
import com.microsoft.appcenter.crashes.HandledErrorTask;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;

import app.hook.ButtonBarDialogBase;
import app.hook.ClickableLinkSpan;
import app.hook.DatabaseHolder;
import app.hook.LinkMessageCard;
import app.hook.LoaderTask;
import app.hook.PrefsStore;
import app.hook.ResourceRequest;
import app.hook.ServerSetting;
import app.hook.SoundPlayerLoader;
import target.app.TargetActivity;

import static org.robolectric.Shadows.shadowOf;

public final class DialogScenarios {

    private DialogScenarios() {
    }

    /**
     * The server serves an announcement (number 7, buttons locked for 3 seconds); a target screen
     * opens, the card shows and counts down, a link is clicked, the card is closed; a second screen
     * opens and the card does not show again.
     */
    public static void notice() throws Throwable {
        File served = Files.createTempDirectory("served").toFile();
        String earlier = System.getProperty(ServerSetting.PROPERTY, "http://127.0.0.1:9");
        try (FileServer server = new FileServer(served)) {
            System.setProperty(ServerSetting.PROPERTY, "http://127.0.0.1:" + server.port());
            writeNotice(served, announcement(3, 7, "Read https://example.org/notes first."));
            UpdateScenarios.await(LoaderTask.class);
            Dialog before = ShadowDialog.getLatestDialog();
            Activity activity = openTargetScreen();
            Dialog shown = ShadowDialog.getLatestDialog();
            if (shown == before || !(shown instanceof LinkMessageCard)) {
                System.out.println("card shown: no");
                return;
            }
            LinkMessageCard card = (LinkMessageCard) shown;
            System.out.println("card shown: " + card.isShowing() + ", cancelable: " + shadowOf(card).isCancelable());
            System.out.println("title: " + ((ButtonBarDialogBase) card).message);
            Spanned text = (Spanned) card.linkView.getText();
            System.out.println("text: " + text);
            ClickableLinkSpan[] links = text.getSpans(0, text.length(), ClickableLinkSpan.class);
            for (ClickableLinkSpan link : links) {
                System.out.println("link: " + link.url);
            }
            printButtons(card);
            CharSequence last = null;
            long end = System.currentTimeMillis() + 6000;
            while (System.currentTimeMillis() < end) {
                RowScenarios.idle(Duration.ZERO);
                CharSequence label = card.secondButton.getText() + (card.secondButton.isEnabled() ? " enabled" : " locked");
                if (!label.toString().equals(String.valueOf(last))) {
                    System.out.println("countdown: " + label);
                    last = label;
                }
                if (card.secondButton.isEnabled()) {
                    break;
                }
                Thread.sleep(100);
            }
            printButtons(card);
            links[0].onClick(card.linkView);
            Intent started = shadowOf(activity).getNextStartedActivity();
            System.out.println("link click started: " + started.getAction() + " " + started.getData());
            String name = new ResourceRequest().name;
            System.out.println("recorded: " + name + " = " + PrefsStore.instance.getPrefs().getInt(name, 0));
            card.secondButton.performClick();
            System.out.println("card closed: " + !card.isShowing());
            openTargetScreen();
            Dialog latest = ShadowDialog.getLatestDialog();
            System.out.println("card shown again: " + (latest != card && latest instanceof LinkMessageCard));
        } finally {
            System.setProperty(ServerSetting.PROPERTY, earlier);
        }
    }

    /**
     * The start names a sound player method that the target app lacks, so installing that hook
     * fails; a target screen opens and the error report shows. Its buttons are listed, never pressed.
     */
    public static void error() throws Throwable {
        String method = DatabaseHolder.adapter.mTBSoundPlayerClsPlayScene;
        DatabaseHolder.adapter.mTBSoundPlayerClsPlayScene = method + "Gone";
        SoundPlayerLoader.INSTANCE.invoke();
        DatabaseHolder.adapter.mTBSoundPlayerClsPlayScene = method;
        int sent = Crashes.getInstance().handledErrors.size();
        openTargetScreen();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        System.out.println("error dialog shown: " + dialog.isShowing());
        UpdateScenarios.print("error dialog", dialog);
        for (HandledErrorTask report : Crashes.getInstance().handledErrors.subList(sent, Crashes.getInstance().handledErrors.size())) {
            System.out.println("crash service keeps handled error: " + report.exceptionModelBuilder.throwable
                    + " id " + report.errorId + " properties " + report.properties);
        }
    }

    /** A JSON answer whose keys are taken at run time from LoaderTask's own decode calls. */
    public static String announcement(int lockSeconds, int number, String text) throws Exception {
        JSONObject object = new JSONObject();
        object.put(loaderString(124, 129, -23106), false);
        object.put(loaderString(129, 134, -17779), "Notice");
        object.put(loaderString(134, 139, -24190), text);
        object.put(loaderString(139, 143, -19212), false);
        object.put(loaderString(143, 147, -18304), true);
        object.put(loaderString(147, 148, -20337), false);
        object.put(loaderString(148, 152, -24354), lockSeconds);
        object.put(loaderString(152, 153, -17683), number);
        return object.toString();
    }

    /** Writes the body at the path of the announcement's address under the served folder. */
    public static void writeNotice(File served, String body) throws Exception {
        FileServer.write(served, loaderString(24, 96, -23649), body);
    }

    /** Opens a target screen and waits until the module's announcement fetch has ended. */
    public static Activity openTargetScreen() throws InterruptedException {
        Activity activity = Robolectric.buildActivity(TargetActivity.class).setup().get();
        UpdateScenarios.await(LoaderTask.class);
        return activity;
    }

    private static String loaderString(int start, int end, int key) {
        return TargetClassLoader.decoded(LoaderTask.class, "decode", start, end, key);
    }

    /**
     * The listener an AlertDialog button carries (its AlertController's message object), null when
     * the button only closes the dialog.
     */
    public static Object listener(AlertDialog dialog, String which) throws Exception {
        Field alert = AlertDialog.class.getDeclaredField("mAlert");
        alert.setAccessible(true);
        Object controller = alert.get(dialog);
        Field message = controller.getClass().getDeclaredField("mButton" + which + "Message");
        message.setAccessible(true);
        Message sent = (Message) message.get(controller);
        return sent == null ? null : sent.obj;
    }

    private static void printButtons(ButtonBarDialogBase card) {
        for (Button button : new Button[]{card.firstButton, card.secondButton, card.thirdButton}) {
            System.out.println("button " + button.getText() + ": " + (button.getVisibility() == 0 ? "visible" : "gone")
                    + (button.isEnabled() ? ", enabled" : ", locked"));
        }
    }
}
