/*
 * Geometry helpers for choosing the next rectangle when moving away from a source rectangle in one
 * of four directions, coded as 17, 33, 66 and 130. The edge tests treat 17 as toward smaller x, 33
 * toward smaller y, 66 toward larger x and 130 toward larger y. Each public method throws
 * IllegalArgumentException for any other code, with a message built by decodeString from the
 * shared encodedChars table. isBetterCandidate ranks two candidates using inBeam and getGap, and
 * isNotBehind and getCenterDistance add further edge and center tests. RectComparator orders items
 * by bounds obtained through a RectProvider.
 */
package app.hook;

import android.graphics.Rect;

import java.util.Comparator;

public class FocusSearch {
    
    /**
     * Holds the exception messages in encoded form. decodeString XORs each entry of a range with
     * that range's key, and the five calls read consecutive 73-entry ranges from 0 to 365, each
     * with its own key, so editing an entry or a key changes the matching message.
     */
    private static short[] encodedChars = {5955, 5966, 5973, 5954, 5956, 5971, 5966, 5960, 5961, 5895, 5962, 5970, 5972, 5971,
            5895, 5957, 5954, 5895, 5960, 5961, 5954, 5895, 5960, 5953, 5895, 5980, 5985, 5992, 5988, 6002, 6004, 6008,
            6002, 6007, 5899, 5895, 5985, 5992, 5988, 6002, 6004, 6008, 5987, 5992, 6000, 5993, 5899, 5895, 5985, 5992,
            5988, 6002, 6004, 6008, 5995, 5986, 5985, 6003, 5899, 5895, 5985, 5992, 5988, 6002, 6004, 6008, 6005, 5998,
            5984, 5999, 6003, 5978, 5897, -15673, -15670, -15663, -15674, -15680, -15657, -15670, -15668, -15667,
            -15741, -15666, -15658, -15664, -15657, -15741, -15679, -15674, -15741, -15668, -15667, -15674, -15741,
            -15668, -15675, -15741, -15656, -15643, -15636, -15648, -15626, -15632, -15620, -15626, -15629, -15729,
            -15741, -15643, -15636, -15648, -15626, -15632, -15620, -15641, -15636, -15628, -15635, -15729, -15741,
            -15643, -15636, -15648, -15626, -15632, -15620, -15633, -15642, -15643, -15625, -15729, -15741, -15643,
            -15636, -15648, -15626, -15632, -15620, -15631, -15638, -15644, -15637, -15625, -15650, -15731, -22197,
            -22202, -22179, -22198, -22196, -22181, -22202, -22208, -22207, -22257, -22206, -22182, -22180, -22181,
            -22257, -22195, -22198, -22257, -22208, -22207, -22198, -22257, -22208, -22199, -22257, -22188, -22167,
            -22176, -22164, -22150, -22148, -22160, -22150, -22145, -22269, -22257, -22167, -22176, -22164, -22150,
            -22148, -22160, -22165, -22176, -22152, -22175, -22269, -22257, -22167, -22176, -22164, -22150, -22148,
            -22160, -22173, -22166, -22167, -22149, -22269, -22257, -22167, -22176, -22164, -22150, -22148, -22160,
            -22147, -22170, -22168, -22169, -22149, -22190, -22271, -22664, -22667, -22674, -22663, -22657, -22680,
            -22667, -22669, -22670, -22724, -22671, -22679, -22673, -22680, -22724, -22658, -22663, -22724, -22669,
            -22670, -22663, -22724, -22669, -22662, -22724, -22681, -22694, -22701, -22689, -22711, -22705, -22717,
            -22711, -22708, -22736, -22724, -22694, -22701, -22689, -22711, -22705, -22717, -22696, -22701, -22709,
            -22702, -22736, -22724, -22694, -22701, -22689, -22711, -22705, -22717, -22704, -22695, -22694, -22712,
            -22736, -22724, -22694, -22701, -22689, -22711, -22705, -22717, -22706, -22699, -22693, -22700, -22712,
            -22687, -22734, -25305, -25302, -25295, -25306, -25312, -25289, -25302, -25300, -25299, -25245, -25298,
            -25290, -25296, -25289, -25245, -25311, -25306, -25245, -25300, -25299, -25306, -25245, -25300, -25307,
            -25245, -25288, -25339, -25332, -25344, -25322, -25328, -25316, -25322, -25325, -25233, -25245, -25339,
            -25332, -25344, -25322, -25328, -25316, -25337, -25332, -25324, -25331, -25233, -25245, -25339, -25332,
            -25344, -25322, -25328, -25316, -25329, -25338, -25339, -25321, -25233, -25245, -25339, -25332, -25344,
            -25322, -25328, -25316, -25327, -25334, -25340, -25333, -25321, -25282, -25235};
    
