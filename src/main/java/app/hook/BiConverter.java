/*
 * A function type that combines a P1 and a P2 into an R.
 */
package app.hook;

public interface BiConverter<P1, P2, R> {

    R apply(P1 p1, P2 p2);

    /**
     * XORs each of the four bytes of value with 0x2F, which is the only byte of the constant that
     * survives the 0xFF masks.
     */
    private static int mixInt(int value) {
        final int[] quadruple = new int[4];
        quadruple[3] = (value >> 24) & (0xFF);
        quadruple[2] = (value >> 16) & (0xFF);
        quadruple[1] = (value >> 8) & (0xFF);
        quadruple[0] = (value) & (0xFF);

        for (int i = 0; i < quadruple.length; i++) {
            quadruple[i] ^= 0xDF4A3F2F;
        }


        return ((quadruple[3] & 0xFF) << 24) | ((quadruple[2] & 0xFF) << 16) | ((quadruple[1] & 0xFF) << 8) | ((quadruple[0]) & 0xFF);

    }

}
