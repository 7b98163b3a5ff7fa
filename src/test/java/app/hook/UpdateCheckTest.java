package app.hook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.view.View;

import com.calvazo.fishhelper.SettingsActivity;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowAlertDialog;

import host.DialogScenarios;
import host.FileServer;
import host.RowScenarios;
import host.TargetClassLoader;
import host.UpdateScenarios;

/** The remote config check and module switch, the update offer, the prompt and the version check, through the settings app. */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {
    private File served;
    private FileServer server;

    @Before
    public void serve() throws Exception {
        served = Files.createTempDirectory("served").toFile();
        server = new FileServer(served);
        System.setProperty(ServerSetting.PROPERTY, "http://127.0.0.1:" + server.port());
    }

    @After
    public void stop() {
        System.setProperty(ServerSetting.PROPERTY, "http://127.0.0.1:9");
        server.close();
    }

    /** The name an activation entry is stored under, as UpdateChecker makes it. */
    private static String mark(int start, int end, int xor) {
        return StringDecoder.decode(TargetClassLoader.decoded(UpdateChecker.class, "decodeString", start, end, xor));
    }

    private SharedPreferences prefs(SettingsActivity activity) {
        return activity.getSharedPreferences(activity.getPackageName() + "_preferences", 0);
    }

    private AlertDialog open(JSONObject config) throws Exception {
        UpdateScenarios.serve(served, config.toString());
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        UpdateScenarios.open();
        AlertDialog latest = ShadowAlertDialog.getLatestAlertDialog();
        return latest == before ? null : latest;
    }

    private JSONObject update(boolean required) throws Exception {
        return UpdateScenarios.update(required, server.url("module.apk"));
    }

    @Test
    public void enableOnWritesActivationEntries() throws Exception {
        UpdateScenarios.serve(served, UpdateScenarios.config(true, false, null).toString());
        SharedPreferences prefs = prefs(UpdateScenarios.open());
        assertTrue(prefs.getBoolean(mark(211, 215, -18756), false));
        assertEquals(41, prefs.getInt(mark(199, 203, -25903), 0));
        assertTrue(prefs.getLong(mark(207, 211, -21963), 0) > 0);
    }

    @Test
    public void enableOffRemovesActivationEntries() throws Exception {
        UpdateScenarios.serve(served, UpdateScenarios.config(true, false, null).toString());
        SettingsActivity activity = UpdateScenarios.open();
        UpdateScenarios.serve(served, UpdateScenarios.config(false, false, null).toString());
        UpdateScenarios.open();
        assertFalse(prefs(activity).contains(mark(211, 215, -18756)));
        assertFalse(prefs(activity).contains(mark(199, 203, -25903)));
    }

    @Test
    public void bodyNotAnObjectShowsRetryDialog() throws Exception {
        UpdateScenarios.serve(served, "[]");
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        UpdateScenarios.open();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog != before && dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        assertTrue(DialogScenarios.listener(dialog, "Positive") instanceof ButtonClickListener);
        assertSame(ExitDialogClickListener.EXIT_A, DialogScenarios.listener(dialog, "Negative"));
    }

    @Test
    public void optionalUpdateCanBeDeclined() throws Exception {
        AlertDialog dialog = open(UpdateScenarios.config(true, false, update(false)));
        assertNotNull(dialog);
        assertTrue(DialogScenarios.listener(dialog, "Positive") instanceof AuthTracker);
        assertSame(ExitDialogClickListener.DISMISS, DialogScenarios.listener(dialog, "Negative"));
        assertEquals(View.VISIBLE, dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
    }

    @Test
    public void requiredUpdateHasNoDeclineAndIsNotCancelable() throws Exception {
        AlertDialog dialog = open(UpdateScenarios.config(true, false, update(true)));
        assertNotNull(dialog);
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals(View.GONE, dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
    }

    @Test
    public void promptComesFirstWhenFlaggedThenTheOffer() throws Exception {
        AlertDialog prompt = open(UpdateScenarios.config(true, true, update(false)));
        assertTrue(prompt.isShowing());
        assertFalse(shadowOf(prompt).getMessage().toString().isEmpty());
        prompt.dismiss();
        RowScenarios.idle(Duration.ofSeconds(3));
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(offer != prompt && offer.isShowing());
        assertTrue(DialogScenarios.listener(offer, "Positive") instanceof AuthTracker);
        assertFalse(shadowOf(offer).getTitle().toString().isEmpty());
    }

    @Test
    public void installedTargetOutsideTheServedRangeIsToldOnlyWithBothBounds() throws Exception {
        UpdateScenarios.install("3.10.2");
        UpdateScenarios.serve(served, UpdateScenarios.range(UpdateScenarios.config(true, false, null), "3.9", "3.10.1").toString());
        UpdateScenarios.open();
        assertEquals("3.10.2 [3.9, 3.10.1]", ShadowToast.getTextOfLatestToast());
        for (String lowest : new String[]{"3.9", ""}) {
            UpdateScenarios.serve(served, UpdateScenarios.range(UpdateScenarios.config(true, false, null), lowest, "3.10.2").toString());
            UpdateScenarios.open();
            assertEquals(UpdateScenarios.NOTICE, ShadowToast.getTextOfLatestToast());
        }
    }
}
