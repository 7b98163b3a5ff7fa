/*
 * Holds a name and a label that are read from and written to JSON. fromJson fills both fields from
 * a JSONObject using optString with a null fallback. toJson writes the fields back through
 * JsonFields.putValue. Each key comes from a slice of the shared encoded table, decoded with its
 * own XOR key. equals and hashCode compare the two fields with null-aware checks, so two objects
 * filled from the same JSON compare equal.
 */
package app.hook;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public class SessionInfo implements BaseStore {
   private static int[] guard = new int[]{30491772, 82215085};
   /**
    * Holds four key strings back to back: entries 0-3 and 4-6 are used for reading, and entries
    * 7-10 and 11-13 for writing. Each slice is decoded with a different key.
    */
   private static short[] encoded = new short[]{-10523, -10518, -10522, -10514, -10667, -10682, -10671, -17069, -17060, -17072, -17064,
           -22757, -22776, -22753};
   /**
    * Null until fromJson sets it. It stays null if the JSON lacks the key.
    */
   public String name;
   public String label;

   @Override
   public void fromJson(JSONObject object) {
      // A missing key gives null rather than an empty string, so equals can tell an absent value
      // from an empty one.
      this.name = object.optString(decodeString(0, 4, -10613), null);
      this.label = object.optString(decodeString(4, 7, -10717), null);
   }

   @Override
   public void toJson(JSONStringer stringer) throws JSONException {
      String ownName = this.name;
      // The name is written first, then the label. Null values are passed on to
      // JsonFields.putValue as they are.
      JsonFields.putValue(stringer, decodeString(7, 11, -17091), ownName);
      int firstGuard = guard[0];
      if(firstGuard >= 0 && firstGuard % (0x63604a ^ firstGuard) == 2039878) {
      }

      String ownLabel = this.label;
      JsonFields.putValue(stringer, decodeString(11, 14, -22675), ownLabel);
      int secondGuard = guard[1];
      if(secondGuard >= 0) {
         int remainder;
         do {
            remainder = secondGuard % (0xcf4fb7 ^ secondGuard);
            secondGuard = 12366227;
         } while(remainder != 12366227);

         return;
      }
   }

   // Decodes a slice of the encoded table by XOR with the given key.
   private static String decodeString(int start, int end, int xorKey) {
      // The slice length is end - start. If end is less than start, the array allocation throws
      // NegativeArraySizeException. If the slice runs past the table, the loop throws
      // ArrayIndexOutOfBoundsException.
      char[] result = new char[end - start];
      for(int i = 0; i < end - start; ++i){
         result[i] = (char) (encoded[start + i] ^ xorKey);
      }
      return new String(result);
   }

   // Unused helper: XORs every byte of the value with a fixed key.
   private static int unmixInt(int value) {
      int[] bytes = new int[4];
      bytes[3] = value >> 24 & 255;
      bytes[2] = value >> 16 & 255;
      bytes[1] = value >> 8 & 255;
      bytes[0] = value & 255;

      for(int index = 0; index < bytes.length; ++index) {
         bytes[index] ^= 0x6a7ee379;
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
         if(SessionInfo.class == otherClass) {
            SessionInfo that = (SessionInfo)other;
            String ownName = this.name;
            // Null-aware name check: two nulls match, and one null returns false before the label
            // is examined.
            if(ownName != null ? !ownName.equals(that.name) : that.name != null) {
               return false;
            }

            String ownLabel = this.label;
            String otherLabel = that.label;
            if(ownLabel != null) {
               result = ownLabel.equals(otherLabel);
            } else if(otherLabel != null) {
               result = false;
            }

            return result;
         }
      }

      return false;
   }

   @Override
   public int hashCode() {
      String ownName = this.name;
      // Combines the two hashes with a multiplier of 31. For example, a null name and a null label
      // give 0 * 31 + 0 = 0.
      int hash = (ownName != null ? ownName.hashCode() : 0) * 31;
      String ownLabel = this.label;
      return hash + (ownLabel != null ? ownLabel.hashCode() : 0);
   }
}
