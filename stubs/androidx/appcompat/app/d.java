// Stands in for appcompat's AlertDialog (R8 name d): only its Builder (R8 name a) with the params it
// fills; create() makes the dialog (AlertDialog, on the framework's) from them.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class d {
    public static class a {
        // P
        public final AlertController.b ۥ = new AlertController.b();
        public Context context;
        public CharSequence title;
        public View view;
        public CharSequence negativeButtonText;
        public DialogInterface.OnClickListener negativeButtonListener;

        public a() {
        }

        public a(Context context) {
            this.context = context;
        }

        public AlertDialog create() {
            final AlertDialog dialog = new AlertDialog(context);
            final AlertController.b p = ۥ;
            dialog.setTitle(title);
            if (p.ۥ۟ۨ != null) {
                ListView list = new ListView(context);
                list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, p.ۥ۟ۨ));
                list.setChoiceMode(p.ۥۣ۠ ? ListView.CHOICE_MODE_SINGLE : ListView.CHOICE_MODE_NONE);
                if (p.ۥ۠ۤ >= 0) {
                    list.setItemChecked(p.ۥ۠ۤ, true);
                }
                list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View item, int position, long id) {
                        if (p.ۥ۠۟ != null) {
                            p.ۥ۠۟.onClick(dialog, position);
                        }
                    }
                });
                dialog.setView(list);
            } else if (view != null) {
                dialog.setView(view);
            }
            if (p.ۥۣ۟ != null) {
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, p.ۥۣ۟, p.ۥ۟ۤ);
            }
            if (negativeButtonText != null) {
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, negativeButtonText, negativeButtonListener);
            }
            return dialog;
        }
    }
}
