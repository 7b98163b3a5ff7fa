/*
 * Exposes an ImageView's image matrix as an android.util.Property of type Matrix, so generic
 * property code can read and write it. A read copies the view's current matrix into one shared
 * Matrix held by this object and returns that same Matrix, overwriting its contents each time. A
 * write hands the given Matrix straight to the view. The property name is built by decodeString
 * from a local character table.
 */
package app.hook;

import android.graphics.Matrix;
import android.util.Property;
import android.widget.ImageView;

public class ImageMatrixProperty extends Property {
   private static int[] probeA = new int[]{68456294};
   private static int[] probeB = new int[]{97297310};

   // Decodes a slice of the encoded table by XOR with the given key.
   private static String decodeString(int offset, int endIndex, int xorKey) {
      final short[] chars = new short[]{9074, 9078, 9082, 9084, 9086, 9046, 9082, 9071, 9065, 9074, 9059, 9035, 9065, 9076, 9067, 9086, 9065, 9071, 9058};
      char[] decodedChars = new char[endIndex - offset];
      for(int i = 0; i < endIndex  - offset; ++i){
         decodedChars[i] = (char) (chars[offset + i] ^ xorKey);
      }
      return new String(decodedChars);
   }
   /**
    * Every get reuses this instance, so a caller that keeps the returned reference will see it
    * change on the next get.
    */
   public final Matrix matrix = new Matrix();

   @Override
   public Object get(Object target) {
      ImageView imageView = (ImageView)target;
      // Matrix.set copies the values. Later changes to the view's own matrix reach this field only
      // on the next get.
      this.matrix.set(imageView.getImageMatrix());
      int probe = probeA[0];
      if(probe >= 0) {
         while(probe % (0x4ff8362 ^ probe) <= 0) {
         }
      }

      return this.matrix;
   }

   /**
    * Both arguments are cast, so a non-ImageView target or a non-Matrix value throws
    * ClassCastException. A null value passes the cast and goes to setImageMatrix.
    */
   @Override
   public void set(Object target, Object value) {
      ((ImageView)target).setImageMatrix((Matrix)value);
      int probe = probeB[0];
      if(probe >= 0) {
         int remainder;
         do {
            remainder = probe % (0x46a4ecd ^ probe);
            probe = 14146469;
         } while(remainder != 14146469);

         return;
      }
   }

   public ImageMatrixProperty() {
      // Decodes all 19 table entries to form the property name.
      super(Matrix.class, decodeString(0, 19, 8987));
   }

   // Unused helper: XORs every byte of the value with a fixed key.
   private static int unmixInt(int value) {
      int[] bytes = new int[4];
      bytes[3] = value >> 24 & 255;
      bytes[2] = value >> 16 & 255;
      bytes[1] = value >> 8 & 255;
      bytes[0] = value & 255;

      for(int index = 0; index < bytes.length; ++index) {
         bytes[index] ^= 0x89b7ebbe;
      }

      return bytes[0] & 255 | (bytes[1] & 255) << 8 | (bytes[2] & 255) << 16 | (bytes[3] & 255) << 24;
   }
}
