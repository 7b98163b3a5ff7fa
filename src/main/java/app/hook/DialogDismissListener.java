/*
 * Dismiss listener that passes a message's update value to a config object when a dialog closes,
 * after checking that both references stored at construction are non-null.
 */
package app.hook;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    /**
     * Character data for the two strings passed to the null checks below: slices 0–6 and 6–13,
     * each decoded with its own key.
     */
    private static short[] encodedChars = {-23438, -23442, -23441, -23435, -23518, -23498, -28599, -28658, -28670, -28669, -28661, -28668, -28662};

    // Decodes encodedChars[start, end) by XOR with the given key.
    private static String decodeString(int start, int end, int key) {
            StringBuilder sb = new StringBuilder(end - start);
        for (int i = 0; i < end - start; i++) {
            sb.append((char) (encodedChars[start + i] ^ key));
        }
        return sb.toString();
    }

    public final Config config;
    public final MessageInfo message;

    public DialogDismissListener(
            final Config config,
            final MessageInfo message) {
        this.config = config;
        this.message = message;
    }

    @Override
    public final void onDismiss(final DialogInterface dialog) {
        final Config config = this.config;
        final MessageInfo message = this.message;
        // The checks run at dismissal, not in the constructor, so a null config or message is only
        // reported when the dialog closes.
        Preconditions.checkNotNull(config, decodeString(0, 6, -23546));
        Preconditions.checkNotNull(message, decodeString(6, 13, -28563));
        config.onDialogDismissed(message.update);
    }

}
