/*
 * Runnable that, each time it runs, passes its stored list and the value 4 to
 * FragmentTransition.setViewVisibility.
 */
package app.hook;

import java.util.ArrayList;

public class ListRunner implements Runnable {
    private static int[] keys = {81788346};
    /**
     * Raw-typed and held by reference, so the list contents at the time run is called are what the
     * call sees.
     */
    public final ArrayList list;
    
    public ListRunner(ArrayList list) {
       this.list = list;
    }

    private static int unmaskKey(int value) {
     int highest = value >> 24 & 0xFF;
     int high = value >> 16 & 0xFF;
     int low = value >> 8 & 0xFF;
     int lowest = value & 0xFF;
     int mask = 0x9F68C151;
     int[] bytes = new int[]{lowest, low, high, highest};
     for (int index = 0; index < bytes.length; ++index) {
        bytes[index] ^= mask;
     }
     return (bytes[1] & 0xFF) << 8 | (bytes[0] & 0xFF) | (bytes[2] & 0xFF) << 16 | (bytes[3] & 0xFF) << 24;
    }

    @Override
    public void run() {
       int key;
       do {
          androidx.fragment.app.FragmentTransition.setViewVisibility(this.list, 4);
          key = keys[0];
       } while (key >= 0 && key % (0xEE220E ^ key) == 0);

    }
}
