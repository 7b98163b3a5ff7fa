/*
 * Overrides createSink from SuppressedExceptionHandler so that each call builds a new
 * ThreadLocalRandomSource.
 */
package app.hook;

public class ProviderFactory extends SuppressedExceptionHandler {
   // Unused helper: XORs every byte of the value with a fixed key.
   private static int unmixInt(int value) {
      int[] bytes = new int[4];
      bytes[3] = value >> 24 & 255;
      bytes[2] = value >> 16 & 255;
      bytes[1] = value >> 8 & 255;
      bytes[0] = value & 255;

      for(int index = 0; index < bytes.length; ++index) {
         bytes[index] ^= 0x9f5fba1a;
      }

      return bytes[0] & 255 | (bytes[1] & 255) << 8 | (bytes[2] & 255) << 16 | (bytes[3] & 255) << 24;
   }

   /**
    * Nothing is cached; every call allocates a new instance.
    */
   @Override
   public RandomSource createSink() {
      return new ThreadLocalRandomSource();
   }
}
