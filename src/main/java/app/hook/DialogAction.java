package app.hook;

import android.content.DialogInterface;

/**
 * The error-report dialog's positive and negative buttons: both only close the dialog.
 */
public final class DialogAction {
    public static final DialogInterface.OnClickListener onPositive = (dialog, which) -> dialog.dismiss();
    public static final DialogInterface.OnClickListener onNegative = (dialog, which) -> dialog.cancel();

    private DialogAction() {
    }
}
