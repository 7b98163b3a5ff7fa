/*
 * Callback contract with three notifications about a single view: attached, detached and recycled.
 * The interface's private static helper is not visible to implementers, which only need to provide
 * these three methods.
 */
package app.hook;

import android.view.View;

public interface ViewCallback {

    private static int scramble(int n) {
        int[] bytes = new int[4];
        bytes[3] = (n >> 24) & 0xFF;
        bytes[2] = (n >> 16) & 0xFF;
        bytes[1] = (n >> 8 ) & 0xFF;
        bytes[0] = n & 0xFF;
        for (int index = 0; index < bytes.length; index++) {
            bytes[index] = bytes[index] ^ 0x4c99fc41;
        }
        return bytes[0] & 0xFF |
                (bytes[1] & 0xFF) << 8 |
                (bytes[2] & 0xFF) << 16 |
                (bytes[3] & 0xFF) << 24;
    }

    void onViewAttached(View view);

    void onViewDetached(View view);

    void onViewRecycled(View view);
}
