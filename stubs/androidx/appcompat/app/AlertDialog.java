// Stands in for appcompat's AlertDialog (R8 name d, whose Builder d.a makes it): the framework's
// android.app.AlertDialog does the work.
package androidx.appcompat.app;

import android.content.Context;

public class AlertDialog extends android.app.AlertDialog {
    public AlertDialog(Context context) {
        super(context);
    }
}