    /**
     * Returns false unless first overlaps the beam and second does not. In that case it returns
     * true when second is not wholly past the source edge, and always true for 17 and 66. For 33
     * and 130 it returns true only when first's gap is below second's far-edge distance.
     */
    public static boolean isBetterCandidate(int direction, Rect source, Rect first, Rect second) {
      boolean firstInBeam = inBeam(direction, source, first);
      boolean secondInBeam = inBeam(direction, source, second);
      boolean result = false;
      // Only decides when the first rect overlaps the beam and the second does not
      if (!secondInBeam && firstInBeam) {
         String message = decodeString(0, 73, 5927);
         // Becomes 1 only when second lies wholly beyond the source edge it faces. For 130 that
         // means second.top >= source.bottom, and 66, 33 and 17 compare their own opposite edges
         // the same way.
         int secondAhead;
         if (direction != 17) {
            if (direction != 33) {
               if (direction != 66) {
                  if (direction != 130) {
                     throw new IllegalArgumentException(message);
                  }
   
                  if (source.bottom > second.top) {
                     secondAhead = 0;
                  } else {
                     secondAhead = 1;
                  }
               } else if (source.right > second.left) {
                  secondAhead = 0;
               } else {
                  secondAhead = 1;
               }
            } else if (source.top < second.bottom) {
               secondAhead = 0;
            } else {
               secondAhead = 1;
            }
         } else if (source.left < second.right) {
            secondAhead = 0;
         } else {
            secondAhead = 1;
         }
   
         // Here second still reaches back over the source edge, so the in-beam first wins
         // outright.
         if (secondAhead == 0) {
            return true;
         }
         // For 17 and 66, an in-beam first always beats an out-of-beam second without measuring
         // distance. Only 33 and 130 go on to compare first's gap with how far second extends.
         if (direction != 17 && direction != 66) {
            int gap = getGap(direction, source, first);
            int farEdge;
            int nearEdge;
            if (direction != 17) {
               if (direction != 33) {
                  if (direction != 66) {
                     if (direction != 130) {
                        throw new IllegalArgumentException(message);
                     }
   
                     farEdge = second.bottom;
                     nearEdge = source.bottom;
                  } else {
                     farEdge = second.right;
                     nearEdge = source.right;
                  }
               } else {
                  farEdge = source.top;
                  nearEdge = second.top;
               }
            } else {
               farEdge = source.left;
               nearEdge = second.left;
            }
   
            // Example with 130: source bottom 100 and first top 120 give a gap of 20. Second
            // spanning 150 to 300 gives max(1, 300 - 100) = 200, and 20 < 200 returns true. The
            // floor of 1 lets a gap of 0 win even when that distance is zero or negative.
            return gap < Math.max(1, farEdge - nearEdge) ? true : result;
         }
         return true;
      }
   
      return false;
    }

   /**
    * Returns how far rect lies beyond the source edge facing the direction, clamped at 0, so
    * touching or overlapping rectangles give 0. For 66 with source.right 100, rect.left 130 gives
    * 30, and rect.left 90 gives max(0, -10) = 0.
    */
   public static int getGap(int direction, Rect source, Rect rect) {
      int start;
      int end;
      if (direction != 17) {
         if (direction != 33) {
            if (direction != 66) {
               if (direction != 130) {
                  throw new IllegalArgumentException(decodeString(219, 292, -22756));
               }

               start = rect.top;
               end = source.bottom;
            } else {
               start = rect.left;
               end = source.right;
            }
         } else {
            start = source.top;
            end = rect.bottom;
         }
      } else {
         start = source.left;
         end = rect.right;
      }

      return Math.max(0, start - end);
   }
    
