// Stand-in for the Xposed framework's XSharedPreferences: reads a preferences file of the module
// from inside the host, read-only. <package>_preferences.xml is looked up in the folder that the system
// property xposed.prefs.dir names, else in the package's shared_prefs folder under the data folder.
package de.robv.android.xposed;

import android.os.Environment;

import com.android.internal.util.XmlUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class XSharedPreferences {

    private final File file;
    private Map<String, Object> map = Collections.emptyMap();

    public XSharedPreferences(String packageName) {
        file = new File(System.getProperty("xposed.prefs.dir",
                new File(Environment.getDataDirectory(), "data/" + packageName + "/shared_prefs").getPath()),
                packageName + "_preferences.xml");
        reload();
    }

    @SuppressWarnings("unchecked")
    public synchronized void reload() {
        if (!file.canRead()) {
            map = Collections.emptyMap();
            return;
        }
        try (InputStream in = new FileInputStream(file)) {
            HashMap<String, ?> read = XmlUtils.readMapXml(in);
            map = read != null ? (Map<String, Object>) read : Collections.emptyMap();
        } catch (Exception e) {
            XposedBridge.log(e);
            map = Collections.emptyMap();
        }
    }

    @SuppressWarnings("unchecked")
    private synchronized <T> T get(String key, T defValue) {
        Object v = map.get(key);
        return v != null ? (T) v : defValue;
    }

    public String getString(String key, String defValue) {
        return get(key, defValue);
    }

    public Set<String> getStringSet(String key, Set<String> defValues) {
        return get(key, defValues);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return get(key, defValue);
    }
}
