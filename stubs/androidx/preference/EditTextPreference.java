// Stands in for androidx.preference's EditTextPreference: a text value edited in a dialog, with
// the members the tree uses.
package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class EditTextPreference extends DialogPreference {
    public interface OnBindEditTextListener {
        void onBindEditText(EditText editText);
    }

    public String text;
    public OnBindEditTextListener mOnBindEditTextListener;

    public EditTextPreference(Context context) {
        this(context, null);
    }

    public EditTextPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditTextPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs);
    }

    public EditTextPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        this(context, attrs);
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
        manager.getSharedPreferences().edit().putString(key, text).apply();
        notifyChanged();
    }

    @Override
    protected void onSetInitialValue(String defaultValue) {
        text = manager.getSharedPreferences().getString(key, defaultValue);
    }

    // The row shows the value.
    @Override
    public CharSequence getSummary() {
        return text;
    }
}
