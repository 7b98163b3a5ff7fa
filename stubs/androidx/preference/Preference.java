// Stands in for androidx.preference's Preference: key, title, summary, default value, the value
// kept in its manager's SharedPreferences, click and change listeners; its row is drawn by the
// framework's own android.preference.Preference.
package androidx.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class Preference {
    public static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    public interface OnPreferenceClickListener {
        boolean onPreferenceClick(Preference preference);
    }

    public interface OnPreferenceChangeListener {
        boolean onPreferenceChange(Preference preference, Object newValue);
    }

    public Context context;
    public PreferenceManager manager;
    public String key;
    public CharSequence title;
    public CharSequence summary;
    // The android:defaultValue text; each subclass reads it as its own type.
    public String defaultValue;
    public OnPreferenceClickListener clickListener;
    public OnPreferenceChangeListener changeListener;

    public Preference() {
    }

    public Preference(Context context) {
        this.context = context;
    }

    public Preference(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 0);
    }

    public Preference(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public Preference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        this.context = context;
        if (attrs != null) {
            key = attrs.getAttributeValue(ANDROID_NS, "key");
            title = text(attrs, "title");
            summary = text(attrs, "summary");
            defaultValue = attrs.getAttributeValue(ANDROID_NS, "defaultValue");
        }
    }

    /** An android: text attribute, a string resource or literal text. */
    public CharSequence text(AttributeSet attrs, String name) {
        int id = attrs.getAttributeResourceValue(ANDROID_NS, name, 0);
        return id != 0 ? context.getText(id) : attrs.getAttributeValue(ANDROID_NS, name);
    }

    public Context getContext() {
        return context;
    }

    public String getKey() {
        return key;
    }

    public CharSequence getTitle() {
        return title;
    }

    public void setTitle(CharSequence title) {
        this.title = title;
    }

    public CharSequence getSummary() {
        return summary;
    }

    public void setSummary(CharSequence summary) {
        this.summary = summary;
    }

    public void setOnPreferenceClickListener(OnPreferenceClickListener listener) {
        clickListener = listener;
    }

    public void setOnPreferenceChangeListener(OnPreferenceChangeListener listener) {
        changeListener = listener;
    }

    public SharedPreferences getSharedPreferences() {
        return manager == null ? null : manager.getSharedPreferences();
    }

    // onAttachedToHierarchy: the value is loaded from the manager's preferences (or the default).
    public void ۥ۠ۡ(PreferenceManager manager) {
        this.manager = manager;
        onSetInitialValue(defaultValue);
    }

    // onDetached
    public void ۥ۠ۤ() {
    }

    protected void onSetInitialValue(String defaultValue) {
    }

    // callChangeListener: the change listener may refuse the new value.
    public boolean ۥ(Object newValue) {
        return changeListener == null || changeListener.onPreferenceChange(this, newValue);
    }

    public boolean callChangeListener(Object newValue) {
        return ۥ(newValue);
    }

    protected void onClick() {
    }

    /** A click on the preference's row: its own action, then the click listeners. */
    public void performClick() {
        onClick();
        if (clickListener != null && clickListener.onPreferenceClick(this)) {
            return;
        }
        if (manager != null && manager.fragment != null) {
            manager.fragment.onPreferenceTreeClick(this);
        }
    }

    public String getPersistedString(String defaultValue) {
        SharedPreferences prefs = getSharedPreferences();
        return prefs == null || key == null ? defaultValue : prefs.getString(key, defaultValue);
    }

    public boolean getPersistedBoolean(boolean defaultValue) {
        SharedPreferences prefs = getSharedPreferences();
        return prefs == null || key == null ? defaultValue : prefs.getBoolean(key, defaultValue);
    }

    public void persistString(String value) {
        if (manager != null && key != null) {
            manager.commit(manager.getEditor().putString(key, value));
        }
    }

    public void persistBoolean(boolean value) {
        if (manager != null && key != null) {
            manager.commit(manager.getEditor().putBoolean(key, value));
        }
    }

    /** The shown rows are drawn again. */
    public void notifyChanged() {
        if (manager != null && manager.fragment != null) {
            manager.fragment.refresh();
        }
    }

    /** The framework preference that draws this one's row. */
    public android.preference.Preference createShownPreference() {
        return new android.preference.Preference(context);
    }

    /** The row of the preference list, drawn by the framework's preference of the same kind. */
    public View getView(ViewGroup parent) {
        android.preference.Preference shown = createShownPreference();
        shown.setTitle(getTitle());
        shown.setSummary(getSummary());
        return shown.getView(null, parent);
    }
}
