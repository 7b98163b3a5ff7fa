// Stands in for appcompat's AlertDialog (R8 name d): only its Builder (R8 name a) with the params it
// fills; create() makes the dialog (AlertDialog, on the framework's) from them.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class d {
    public static class a {
        // P
        public final AlertController.b ۥ = new AlertController.b();
        public Context context;
        public CharSequence title;
        public View view;
        public CharSequence negativeButtonText;
        public DialogInterface.OnClickListener negativeButtonListener;

        public a(Context context) {
            this.context = context;
        }

        public AlertDialog create() {
            AlertDialog dialog = new AlertDialog(context);
            dialog.setTitle(title);
            dialog.setView(view);
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, ۥ.ۥۣ۟, ۥ.ۥ۟ۤ);
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, negativeButtonText, negativeButtonListener);
            return dialog;
        }
    }
}
