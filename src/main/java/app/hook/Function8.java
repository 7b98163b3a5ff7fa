package app.hook;

public interface Function8<P1, P2, P3, P4, P5, P6, P7, P8, R> {
   // Unused helper: XORs every byte of the value with a fixed key.
   private static int unmixInt(int value) {
      int[] bytes = new int[4];
      bytes[3] = value >> 24 & 255;
      bytes[2] = value >> 16 & 255;
      bytes[1] = value >> 8 & 255;
      bytes[0] = value & 255;

      // Only the low byte of the key affects the result, since each byte is masked back to 8 bits.
      for(int index = 0; index < bytes.length; ++index) {
         bytes[index] ^= 0x497efe32;
      }

      return bytes[0] & 255 | (bytes[1] & 255) << 8 | (bytes[2] & 255) << 16 | (bytes[3] & 255) << 24;
   }
}
