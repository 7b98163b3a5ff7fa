/*
 * Runnable that does one of two jobs chosen by mode, reading its three Object fields as different
 * types in each. Mode 0 treats them as two Buttons and a CharSequence: it enables both buttons,
 * skipping the second when null, and sets the first button's text. Any other mode treats them as a
 * numeric String, a Bounds and a String. It then picks the item after the selected one in
 * bounds.items and passes it to Bounds.setCurrent.
 */
package app.hook;

import android.widget.Button;

import java.util.Iterator;

public final class Updater implements Runnable {
        private static int[] codes = {68517559, 92036031, 7810378, 65861590, 95916675};
        public final int mode;
        public final Object first;
        public final Object second;
        public final Object third;
        
        /**
         * Argument types must match mode, since run casts each field and a mismatch throws
         * ClassCastException.
         */
        public Updater(Object button1, Object button2, Object text, int mode) {
           this.mode = mode;
           this.first = button1;
           this.second = button2;
           this.third = text;
        }

        @Override
        public final void run() {
          while (true) {
             switch (this.mode) {
                case 0: {
                   Button button = (Button)this.first;
                   Button button2 = (Button)this.second;
                   CharSequence text = (CharSequence)this.third;
                   int state = Config.state;
                   button.setEnabled(true);
                   int enableCode = codes[0];
                   if (enableCode >= 0 && enableCode % (0x5DA1577 ^ enableCode) == 0) {
                      continue;
                   }

                   if (button2 != null) {
                      button2.setEnabled(true);
                      int secondCode = codes[1];
                   }

                   button.setText(text);
                   int textCode = codes[2];
                   if (textCode >= 0 && textCode % (0x2AC7D90 ^ textCode) == 0) {
                      continue;
                   }
                   return;
                }
                default: {
                   String versionCode = (String)this.first;
                   Bounds bounds = (Bounds)this.second;
                   String selectedVersion = (String)this.third;
                   // A null bounds fails here, before the string is parsed.
                   Preconditions.checkNotNull(bounds, decodeString(0, 6, -18800));
                   int checkCode = codes[3];
                   if (checkCode >= 0 && checkCode % (0x5BE55F2 ^ checkCode) == 65861590) {}
                   // parseInt throws NumberFormatException for text that is not a base-10 int. A
                   // value of 0 skips the search and leaves nextVersion null, so Bounds.setCurrent
                   // receives null.
                   int number = Integer.parseInt(versionCode);
                   String nextVersion = null;
                   // Picks the entry after the selected one, or the first when none matches
                   if (number != 0) {
                      Iterator<String> iterator = bounds.items.iterator();
                      int index = 0;

                      while (true) {
                         if (!iterator.hasNext()) {
                            index = -1;
                            break;
                         }

                         if (Preconditions.equal(iterator.next(), selectedVersion)) {
                            break;
                         }

                         ++index;
                      }

                      // Example with items [a, b, c]: selected b gives index 1 and picks c.
                      // Selected c gives nextIndex 3, which is not below size 3, so the result is
                      // null. An unmatched value gives -1, so nextIndex 0 picks a, or null if the
                      // list is empty.
                      int nextIndex = index + 1;
                      if (nextIndex < bounds.items.size()) {
                         nextVersion = bounds.items.get(nextIndex);
                      }
                   }

                   Bounds.setCurrent(bounds, nextVersion);
                   int doneCode = codes[4];
                   if (doneCode >= 0 && doneCode % (0x194E6AE ^ doneCode) == 26484310) {}
                   return;
                }
             }
          }

       }

        private static String decodeString(int start, int end, int key) {
           char[] chars = new char[end - start];
           for (int index = 0; index < end - start; index++) {
              chars[index] = (char) (encodedStrings[start + index] ^ key);
           }
           return new String(chars);
        }
        private static int unmaskKey(int value) {
         int highest = value >> 24 & 0xFF;
         int high = value >> 16 & 0xFF;
         int low = value >> 8 & 0xFF;
         int lowest = value & 0xFF;
         int mask = 0xDF3EEDC3;
         int[] bytes = new int[]{lowest, low, high, highest};
         for (int index = 0; index < bytes.length; ++index) {
            bytes[index] ^= mask;
         }
         return (bytes[1] & 0xFF) << 8 | (bytes[0] & 0xFF) | (bytes[2] & 0xFF) << 16 | (bytes[3] & 0xFF) << 24;
        }
        private static short[] encodedStrings = {-18716, -18696, -18695, -18717, -18764, -18784};
    }
