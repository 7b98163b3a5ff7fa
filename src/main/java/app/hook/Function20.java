/*
 * Generic interface with twenty parameter types and a result type R that holds only a private
 * static integer helper.
 */
package app.hook;

public interface Function20<P1 , P2 , P3 , P4 , P5 , P6 , P7 , P8 , P9 , P10 , P11 , P12 , P13 , P14 , P15 , P16 , P17 , P18 , P19 , P20, R> {
    /**
     * The masks keep only the constant's low byte, 0x53, so each of the four bytes is XORed with
     * 0x53.
     */
    private static int decodeInt(int flowKey) {
              int[] bytes = new int[4];
              bytes[3] = (flowKey >> 24) & 0xFF;
              bytes[2] = (flowKey >> 16) & 0xFF;
              bytes[1] = (flowKey >> 8) & 0xFF;
              bytes[0] = flowKey & 0xFF;
              for (int i = 0; 4 > i; i++) {
                        bytes[i] = bytes[i] ^ 0xE6979A53;
              }
              return ((bytes[3] & 0xFF) << 24) | ((bytes[2] & 0xFF) << 16) | ((bytes[1] & 0xFF) << 8) | (bytes[0] & 0xFF);
    }
}
