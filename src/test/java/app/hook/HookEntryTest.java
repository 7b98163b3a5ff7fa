package app.hook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Member;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import de.robv.android.xposed.XposedBridge;
import host.XposedHost;

@RunWith(RobolectricTestRunner.class)
public class HookEntryTest {

    /** A module preferences file with the given options. */
    static File prefs(ConfigOption[] options, boolean[] values) throws IOException {
        File file = File.createTempFile("prefs", ".xml");
        try (FileWriter writer = new FileWriter(file)) {
            writer.write("<?xml version='1.0' encoding='utf-8' standalone='yes' ?>\n<map>\n");
            for (int i = 0; i < options.length; i++) {
                writer.write("<boolean name=\"" + options[i].key + "\" value=\"" + values[i] + "\" />\n");
            }
            writer.write("</map>\n");
        }
        return file;
    }

    /** Class#method of each hooked method. */
    public static Set<String> hooked() {
        Set<String> names = new HashSet<>();
        for (Member member : XposedBridge.hookedMethods().keySet()) {
            names.add(member.getDeclaringClass().getSimpleName() + "#" + member.getName());
        }
        return names;
    }

    @Test
    public void entryInstallsTheHooksOfEnabledOptionsOnly() throws Throwable {
        XposedHost.loadModule(prefs(new ConfigOption[]{ConfigOption.SOUND, ConfigOption.PANEL}, new boolean[]{true, false}));
        Set<String> hooked = hooked();
        assertTrue(hooked.contains("SoundPlayer#playScene"));
        assertTrue(hooked.contains("Activity#onCreate"));
        assertFalse(hooked.contains("BottomPanel#initList"));
    }

    @Test
    public void withoutPreferencesAnOptionTakesItsDefault() throws Throwable {
        XposedHost.loadModule(null);
        assertEquals(ConfigOption.PANEL.defaultValue, hooked().contains("BottomPanel#onItemClick"));
    }

    @Test
    public void aFailedClassLookupIsRecordedAndNotThrown() {
        ErrorLogger.buffer.setLength(0);
        assertNull(ActivityResolver.findClass("target.app.Missing", getClass().getClassLoader()));
        assertTrue(ErrorLogger.buffer.toString().contains("target.app.Missing"));
    }
}