    /**
     * Produces end - start chars, each one a table entry from [start, end) XORed with key and cut
     * to 16 bits. If start exceeds end, or end exceeds the table length, array creation or
     * indexing throws.
     */
    private static String decodeString(int start, int end, int key) {
       char[] chars = new char[end - start];
       for (int index = 0; index < end - start; index++) {
          chars[index] = (char) (encodedChars[start + index] ^ key);
       }
       return new String(chars);
    }
    
    /**
     * Each byte is XORed with the whole mask, but only the low 8 bits are kept on reassembly, so
     * only the mask's low byte 0x83 matters. The bytes keep their positions, making the result
     * value ^ 0x83838383.
     */
    private static int unmaskKey(int value) {
     int highest = value >> 24 & 0xFF;
     int high = value >> 16 & 0xFF;
     int low = value >> 8 & 0xFF;
     int lowest = value & 0xFF;
     int mask = 0x5B7A1883;
     int[] bytes = new int[]{lowest, low, high, highest};
     for (int index = 0; index < bytes.length; ++index) {
        bytes[index] ^= mask;
     }
     return (bytes[1] & 0xFF) << 8 | (bytes[0] & 0xFF) | (bytes[2] & 0xFF) << 16 | (bytes[3] & 0xFF) << 24;
    }
    
    public interface Converter<T, V> {
        private static int unmaskKey(int value) {
         int highest = value >> 24 & 0xFF;
         int high = value >> 16 & 0xFF;
         int low = value >> 8 & 0xFF;
         int lowest = value & 0xFF;
         int mask = 0x9820FB41;
         int[] bytes = new int[]{lowest, low, high, highest};
         for (int index = 0; index < bytes.length; ++index) {
            bytes[index] ^= mask;
         }
         return (bytes[1] & 0xFF) << 8 | (bytes[0] & 0xFF) | (bytes[2] & 0xFF) << 16 | (bytes[3] & 0xFF) << 24;
        }
   }

   /**
    * Orders by top ascending, then left, then bottom ascending, then right, returning 0 only when
    * all four edges match. Left and right run descending when mirrored is true, while top and
    * bottom ignore it. Both Rect fields are buffers refilled on every compare, so concurrent
    * compare calls on one instance would overwrite each other's bounds.
    */
   public static class RectComparator<T> implements Comparator<T> {
        private static int[] keys = {5497064, 78246085};
        public final Rect firstRect = new Rect();
        public final Rect secondRect = new Rect();
        public final boolean mirrored;
        /**
         * Gives each item's bounds when compare runs.
         */
        public final RectProvider<T> rectProvider;

        public RectComparator(boolean mirrored, RectProvider<T> rectProvider) {
           this.mirrored = mirrored;
           this.rectProvider = rectProvider;
        }

        private static int unmaskKey(int value) {
           int highest = value >> 24 & 0xFF;
           int high = value >> 16 & 0xFF;
           int low = value >> 8 & 0xFF;
           int lowest = value & 0xFF;
           int mask = 0x2FFF379E;
           int[] bytes = new int[]{lowest, low, high, highest};
           for (int index = 0; index < bytes.length; ++index) {
              bytes[index] ^= mask;
           }
           return (bytes[1] & 0xFF) << 8 | (bytes[0] & 0xFF) | (bytes[2] & 0xFF) << 16 | (bytes[3] & 0xFF) << 24;
        }

        @Override
        public int compare(T first, T second) {
            Rect firstBounds;
            Rect secondBounds;
            int key;
            do {
              firstBounds = this.firstRect;
              secondBounds = this.secondRect;
              this.rectProvider.getRect(first, firstBounds);
              key = keys[0];
            } while (key >= 0 && (key & (0x8FC460 ^ key)) == 0);

            this.rectProvider.getRect(second, secondBounds);
            int check = keys[1];
            if (check >= 0) {
               int remainder;
               do {
                  remainder = check % (0x523FC36 ^ check);
                  check = 772588;
               } while (remainder != 772588);
            }
            byte before = -1;
            if (firstBounds.top < secondBounds.top) {
               return -1;
            } else if (firstBounds.top > secondBounds.top) {
               return 1;
            } else if (firstBounds.left < secondBounds.left) {
               byte order;
               // Example: with equal tops, first.left 10 and second.left 20 return -1 normally,
               // but return 1 when mirrored, placing the further-left item later.
               if (this.mirrored) {
                  order = 1;
               } else {
                  order = before;
               }

               return order;
            } else if (firstBounds.left > secondBounds.left) {
               return !this.mirrored ? 1 : before;
            } else if (firstBounds.bottom < secondBounds.bottom) {
               return -1;
            } else if (firstBounds.bottom > secondBounds.bottom) {
               return 1;
            } else if (firstBounds.right < secondBounds.right) {
               byte order;
               if (this.mirrored) {
                  order = 1;
               } else {
                  order = before;
               }

               return order;
            } else if (firstBounds.right > secondBounds.right) {
               return !this.mirrored ? 1 : before;
            } else {
               return 0;
            }
         }
    }
    
