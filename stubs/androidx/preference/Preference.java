// Stands in for androidx.preference's Preference: key, title, default value, the value kept in its
// manager's SharedPreferences and the click; its row is drawn by the framework's own
// android.preference.Preference.
package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class Preference {
    public static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    public Context context;
    public PreferenceManager manager;
    public String key;
    public CharSequence title;
    // The android:defaultValue text; each subclass reads it as its own type.
    public String defaultValue;

    public Preference() {
    }

    public Preference(Context context, AttributeSet attrs) {
        this.context = context;
        key = attrs.getAttributeValue(ANDROID_NS, "key");
        title = text(attrs, "title");
        defaultValue = attrs.getAttributeValue(ANDROID_NS, "defaultValue");
    }

    /** An android: text attribute, a string resource or literal text. */
    public CharSequence text(AttributeSet attrs, String name) {
        int id = attrs.getAttributeResourceValue(ANDROID_NS, name, 0);
        return id != 0 ? context.getText(id) : attrs.getAttributeValue(ANDROID_NS, name);
    }

    public String getKey() {
        return key;
    }

    public CharSequence getTitle() {
        return title;
    }

    public CharSequence getSummary() {
        return null;
    }

    // The value is loaded from the manager's preferences (or the default).
    public void onAttachedToHierarchy(PreferenceManager manager) {
        this.manager = manager;
        onSetInitialValue(defaultValue);
    }

    public void onDetached() {
    }

    protected void onSetInitialValue(String defaultValue) {
    }

    // No change listener is set in this tree, so every new value is taken.
    public boolean callChangeListener(Object newValue) {
        return true;
    }

    protected void onClick() {
    }

    /** A click on the preference's row: its own action, then the fragment hears it. */
    public void performClick() {
        onClick();
        manager.fragment.onPreferenceTreeClick(this);
    }

    /** The shown rows are drawn again. */
    public void notifyChanged() {
        manager.fragment.refresh();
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
