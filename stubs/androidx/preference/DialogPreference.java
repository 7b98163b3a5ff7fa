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

    public DialogPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        if (attrs != null) {
            dialogTitle = text(attrs, "dialogTitle");
            dialogLayoutResource = attrs.getAttributeResourceValue(ANDROID_NS, "dialogLayout", 0);
        }
    }

    public CharSequence getDialogTitle() {
        return dialogTitle != null ? dialogTitle : getTitle();
    }

    public int getDialogLayoutResource() {
        return dialogLayoutResource;
    }

    @Override
    protected void onClick() {
        if (manager != null) {
            manager.showDialog(this);
        }
    }
}
