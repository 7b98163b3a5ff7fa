// Stand-in for the Xposed framework's XSharedPreferences: reads a preferences file of the module
// from inside the host, read-only. <package>_preferences.xml is looked up in the folder that the system
// property xposed.prefs.dir names, else in the package's shared_prefs folder under the data folder.
package de.robv.android.xposed;

import android.content.SharedPreferences;
import android.os.Environment;

import com.android.internal.util.XmlUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class XSharedPreferences implements SharedPreferences {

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

    private synchronized Object get(String key) {
        return map.get(key);
    }

    @Override
    public synchronized Map<String, ?> getAll() {
        return new HashMap<>(map);
    }

    @Override
    public String getString(String key, String defValue) {
        Object v = get(key);
        return v != null ? (String) v : defValue;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Set<String> getStringSet(String key, Set<String> defValues) {
        Object v = get(key);
        return v != null ? (Set<String>) v : defValues;
    }

    @Override
    public int getInt(String key, int defValue) {
        Object v = get(key);
        return v != null ? (Integer) v : defValue;
    }

    @Override
    public long getLong(String key, long defValue) {
        Object v = get(key);
        return v != null ? (Long) v : defValue;
    }

    @Override
    public float getFloat(String key, float defValue) {
        Object v = get(key);
        return v != null ? (Float) v : defValue;
    }

    @Override
    public boolean getBoolean(String key, boolean defValue) {
        Object v = get(key);
        return v != null ? (Boolean) v : defValue;
    }

    @Override
    public synchronized boolean contains(String key) {
        return map.containsKey(key);
    }

    @Override
    public Editor edit() {
        throw new UnsupportedOperationException("read-only");
    }

    @Override
    public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        throw new UnsupportedOperationException("read-only");
    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        throw new UnsupportedOperationException("read-only");
    }
}
