/*
 * Reads the delegate's endIconView, isEndIconChecked and fadeInAnim fields directly when the
 * animation ends. Its effect therefore depends on the delegate's state at that moment, not when
 * the listener was made.
 */
package app.hook;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.textfield.DropdownMenuEndIconDelegate;

/**
 * Acts for one DropdownMenuEndIconDelegate. When its animation finishes, it applies the checked
 * state and then starts the owner's next animator.
 */
public class EndAnimationListener extends AnimatorListenerAdapter {
   private static int[] guards = new int[]{57955335, 78474606};
   public final DropdownMenuEndIconDelegate owner;

   /**
    * Only stores the delegate and reads nothing from it, so later changes to its fields still take
    * effect when the animation ends.
    */
   public EndAnimationListener(DropdownMenuEndIconDelegate owner) {
      this.owner = owner;
   }

   private static int xorBytes(int value) {
      int[] bytes = new int[4];
      bytes[3] = value >> 24 & 0xff;
      bytes[2] = value >> 16 & 0xff;
      bytes[1] = value >> 8 & 0xff;
      bytes[0] = value & 0xff;
      for (int index = 0; index < bytes.length; index++) {
         bytes[index] ^= 0xbecb2ae7;
      }
      return bytes[0] & 0xff | (bytes[1] & 0xff) << 8 | (bytes[2] & 0xff) << 16 | (bytes[3] & 0xff) << 24;
   }

   @Override
   public void onAnimationEnd(Animator animator) {
      DropdownMenuEndIconDelegate target = this.owner;
      // isEndIconChecked is read at end time, not at construction. The icon takes whatever checked
      // state the delegate holds when the animation stops, and this is applied before the fade-in
      // animator starts.
      target.endIconView.setChecked(target.isEndIconChecked);
      int state = guards[0];
      if (state >= 0) {
         int check;
         do {
            check = state % (0x9fcddc ^ state);
            state = 57955335;
         } while (check != 57955335);
      }
      this.owner.fadeInAnim.start();
      int next = guards[1];
      if (next >= 0) {
         int check;
         do {
            check = next & (0x1a8a9d3 ^ next);
            next = 67453996;
         } while (check != 67453996);
         return;
      }
   }
}