    /**
     * Returns true when rect overlaps the source's span across the direction of travel, counting
     * touching edges as overlap. 17 and 66 reach the final vertical test, and 33 and 130 compare
     * horizontal extents. Example with 66: source top 0 to bottom 100 and rect top 100 give true,
     * while rect top 101 gives false.
     */
    public static boolean inBeam(int direction, Rect source, Rect rect) {
        boolean result = true;
        if (direction != 17) {
           if (direction == 33) {
              return rect.right < source.left || rect.left > source.right ? false : result;
           }
           if (direction != 66) {
              if (direction != 130) {
                 throw new IllegalArgumentException(decodeString(73, 146, -15709));
              }

              return rect.right < source.left || rect.left > source.right ? false : result;
           }
        }

        return rect.bottom < source.top || rect.top > source.bottom ? false : result;
     }
    /**
     * RectComparator calls getRect twice per compare, passing its own reused buffers as out.
     */
    public interface RectProvider<T> {
        void getRect(T item, Rect out);

        private static int unmaskKey(int value) {
         int highest = value >> 24 & 0xFF;
         int high = value >> 16 & 0xFF;
         int low = value >> 8 & 0xFF;
         int lowest = value & 0xFF;
         int mask = 0x57C99608;
         int[] bytes = new int[]{lowest, low, high, highest};
         for (int index = 0; index < bytes.length; ++index) {
            bytes[index] ^= mask;
         }
         return (bytes[1] & 0xFF) << 8 | (bytes[0] & 0xFF) | (bytes[2] & 0xFF) << 16 | (bytes[3] & 0xFF) << 24;
        }
   }

    /**
     * For 130, returns true only when candidate.bottom > source.bottom and source.top is not at or
     * below candidate.top while the source still overlaps it; the other codes mirror this on their
     * own edges. Example: a source spanning 0 to 100 gives true for a candidate at 50 to 150, but
     * false for 0 to 150, since 0 >= 0 and 100 > 0.
     */
    public static boolean isNotBehind(Rect source, Rect candidate, int direction) {
       boolean result = true;
       if (direction != 17) {
          if (direction != 33) {
             if (direction != 66) {
                if (direction != 130) {
                   throw new IllegalArgumentException(decodeString(146, 219, -22225));
                }

                int top = source.top;
                int candidateTop = candidate.top;
                return top >= candidateTop && source.bottom > candidateTop || source.bottom >= candidate.bottom ? false : result;
             }

             int left = source.left;
             int candidateLeft = candidate.left;
             return left >= candidateLeft && source.right > candidateLeft || source.right >= candidate.right ? false : result;
          }

          int bottom = source.bottom;
          int candidateBottom = candidate.bottom;
          return bottom <= candidateBottom && source.top < candidateBottom || source.top <= candidate.top ? false : result;
       }

       int right = source.right;
       int candidateRight = candidate.right;
       return right <= candidateRight && source.left < candidateRight || source.left <= candidate.left ? false : result;
    }
    
    /**
     * Returns the absolute distance between centers across the direction of travel: vertical
     * centers for 17 and 66, horizontal for 33 and 130. Centers use integer halving. Example with
     * 66: source top 0 and height 100 give center 50, rect top 80 and height 40 give center 100,
     * and the result is 50.
     */
    public static int getCenterDistance(int direction, Rect source, Rect rect) {
        if (direction != 17) {
           if (direction != 66) {
              if (direction != 33 && direction != 130) {
                 throw new IllegalArgumentException(decodeString(292, 365, -25277));
              }

              int left = source.left;
              int width = source.width();
              return Math.abs(width / 2 + left - (rect.width() / 2 + rect.left));
           }
        }

        int top = source.top;
        int height = source.height();
        return Math.abs(height / 2 + top - (rect.height() / 2 + rect.top));
     }
}
