/*
 * Provides a BaseHandler whose onEvent ignores both the store and the data, so dispatching an
 * event to it changes nothing.
 */
package app.hook;

public final class DefaultHandler extends BaseHandler {
    private static int salts = 0xb1ce8a6c;
    /**
     * Reads neither argument, so null for store or data is accepted.
     */
    @Override
    public void onEvent(IdentityStore store, String data) {}
    private static int unmaskTag(int masked) {
        int[] bytes = new int[4];
        bytes[3] = (masked >> 24) & 0xFF;
        bytes[2] = (masked >> 16) & 0xFF;
        bytes[1] = (masked >> 8) & 0xFF;
        bytes[0] = (masked) & 0xFF;
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= salts;
        }
        return (bytes[0] & 0xFF) |
               ((bytes[1] & 0xFF) << 8) |
               ((bytes[2] & 0xFF) << 16) |
               ((bytes[3] & 0xFF) << 24);
    }
}
