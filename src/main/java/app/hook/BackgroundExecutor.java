/*
 * Supplies the ActivityHolder base with a fixed pool of four worker threads and a lock object, and
 * reports whether the caller is on the Android main thread. The pool gets its threads from the
 * factory built by threadFactory. That factory names each new thread from a decoded format pattern
 * and its own counter.
 */
package app.hook;

import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class BackgroundExecutor extends ActivityHolder {
   public final ExecutorService executor;
   public final Object lock;

   public BackgroundExecutor() {
      this.lock = new Object();
      // Executors.newFixedThreadPool keeps at most four threads alive. Tasks submitted while all
      // four are busy wait in its queue, and the factory creates threads only as tasks arrive.
      this.executor = Executors.newFixedThreadPool(4, threadFactory());
   }

   private static int xorBytes(int value) {
      int[] bytes = new int[4];
      bytes[3] = value >> 24 & 0xff;
      bytes[2] = value >> 16 & 0xff;
      bytes[1] = value >> 8 & 0xff;
      bytes[0] = value & 0xff;
      for (int index = 0; index < bytes.length; index++) {
         bytes[index] ^= 0x19efa463;
      }
      return bytes[0] & 0xff | (bytes[1] & 0xff) << 8 | (bytes[2] & 0xff) << 16 | (bytes[3] & 0xff) << 24;
   }

   private ThreadFactory threadFactory() {
      return new ThreadFactory() {
         private static short[] ENCODED = {-3721, -3740, -3723, -3714, -3767, -3726, -3713, -3739, -3715, -3767, -3713, -3719,
                 -3767, -3789, -3726};
         private static int[] OPAQUE = {60794196};
         // Starts at 0 and is read with getAndIncrement, so concurrent newThread calls from the
         // pool never get the same number.
         public final AtomicInteger threadCounter = new AtomicInteger(0);

         // Rebuilds a string from the XOR-masked table.
         private static String decode(int start, int end, int key) {
            char[] chars = new char[end - start];
            for (int index = 0; index < end - start; index++) {
               chars[index] = (char) (ENCODED[start + index] ^ key);
            }
            return new String(chars);
         }

         private static int xorBytes(int value) {
            int[] bytes = new int[4];
            bytes[3] = value >> 24 & 0xff;
            bytes[2] = value >> 16 & 0xff;
            bytes[1] = value >> 8 & 0xff;
            bytes[0] = value & 0xff;
            for (int index = 0; index < bytes.length; index++) {
               bytes[index] ^= 0x89eef1e8;
            }
            return bytes[0] & 0xff | (bytes[1] & 0xff) << 8 | (bytes[2] & 0xff) << 16 | (bytes[3] & 0xff) << 24;
         }

         @Override
         public Thread newThread(Runnable runnable) {
            Thread thread;
            int state;
            do {
               thread = new Thread(runnable);
               Object[] args = {threadCounter.getAndIncrement()};
               // The decoded text is used as a format pattern with one argument, the counter
               // value, so each thread's name carries its own sequence number.
               thread.setName(String.format(decode(0, 15, -3818), args));
               state = OPAQUE[0];
            } while (state >= 0 && (state & (0x37c875 ^ state)) == 0);
            return thread;
         }
      };
   }

   @Override
   public boolean isMainThread() {
      // Compares thread identity with the thread bound to the main looper, so the result is true
      // only when called on the main thread.
      return Looper.getMainLooper().getThread() == Thread.currentThread();
   }
}
