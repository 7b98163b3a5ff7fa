/*
 * Callback interface that reports a changed Rect through onRectChanged and also holds a private
 * static integer helper.
 */
package app.hook;

import android.graphics.Rect;

public interface RectListener {
    private static int decodeInt(int flowKey) {
              int[] bytes = new int[4];
              bytes[3] = (flowKey >> 24) & 0xFF;
              bytes[2] = (flowKey >> 16) & 0xFF;
              bytes[1] = (flowKey >> 8) & 0xFF;
              bytes[0] = flowKey & 0xFF;
              for (int i = 0; 4 > i; i++) {
                        // After masking, each byte is XORed with the constant's low byte, 0xB7.
                        bytes[i] = bytes[i] ^ 0xE2393BB7;
              }
              return ((bytes[3] & 0xFF) << 24) | ((bytes[2] & 0xFF) << 16) | ((bytes[1] & 0xFF) << 8) | (bytes[0] & 0xFF);
    }

    void onRectChanged(Rect currentFill);
}
