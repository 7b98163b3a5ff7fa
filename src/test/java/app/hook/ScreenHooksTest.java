package app.hook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Environment;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import host.RowScenarios;
import host.ScreenScenarios;
import host.XposedHost;
import target.app.BottomPanel;
import target.app.ImageViewerLayout;
import target.app.Request;
import target.app.SaveImageUtils;
import target.app.SoundPlayer;
import target.app.TargetActivity;

@RunWith(RobolectricTestRunner.class)
public class ScreenHooksTest {

    private static void load(ConfigOption option, boolean on) throws Throwable {
        XposedHost.loadModule(HookEntryTest.prefs(new ConfigOption[]{option}, new boolean[]{on}));
    }

    @Test
    public void soundSceneIsSkippedOnlyWhileTheOptionIsOn() throws Throwable {
        load(ConfigOption.SOUND, true);
        ScreenScenarios.sound();
        assertEquals(0, SoundPlayer.played);
        load(ConfigOption.SOUND, false);
        ScreenScenarios.sound();
        assertEquals(1, SoundPlayer.played);
    }

    @Test
    public void aBlankTargetClassNameSkipsTheHookSilently() throws Throwable {
        load(ConfigOption.SOUND, true);
        de.robv.android.xposed.XposedBridge.clearHooks();
        ErrorLogger.buffer.setLength(0);
        DatabaseHolder.adapter.TBSoundPlayerCls = " ";
        new SoundHook().onCancel();
        assertTrue(HookEntryTest.hooked().isEmpty());
        assertEquals("", ErrorLogger.buffer.toString());
    }

    @Test
    public void panelEntriesSaveThePictureAndTheVideo() throws Throwable {
        load(ConfigOption.PANEL, true);
        Activity activity = Robolectric.buildActivity(TargetActivity.class).setup().get();
        BottomPanel panel = ScreenScenarios.panel(activity);
        assertEquals(4, panel.items.size());
        assertEquals(2, RowScenarios.files(Environment.getExternalStorageDirectory()).size());
        assertEquals(1, panel.handledClicks);
    }

    @Test
    public void longPressSavesThePictureAndTapsReachTheViewer() throws Throwable {
        load(ConfigOption.CONTEXT, true);
        Activity activity = Robolectric.buildActivity(TargetActivity.class).setup().get();
        SaveImageUtils.lastSaved = null;
        ImageViewerLayout layout = ScreenScenarios.viewer(activity);
        assertEquals(40, SaveImageUtils.lastBitmap.getWidth());
        assertTrue(SaveImageUtils.lastSaved.exists());
        assertEquals(2, layout.tapListener.singleTaps);
        assertEquals(1, layout.tapListener.doubleTaps);
    }

    @Test
    public void aTapWithNoListenerOnlyReachesTheViewer() throws Throwable {
        load(ConfigOption.CONTEXT, true);
        Activity activity = Robolectric.buildActivity(TargetActivity.class).setup().get();
        ImageViewerLayout layout = new ImageViewerLayout(activity);
        layout.setUp(activity);
        ErrorLogger.buffer.setLength(0);
        ActivityCallback.IMAGEGESTURELISTENER listener = new ActivityCallback().new IMAGEGESTURELISTENER(layout, layout.photo);
        assertFalse(listener.onSingleTapUp(android.view.MotionEvent.obtain(0, 0, 1, 0, 0, 0)));
        assertEquals("", ErrorLogger.buffer.toString());
    }

    @Test
    public void dailyRequestIsSentOncePerDayForAKnownUser() throws Throwable {
        load(ConfigOption.MODULE, true);
        Request.sent.clear();
        ScreenScenarios.daily("");
        assertTrue(Request.sent.isEmpty());
        ScreenScenarios.daily("someone");
        assertEquals(1, Request.sent.size());
    }
}
