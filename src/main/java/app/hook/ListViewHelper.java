/*
 * AutoScrollListener subclass bound to one ListView: the constructor hands the view to the
 * superclass and also keeps it in a final field typed as ListView. A private helper XORs each byte
 * of an int with the low byte of its mask.
 */
package app.hook;

import android.widget.ListView;

public class ListViewHelper extends AutoScrollListener {
    
    public final ListView listView;
    
    public ListViewHelper(ListView listView) {
       super(listView);
       this.listView = listView;
    }

    private static int unmaskKey(int value) {
     int highest = value >> 24 & 0xFF;
     int high = value >> 16 & 0xFF;
     int low = value >> 8 & 0xFF;
     int lowest = value & 0xFF;
     int mask = 0xED121926;
     int[] bytes = new int[]{lowest, low, high, highest};
     for (int index = 0; index < bytes.length; ++index) {
        bytes[index] ^= mask;
     }
     return (bytes[1] & 0xFF) << 8 | (bytes[0] & 0xFF) | (bytes[2] & 0xFF) << 16 | (bytes[3] & 0xFF) << 24;
    }

}
