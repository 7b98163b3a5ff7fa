/*
 * Generic interface with five type parameters that declares no abstract method. Its only member is
 * a private static helper that XORs each byte of an int with 0x0D, the low byte of its mask.
 */
package app.hook;

public interface QuadFunction<P1, P2, P3, P4, R> {
    
    private static int unmaskKey(int value) {
     int highest = value >> 24 & 0xFF;
     int high = value >> 16 & 0xFF;
     int low = value >> 8 & 0xFF;
     int lowest = value & 0xFF;
     int mask = 0x49091A0D;
     int[] bytes = new int[]{lowest, low, high, highest};
     for (int index = 0; index < bytes.length; ++index) {
        bytes[index] ^= mask;
     }
     return (bytes[1] & 0xFF) << 8 | (bytes[0] & 0xFF) | (bytes[2] & 0xFF) << 16 | (bytes[3] & 0xFF) << 24;
    }
}
