// Stands in for appcompat's AlertController: only its AlertParams (R8 name b) fields the tree writes.
package androidx.appcompat.app;

import android.content.DialogInterface;

public class AlertController {
    public static class b {
        // mItems, mOnClickListener, mCheckedItem, mIsSingleChoice, mPositiveButtonText, mPositiveButtonListener
        public CharSequence[] ۥ۟ۨ;
        public DialogInterface.OnClickListener ۥ۠۟;
        public int ۥ۠ۤ;
        public boolean ۥۣ۠;
        public CharSequence ۥۣ۟;
        public DialogInterface.OnClickListener ۥ۟ۤ;
    }
}
