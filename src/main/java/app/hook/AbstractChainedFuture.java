package app.hook;

import java.util.Objects;

import kotlin.jvm.KotlinReflectionNotSupportedError;

public abstract class AbstractChainedFuture extends BaseFuture implements Chained {

   private static int[] guard = new int[]{50766040};

   @Override
   public Chained.Link getLink() {
      Reversible next = getNext();
      // A link whose next is itself would recurse forever, so this throws instead.
      if (next == this) {
         throw new KotlinReflectionNotSupportedError();
      }
      // getNext must return an object that is both Wrapper and Chained, or the casts throw
      // ClassCastException.
      return ((Chained) (Wrapper) next).getLink();
   }

   @Override
   public Object apply(Object input) {
      // Works only when this object is a ReadableRequest. Other subclasses throw
      // ClassCastException.
      return ((ReadableRequest) this).getLink().apply(input);
   }

   @Override
   public Reversible reverse() {
      // Throws NullPointerException if PluginLoader.provider is unset. Otherwise this is returned
      // unchanged.
      Objects.requireNonNull(PluginLoader.provider);
      int guardValue = guard[0];
      if (guardValue >= 0 && guardValue % (0x492b879 ^ guardValue) == 50766040) {
      }
      return this;
   }

   public AbstractChainedFuture(Object receiver, Class owner, String methodName, String signature, int flags) {
      super(receiver, owner, methodName, signature, flags);
   }

   // Unused helper: XORs every byte of the value with a fixed key.
   private static int unmixInt(int value) {
      int[] bytes = new int[4];
      bytes[3] = value >> 24 & 255;
      bytes[2] = value >> 16 & 255;
      bytes[1] = value >> 8 & 255;
      bytes[0] = value & 255;

      for(int index = 0; index < bytes.length; ++index) {
         bytes[index] ^= 0x15bb2290;
      }

      return bytes[0] & 255 | (bytes[1] & 255) << 8 | (bytes[2] & 255) << 16 | (bytes[3] & 255) << 24;
   }
}
