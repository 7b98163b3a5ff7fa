package com.calvazo.fishhelper;

import static host.TargetClassLoader.decoded;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.preference.EditTextPreference;
import androidx.preference.SwitchPreferenceCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.calvazo.fishhelper.bean.PersonInfo;
import com.calvazo.fishhelper.fragment.CustomEditPreference;
import com.calvazo.fishhelper.fragment.EditTaskTimePreference;
import com.calvazo.hookhand.utils.ActiveUtils;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.hook.ActivityLauncher;
import app.hook.CheckToggleView;
import app.hook.ChooseClickListener;
import app.hook.Config;
import app.hook.ConfigOption;
import app.hook.HookEntryTest;
import app.hook.HostContext;
import app.hook.PersonAdapter;
import app.hook.ServerSetting;
import app.hook.StringDecoder;
import app.hook.TitleUpdater;
import de.robv.android.xposed.XC_MethodHook;
import de.robv.android.xposed.XposedBridge;
import de.robv.android.xposed.XposedHelpers;
import host.SettingsHost;
import host.TargetClassLoader;
import host.XposedHost;
import target.app.TargetActivity;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private SettingsActivity activity;

    @Before
    public void open() {
        // The config check finds no server, so it changes nothing here.
        System.setProperty(ServerSetting.PROPERTY, "http://127.0.0.1:1");
        activity = SettingsHost.startActivity();
    }

    @After
    public void close() {
        System.setProperty(ServerSetting.PROPERTY, "http://127.0.0.1:9");
        XposedBridge.clearHooks();
    }

    Object preference(String key) {
        return SettingsHost.list(activity).getItemAtPosition(SettingsHost.position(activity, key));
    }

    @Test
    public void eachOptionHasASwitchAndATogglePassesToTheHookSide() throws Throwable {
        for (ConfigOption option : ConfigOption.values()) {
            assertEquals(option.defaultValue, ((SwitchPreferenceCompat) preference(option.key)).isChecked());
        }
        XposedHost.loadModule(SettingsHost.preferencesFile(activity));
        assertFalse(HookEntryTest.hooked().contains("SoundPlayer#playScene"));
        SettingsHost.click(activity, ConfigOption.SOUND.key);
        assertTrue(((SwitchPreferenceCompat) preference(ConfigOption.SOUND.key)).isChecked());
        XposedHost.loadModule(SettingsHost.preferencesFile(activity));
        assertTrue(HookEntryTest.hooked().contains("SoundPlayer#playScene"));
    }

    Dialog taskTimeDialog() {
        SettingsHost.click(activity, "task_time");
        Object fragment = activity.getFragmentManager().findFragmentByTag(Config.DIALOG_TAG);
        assertTrue(fragment instanceof CustomEditPreference.EditDialogFragment);
        Dialog dialog = ((CustomEditPreference.EditDialogFragment) fragment).mDialog;
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void aMalformedTaskTimeIsRefusedWithAToast() throws Exception {
        Dialog dialog = taskTimeDialog();
        // With one part only, the preference's own message for a wrong count of parts.
        String message = StringDecoder.decode(decoded(EditTaskTimePreference.class, "decodeString", 129, 165, -1462));
        int toasts = ShadowToast.shownToastCount();
        SettingsHost.type(dialog, "abc");
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertNull(((EditTextPreference) preference("task_time")).getText());
    }

    @Test
    public void blankTaskTimeTakesTheDefault() throws Exception {
        Dialog dialog = taskTimeDialog();
        SettingsHost.type(dialog, "   ");
        String defaultValue = StringDecoder.decode(decoded(EditTaskTimePreference.class, "decodeString", 62, 66, -8278));
        assertFalse(dialog.isShowing());
        assertEquals(defaultValue, ((EditTextPreference) preference("task_time")).getText());
        assertEquals(defaultValue, android.preference.PreferenceManager.getDefaultSharedPreferences(activity)
                .getString("task_time", null));
    }

    @Test
    public void theTargetAppEntryOpensTheTargetApp() throws Exception {
        SettingsHost.click(activity, Config.OPEN_TARGET_KEY);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(decoded(ActivityLauncher.class, "decode", 0, 19, -24907), started.getComponent().getPackageName());
        assertEquals(decoded(ActivityLauncher.class, "decode", 19, 67, -17552), started.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Test
    public void withNoCurrentActivityTheTargetAppIsNotOpened() {
        HostContext.activity = null;
        ActivityLauncher.SETTINGS.run();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    String titleAfter(TitleUpdater updater, String title) {
        activity.getActionBar().setTitle(title);
        SettingsActivity.handler.post(updater);
        shadowOf(Looper.getMainLooper()).idle();
        return String.valueOf(activity.getActionBar().getTitle());
    }

    @Test
    public void theTitleShowsTheActivationState() throws Exception {
        String search = decoded(TitleUpdater.class, "decodeString", 6, 8, -23047);
        String off = StringDecoder.decode(decoded(TitleUpdater.class, "decodeString", 8, 20, -25486));
        assertEquals("A" + off + "B", titleAfter(new TitleUpdater(activity, false), "A" + search + "B"));
        // Active: the framework marks the module, the active text is replaced.
        String active = StringDecoder.decode(decoded(TitleUpdater.class, "decodeString", 24, 28, -16902));
        String on = StringDecoder.decode(decoded(TitleUpdater.class, "decodeString", 20, 24, -22983));
        assertEquals("A" + active + "B", titleAfter(new TitleUpdater(activity, true), "A" + active + "B"));
        XposedHelpers.findAndHookMethod(ActiveUtils.class, "isModuleEnabledByXposed", new XC_MethodHook() {
            @Override
            protected void beforeHookedMethod(MethodHookParam param) {
                param.setResult(true);
            }
        });
        assertEquals("A" + on + "B", titleAfter(new TitleUpdater(activity, true), "A" + active + "B"));
    }

    @Test
    public void aUserRowTogglesTheChoiceOrOpensTheProfile() throws Exception {
        PersonInfo user = new PersonInfo("42", "someone", false);
        RecyclerView users = new RecyclerView(activity);
        users.setAdapter(new PersonAdapter(activity, new ArrayList<>(Collections.singletonList(user)), true));
        ViewGroup row = (ViewGroup) users.getChildAt(0);
        CheckToggleView toggle = (CheckToggleView) row.getChildAt(0);
        row.performClick();
        assertTrue(user.isChoose());
        assertTrue(toggle.checked);
        toggle.performClick();
        assertFalse(user.isChoose());

        HostContext.classLoader = new TargetClassLoader(getClass().getClassLoader());
        users.setAdapter(new PersonAdapter(activity, Collections.singletonList(user), false));
        assertEquals(View.GONE, ((ViewGroup) users.getChildAt(0)).getChildAt(0).getVisibility());
        users.getChildAt(0).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(TargetActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getStringExtra(decoded(ChooseClickListener.class, "decodeString", 73, 76, -31358)).endsWith("42"));
        assertFalse(user.isChoose());
    }
}
