/*
 * Handles a click on a dialog's button bar with one of two actions, chosen by an index fixed at
 * construction. Index 0 runs the dialog's resultSource callback if one is set and then always
 * dismisses. Any other index dismisses only when the dialog's dismissCheck is absent or returns
 * true. Each listener is bound to one dialog and one index, so each button gets its own instance.
 */
package app.hook;

import kotlin.jvm.functions.Function0;

import android.view.View;

public final class DialogButtonClickListener implements View.OnClickListener {
    /**
     * Only 0 selects the result path; every other value, negatives included, takes the default
     * branch.
     */
    public final int index;
    public final ButtonBarDialogBase dialog;

    public DialogButtonClickListener(ButtonBarDialogBase dialog, int index) {
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0: {
                ButtonBarDialogBase dialog = this.dialog;
                // Fails fast if the listener was built with a null dialog; the message text comes
                // from this class's data table.
                Preconditions.checkNotNull(dialog, StringDecoder.decode(decrypt(0, 8, -29674)));
                Function0<Placeholder> callback = dialog.resultSource;

                if (callback != null) {
                    callback.invoke();
                }

                // Dismissal comes after the callback, so the callback runs while the dialog is
                // still showing; if the callback throws, the dialog stays open.
                dialog.dismiss();
                return;
            }

            default: {
                ButtonBarDialogBase dialog = this.dialog;
                Preconditions.checkNotNull(dialog, StringDecoder.decode(decrypt(0, 8, -29674)));
                Function0<Boolean> canDismiss = dialog.dismissCheck;

                // A missing check counts as permission to dismiss; a check that returns false
                // keeps the dialog open.
                if (canDismiss == null || canDismiss.invoke()) {
                    dialog.dismiss();
                }
            }
        }
    }

    private static short data[] = {
        -29613, -29583, -29613, -29577, -29615, -29658, -29586, -29632
    };
    private static int salts = 0x172bbd7e;

    // XOR-decodes a slice of data with the given key
    private static String decrypt(int start, int end, int key) {
        // Each output char is data[start + i] XOR key, cut to 16 bits. end must not be below start
        // and must not exceed data's length, or the allocation or the index throws.
        char[] result = new char[end - start];
        for (int i = 0; i < end - start; i++) {
            result[i] = (char) (data[start + i] ^ key);
        }
        return new String(result);
    }
    private static int unmaskKey(int masked) {
        int[] bytes = new int[4];
        bytes[3] = (masked >> 24) & 0xFF;
        bytes[2] = (masked >> 16) & 0xFF;
        bytes[1] = (masked >> 8) & 0xFF;
        bytes[0] = (masked) & 0xFF;
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= salts;
        }
        return (bytes[0] & 0xFF) |
               ((bytes[1] & 0xFF) << 8) |
               ((bytes[2] & 0xFF) << 16) |
               ((bytes[3] & 0xFF) << 24);
    }
}
