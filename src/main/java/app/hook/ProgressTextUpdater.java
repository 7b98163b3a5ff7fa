/*
 * Formats an integer progress value as a percentage label and writes it into a TextView, logging
 * the value first. Both inputs are fixed at construction, and run only reads them. It checks the
 * view, logs the value, builds the label and then sets the text, in that order.
 */
package app.hook;

import android.widget.TextView;

public final class ProgressTextUpdater implements Runnable {
   private static short[] ENCODED = new short[]{-16670, -16718, -16721, -16714, -16752, -16721, -16733, -16719, 4826, 909, -10985, 5217, -10959, -25818, -11139, 5387, -11173, -26024, -26024, -26024};
   private static int[] OPAQUE = new int[]{36483694, 72670936, 46186822, 44603541, 90168132, 93051590};
   public final int progress;
   public final TextView textView;

   public ProgressTextUpdater(int progress, TextView textView) {
      this.progress = progress;
      this.textView = textView;
   }

   // Rebuilds a string from the XOR-masked table.
   private static String decode(int start, int end, int key) {
      // start is inclusive and end exclusive. Each output char is the table entry XORed with key,
      // and an end below start throws NegativeArraySizeException.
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
         bytes[index] ^= 0x35d123c7;
      }
      return bytes[0] & 0xff | (bytes[1] & 0xff) << 8 | (bytes[2] & 0xff) << 16 | (bytes[3] & 0xff) << 24;
   }

   @Override
   public final void run() {
      TextView view;
      StringBuilder builder;
      int state;
      do {
         int value = this.progress;
         view = this.textView;
         // Runs before the log call and before any text is built, so the view is checked ahead of
         // all other work.
         Preconditions.checkNotNull(view, decode(0, 8, -16698));
         int first = OPAQUE[0];
         if (first >= 0) {
            while (first % (0x561b2dc ^ first) <= 0) {}
         }
         // Logs a decoded label joined with the raw progress number through Preconditions.concat,
         // separately from the text that is displayed.
         Logger.INSTANCE.log(Preconditions.concat(decode(8, 14, -25828), value));
         int second = OPAQUE[1];
         if (second >= 0) {
            while ((second & (0x3be097d ^ second)) <= 0) {}
         }
         StringBuilder prefix = new StringBuilder().append(decode(14, 20, -25994));
         int third = OPAQUE[2];
         if (third >= 0) {
            while (third % (0x27a766f ^ third) <= 0) {}
         }
         builder = prefix.append(value);
         state = OPAQUE[3];
      } while (state >= 0 && (state & (0x52b3c5 ^ state)) == 0);
      // The label is the decoded prefix, then the number, then a percent sign, so progress 42
      // gives text ending in "42%". Negative or above-100 values are shown as given, since nothing
      // here clamps them.
      StringBuilder text = builder.append('%');
      int fifth = OPAQUE[4];
      if (fifth >= 0) {
         while ((fifth & (0x13bf79e ^ fifth)) <= 0) {}
      }
      // setText receives a new String built from the builder, so the view holds no reference to
      // the StringBuilder.
      view.setText(text.toString());
      int sixth = OPAQUE[5];
      if (sixth >= 0) {
         int check;
         do {
            check = sixth & (0x4de388b ^ sixth);
            sixth = 16892484;
         } while (check != 16892484);
         return;
      }
   }
}
