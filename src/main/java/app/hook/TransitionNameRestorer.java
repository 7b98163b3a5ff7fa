/*
 * Walks a list of views and maps each view's transition name back through a map. When a view's
 * current name appears as a value in names, the matching key becomes its new name. Views with no
 * transition name are skipped. A view whose name matches no value has null passed as its new name.
 * The registry given to the constructor is not stored.
 */
package app.hook;

import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public class TransitionNameRestorer implements Runnable {
   private static int[] guard = new int[]{2427101};
   /**
    * Raw list of View objects. run casts each element, so an element of any other type throws
    * ClassCastException.
    */
   public final ArrayList views;
   /**
    * Maps the name to restore (key) to the name the view currently carries (value). Keys are cast
    * to String.
    */
   public final Map names;

   @Override
   public void run() {
      restart:
      while(true) {
         // The size is read once per pass, so elements added to the list during the pass are not
         // visited.
         int count = this.views.size();

         for(int index = 0; index < count; ++index) {
            View view = (View)this.views.get(index);
            // Reading the static map makes sure the helper class is initialized.
            WeakHashMap<View, ?> viewMap = ViewSupport.animators;
            String transitionName = ViewSupport.TransitionNames.getTransitionName(view);
            if(transitionName != null) {
               // Find the key whose value is the current transition name.
               Iterator iterator = this.names.entrySet().iterator();
               String originalName;
               while(true) {
                  if(!iterator.hasNext()) {
                     originalName = null;
                     break;
                  }

                  Map.Entry entry = (Map.Entry)iterator.next();
                  if(transitionName.equals(entry.getValue())) {
                     originalName = (String)entry.getKey();
                     break;
                  }
               }

               // Runs even when nothing matched, in which case null is passed as the new name.
               ViewSupport.TransitionNames.setTransitionName(view, originalName);
               int guardValue = guard[0];
               if(guardValue >= 0 && (guardValue & (0x1e79f71 ^ guardValue)) == 0) {
                  continue restart;
               }
            }
         }

         return;
      }
   }

   public TransitionNameRestorer(FragmentTransitionImpl registry, ArrayList views, Map names) {
      this.views = views;
      this.names = names;
   }

   // Unused helper: XORs every byte of the value with a fixed key.
   private static int unmixInt(int value) {
      int[] bytes = new int[4];
      bytes[3] = value >> 24 & 255;
      bytes[2] = value >> 16 & 255;
      bytes[1] = value >> 8 & 255;
      bytes[0] = value & 255;

      for(int index = 0; index < bytes.length; ++index) {
         bytes[index] ^= 0x58037ee5;
      }

      return bytes[0] & 255 | (bytes[1] & 255) << 8 | (bytes[2] & 255) << 16 | (bytes[3] & 255) << 24;
   }
}
