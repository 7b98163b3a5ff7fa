// Stands in for androidx.preference's DialogPreference: a click asks the fragment for its dialog,
// whose title and content layout the XML gives.
package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;

public class DialogPreference extends Preference {
    public CharSequence dialogTitle;
    public int dialogLayoutResource;

    public DialogPreference() {
    }

    public DialogPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        dialogTitle = text(attrs, "dialogTitle");
        dialogLayoutResource = attrs.getAttributeResourceValue(ANDROID_NS, "dialogLayout", 0);
    }

    @Override
    protected void onClick() {
        manager.fragment.onDisplayPreferenceDialog(this);
    }
}
