package app.hook;

/**
 * Unchecked exception, so throwing it needs no throws clause.
 */
public class AppException extends RuntimeException {
   private static short[] encoded = new short[]{3621, 3594, 3615, 3586, 3613, 3598, 3659, 3598, 3603, 3592, 3598, 3611, 3615, 3586,
           3588, 3589, 3659, 3609, 3598, 3594, 3599, 3659, 3597, 3609, 3588, 3590, 3659, 3594, 3659, 3590, 3586, 3589,
           3586, 3599, 3614, 3590, 3611, 3659, 3597, 3586, 3591, 3598};

   // Decodes a slice of the encoded table by XOR with the given key.
   private static String decodeString(int start, int end, int xorKey) {
      // end must not be below start, or NegativeArraySizeException is thrown. An end past the
      // table throws ArrayIndexOutOfBoundsException.
      char[] result = new char[end - start];
      for(int i = 0; i < end - start; ++i){
         result[i] = (char) (encoded[start + i] ^ xorKey);
      }
      return new String(result);
   }

   /**
    * Uses a fixed message decoded from all 42 table entries with key 3691.
    */
   public AppException() {
      super(decodeString(0, 42, 3691));
   }

   public AppException(String message) {
      super(message);
   }

   // Unused helper: XORs every byte of the value with a fixed key.
   private static int unmixInt(int value) {
      int[] bytes = new int[4];
      bytes[3] = value >> 24 & 255;
      bytes[2] = value >> 16 & 255;
      bytes[1] = value >> 8 & 255;
      bytes[0] = value & 255;

      for(int index = 0; index < bytes.length; ++index) {
         bytes[index] ^= 0xc0518bc2;
      }

      return bytes[0] & 255 | (bytes[1] & 255) << 8 | (bytes[2] & 255) << 16 | (bytes[3] & 255) << 24;
   }
}
