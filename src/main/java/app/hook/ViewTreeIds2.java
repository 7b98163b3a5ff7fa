/*
 * Copies the app resource id view_tree_view_model_store_owner into a static final field when the
 * class is initialized.
 */
package app.hook;

import com.calvazo.fishhelper.R;

public final class ViewTreeIds2 {
   public static final int view_tree_view_model_store_owner;

   static {
      // The value is assigned in a static block, so the field is not a compile-time constant. It
      // is read from R at class initialization instead of being copied into callers at build time.
      view_tree_view_model_store_owner = R.id.view_tree_view_model_store_owner;
   }

   // Unused helper: XORs every byte of the value with a fixed key.
   private static int unmixInt(int value) {
      int[] bytes = new int[4];
      bytes[3] = value >> 24 & 255;
      bytes[2] = value >> 16 & 255;
      bytes[1] = value >> 8 & 255;
      bytes[0] = value & 255;

      for(int index = 0; index < bytes.length; ++index) {
         bytes[index] ^= 0x6afe3358;
      }

      return bytes[0] & 255 | (bytes[1] & 255) << 8 | (bytes[2] & 255) << 16 | (bytes[3] & 255) << 24;
   }
}
