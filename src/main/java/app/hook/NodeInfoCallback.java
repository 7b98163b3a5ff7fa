/*
 * Declares a single callback that takes a view and an InsetsWrapper and returns an InsetsWrapper,
 * so an implementer can pass the insets for that view through or replace them.
 */
package app.hook;

import android.view.View;

public interface NodeInfoCallback {
    private static int unmaskInt(int value) {
        int[] bytes = new int[4];
        bytes[3] = (value >> 24) & 0xff;
        bytes[2] = (value >> 16) & 0xff;
        bytes[1] = (value >> 8) & 0xff;
        bytes[0] = value & 0xff;
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= 0xed11a770;
        }
        return (bytes[0] & 0xff)
                | (bytes[1] & 0xff) << 8
                | (bytes[2] & 0xff) << 16
                | (bytes[3] & 0xff) << 24;
    }

    InsetsWrapper applyInsets(View view, InsetsWrapper insets);
}
