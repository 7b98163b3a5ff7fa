/*
 * Declares a get/set pair for one wrapped Drawable, so callers can read or swap the drawable
 * behind an object without knowing its class; the private static helper in an interface needs Java
 * 9 or later.
 */
package app.hook;

import android.graphics.drawable.Drawable;

public interface DrawableWrapper{
    // XORs each byte of v with a fixed key
    private static int mixBytes(int v){
        byte[] bytes = new byte[4];
        bytes[3] = (byte) ((v >> 24) & 0xFF);
        bytes[2] = (byte) ((v >> 16) & 0xFF);
        bytes[1] = (byte) ((v >> 8) & 0xFF);
        bytes[0] = (byte) (v & 0xFF);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= (byte) 0xCD;
        }
        return (bytes[0] & 0xFF) | ((bytes[1] & 0xFF) << 8) |
                ((bytes[2] & 0xFF) << 16) | ((bytes[3] & 0xFF) << 24);
    }
     Drawable getDrawable();

    void setDrawable(Drawable drawable);
}
