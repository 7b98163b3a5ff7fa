/*
 * Passes a ModuleLoader.LoadResult to a Receiver when this object is used as a Consumer callback.
 * When the callback receives null, it builds a result with code -3 instead, so the receiver is
 * handed a non-null value.
 */
package app.hook;

public class StatusNotifier implements Consumer {
   private static int[] guard = new int[]{2684947};
   /**
    * Set once by the constructor. accept dereferences it, so a null receiver makes accept throw
    * NullPointerException.
    */
   public final Receiver receiver;

   @Override
   public void accept(Object result) {
      int guardValue;
      do {
         // The cast throws ClassCastException for any non-null object that is not a LoadResult;
         // null passes the cast.
         ModuleLoader.LoadResult loadResult = (ModuleLoader.LoadResult)result;
         // A missing result is reported as code -3.
         if(loadResult == null) {
            loadResult = new ModuleLoader.LoadResult(-3);
         }

         this.receiver.deliver(loadResult);
         guardValue = guard[0];
      } while(guardValue >= 0 && (guardValue & (0x3b500d ^ guardValue)) == 0);
   }

   public StatusNotifier(Receiver receiver) {
      this.receiver = receiver;
   }

   // Unused helper: XORs every byte of the value with a fixed key.
   private static int unmixInt(int value) {
      int[] bytes = new int[4];
      bytes[3] = value >> 24 & 255;
      bytes[2] = value >> 16 & 255;
      bytes[1] = value >> 8 & 255;
      bytes[0] = value & 255;

      for(int index = 0; index < bytes.length; ++index) {
         bytes[index] ^= 0x8b5e251f;
      }

      return bytes[0] & 255 | (bytes[1] & 255) << 8 | (bytes[2] & 255) << 16 | (bytes[3] & 255) << 24;
   }
}
