// Stands in for androidx.preference's EditTextPreference: a text value edited in a dialog, with
// the minified members the tree uses.
package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class EditTextPreference extends DialogPreference {
    // OnBindEditTextListener
    public interface a {
        void onBindEditText(EditText editText);
    }

    public String text;
    // mOnBindEditTextListener
    public a ۥۣۡ;

    public EditTextPreference(Context context) {
        this(context, null);
    }

    public EditTextPreference(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 0);
    }

    public EditTextPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public EditTextPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
        persistString(text);
        notifyChanged();
    }

    @Override
    protected void onSetInitialValue(String defaultValue) {
        text = getPersistedString(defaultValue);
    }

    // The row shows the value where the XML gives no summary.
    @Override
    public CharSequence getSummary() {
        return summary != null ? summary : text;
    }
}
