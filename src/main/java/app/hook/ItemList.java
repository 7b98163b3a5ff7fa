/*
 * Wraps a list of IdentityStore items and gives it value equality. Two ItemList objects are equal
 * when they have exactly the same class and their lists are equal or both null, and hashCode
 * follows the same rule.
 */
package app.hook;

import java.util.List;

public class ItemList {
   /**
    * May be null. A null list is not equal to an empty list: null hashes to 0, while an empty list
    * hashes to 1.
    */
   public List<IdentityStore> items;

   // Unused helper: XORs every byte of the value with a fixed key.
   private static int unmixInt(int value) {
      int[] bytes = new int[4];
      bytes[3] = value >> 24 & 255;
      bytes[2] = value >> 16 & 255;
      bytes[1] = value >> 8 & 255;
      bytes[0] = value & 255;

      for(int index = 0; index < bytes.length; ++index) {
         bytes[index] ^= 0xe2369003;
      }

      return bytes[0] & 255 | (bytes[1] & 255) << 8 | (bytes[2] & 255) << 16 | (bytes[3] & 255) << 24;
   }

   @Override
   public boolean equals(Object other) {
      boolean result = true;
      if(this == other) {
         return true;
      }

      if(other != null) {
         Class otherClass = other.getClass();
         // Comparing exact classes means an instance of a subclass is never equal to an ItemList,
         // which keeps equals symmetric.
         if(ItemList.class == otherClass) {
            ItemList that = (ItemList)other;
            List<IdentityStore> ownItems = this.items;
            List<IdentityStore> otherItems = that.items;
            // If both lists are null, result stays true. If only one is null, the result is false.
            if(ownItems != null) {
               result = ownItems.equals(otherItems);
            } else if(otherItems != null) {
               result = false;
            }

            return result;
         }
      }

      return false;
   }

   @Override
   public int hashCode() {
      List<IdentityStore> ownItems = this.items;
      // Agrees with equals: equal lists give equal hashes, and a null list hashes to 0.
      return ownItems != null ? ownItems.hashCode() : 0;
   }
}
