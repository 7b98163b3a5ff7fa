/*
 * A click listener that has no effect: its constructor ignores the CheckToggleView it is given,
 * and onClick does nothing.
 */
package app.hook;

import android.view.View;

public class NoOpClickListener implements View.OnClickListener {

    public NoOpClickListener(CheckToggleView checkToggleView) {
    }

    private static int maskBytes(int i) {
        int[] bytes = new int[4];
        bytes[3] = (i >> 24) & 255;
        bytes[2] = (i >> 16) & 255;
        bytes[1] = (i >> 8) & 255;
        bytes[0] = i & 255;
        for (int j = 0; j < bytes.length; j++) {
            bytes[j] = bytes[j] ^ 0x8b7d99db;
        }
        return ((bytes[0] & 255) | ((bytes[1] & 255) << 8)) | ((bytes[2] & 255) << 16) | ((bytes[3] & 255) << 24);
    }

    /**
     * The view is never read, so this returns at once for any argument, including null.
     */
    @Override
    public void onClick(View view) {
    }
}
