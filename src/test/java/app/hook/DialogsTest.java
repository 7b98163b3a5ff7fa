package app.hook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.text.Spanned;
import android.view.View;

import com.microsoft.appcenter.crashes.Crashes;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import de.robv.android.xposed.XposedBridge;
import host.DialogScenarios;
import host.FileServer;
import target.app.TargetActivity;

/** The remote announcement card and the error report dialog. */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    private Activity activity;
    private File served;
    private FileServer server;

    @Before
    public void open() throws Exception {
        XposedBridge.clearHooks();
        activity = Robolectric.buildActivity(TargetActivity.class).setup().get();
        HostContext.context = activity.getApplicationContext();
        HostContext.activity = activity;
        served = Files.createTempDirectory("served").toFile();
        server = new FileServer(served);
        System.setProperty(ServerSetting.PROPERTY, "http://127.0.0.1:" + server.port());
        ErrorLogger.buffer.setLength(0);
        Crashes.getInstance().handledErrors.clear();
    }

    @After
    public void close() {
        System.setProperty(ServerSetting.PROPERTY, "http://127.0.0.1:9");
        server.close();
        ErrorLogger.buffer.setLength(0);
    }

    /** Runs the announcement fetch as ResourceRequest starts it, then what it posted. */
    private Dialog fetch(ResourceRequest request) {
        Dialog before = ShadowDialog.getLatestDialog();
        new LoaderTask(request, activity, 2).run();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog latest = ShadowDialog.getLatestDialog();
        return latest == before ? null : latest;
    }

    @Test
    public void announcementShowsOncePerNumberWithLockedButtons() throws Exception {
        DialogScenarios.writeNotice(served, DialogScenarios.announcement(1, 41, "See https://example.org/a now"));
        ResourceRequest request = new ResourceRequest();
        LinkMessageCard card = (LinkMessageCard) fetch(request);
        assertTrue(card.isShowing());
        assertEquals("Notice", ((ButtonBarDialogBase) card).message.toString());
        assertFalse(shadowOf(card).isCancelable());
        Spanned text = (Spanned) card.linkView.getText();
        ClickableLinkSpan[] links = text.getSpans(0, text.length(), ClickableLinkSpan.class);
        assertEquals(1, links.length);
        assertEquals("https://example.org/a", links[0].url);
        CharSequence label = new LinkMessageCard(activity, "t", "m").secondButton.getText();
        assertFalse(card.secondButton.isEnabled());
        assertFalse(card.firstButton.isEnabled());
        assertEquals(View.VISIBLE, card.firstButton.getVisibility());
        assertEquals(View.GONE, card.thirdButton.getVisibility());
        assertEquals(41, PrefsStore.instance.getPrefs().getInt(request.name, 0));

        links[0].onClick(card.linkView);
        assertEquals("https://example.org/a", shadowOf(activity).getNextStartedActivity().getDataString());

        // The countdown (CountdownRunner, PageLabelTask, LoaderTask action 4) unlocks both buttons.
        long end = System.currentTimeMillis() + 5000;
        while (!card.secondButton.isEnabled() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(card.secondButton.isEnabled());
        assertTrue(card.firstButton.isEnabled());
        assertEquals(label, card.secondButton.getText());

        card.secondButton.performClick();
        assertFalse(card.isShowing());
        assertEquals(null, fetch(request));
    }

    @Test
    public void bodyThatIsNotAnObjectShowsNoCard() throws Exception {
        DialogScenarios.writeNotice(served, "[1, 2, 3]");
        assertEquals(null, fetch(new ResourceRequest()));
    }

    @Test
    public void loggedFailureOpensErrorReportAndReachesCrashService() throws Exception {
        RuntimeException failure = new RuntimeException("hook failed");
        ErrorLogger.log(failure);
        new ErrorReportHook().onActivity(activity);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertTrue(shadowOf(dialog).getMessage().toString().contains("hook failed"));
        // The module's versionName and versionCode, as its manifest gives them.
        assertTrue(shadowOf(dialog).getMessage().toString().contains("1.0-1"));
        assertSame(DialogAction.onPositive, DialogScenarios.listener(dialog, "Positive"));
        assertSame(DialogAction.onNegative, DialogScenarios.listener(dialog, "Negative"));
        // The neutral button ends the process: checked, never pressed.
        Object neutral = DialogScenarios.listener(dialog, "Neutral");
        assertTrue(((ExitDialogClickListener) neutral).code != 1);
        assertEquals(1, Crashes.getInstance().handledErrors.size());
        assertSame(failure, Crashes.getInstance().handledErrors.get(0).exceptionModelBuilder.throwable);

        RuntimeException noFrames = new RuntimeException("no frames");
        noFrames.setStackTrace(new StackTraceElement[0]);
        ErrorLogger.log(noFrames);
        assertEquals(noFrames.toString(), ErrorLogger.buffer.toString());
    }

    @Test
    public void nothingLoggedNoErrorReport() {
        Dialog before = ShadowDialog.getLatestDialog();
        new ErrorReportHook().onActivity(activity);
        assertSame(before, ShadowDialog.getLatestDialog());
        assertEquals(0, Crashes.getInstance().handledErrors.size());
    }
}
