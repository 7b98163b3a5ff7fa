/*
 * Click listener that switches the selector mode of the MaterialCalendar it was built with: a
 * click while calendarSelector is 2 sets it to 1, and a click while it is 1 sets it to 2.
 */
package app.hook;

import android.view.View;

public class ToggleClickListener implements View.OnClickListener {
    private static int[] keys = {77169975, 40434977};
    public final com.google.android.material.datepicker.MaterialCalendar picker;

    @Override
    public void onClick(View view) {
      int key;
      do {
        com.google.android.material.datepicker.MaterialCalendar current = this.picker;
        int selector = current.calendarSelector;
        // Toggles between selector modes 1 and 2
        if (selector != 2) {
           if (selector == 1) {
              current.setSelector(2);
              int secondKey = keys[1];
           }
           // Selector values other than 1 or 2 leave the picker unchanged. A switch from 1 to 2
           // also returns here, so each click moves the mode exactly one step.
           return;
        }
        current.setSelector(1);
        key = keys[0];
      } while (key >= 0 && (key & (0x5298E0 ^ key)) == 0);

    }

   public ToggleClickListener(com.google.android.material.datepicker.MaterialCalendar picker) {
       this.picker = picker;
    }

      private static int unmaskKey(int value) {
       int highest = value >> 24 & 0xFF;
       int high = value >> 16 & 0xFF;
       int low = value >> 8 & 0xFF;
       int lowest = value & 0xFF;
       int mask = 0xF1DA56EA;
       int[] bytes = new int[]{lowest, low, high, highest};
       for (int index = 0; index < bytes.length; ++index) {
          bytes[index] ^= mask;
       }
       return (bytes[1] & 0xFF) << 8 | (bytes[0] & 0xFF) | (bytes[2] & 0xFF) << 16 | (bytes[3] & 0xFF) << 24;
      }
}
