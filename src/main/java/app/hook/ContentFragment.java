/*
 * Subclasses FragmentManager, adding only a private static integer helper.
 */
package app.hook;

public class ContentFragment extends androidx.fragment.app.FragmentManager {
    /**
     * The final masks keep only the constant's low byte, 0x84, so each of the four bytes is XORed
     * with it; 0 yields 0x84848484.
     */
    private static int decodeInt(int flowKey) {
              int[] bytes = new int[4];
              bytes[3] = (flowKey >> 24) & 0xFF;
              bytes[2] = (flowKey >> 16) & 0xFF;
              bytes[1] = (flowKey >> 8) & 0xFF;
              bytes[0] = flowKey & 0xFF;
              for (int i = 0; 4 > i; i++) {
                        bytes[i] = bytes[i] ^ 0xABC45384;
              }
              return ((bytes[3] & 0xFF) << 24) | ((bytes[2] & 0xFF) << 16) | ((bytes[1] & 0xFF) << 8) | (bytes[0] & 0xFF);
    }
}
