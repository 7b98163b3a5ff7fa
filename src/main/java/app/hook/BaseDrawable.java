/*
 * Abstract Drawable base that declares no abstract methods of its own, so subclasses still
 * implement Drawable's draw, setAlpha, setColorFilter and getOpacity; it only adds a private
 * byte-XOR helper.
 */
package app.hook;

import android.graphics.drawable.Drawable;

public abstract class BaseDrawable extends Drawable{
    // XORs each byte of v with a fixed key
    private static int mixBytes(int v){
        byte[] bytes = new byte[4];
        bytes[3] = (byte) ((v >> 24) & 0xFF);
        bytes[2] = (byte) ((v >> 16) & 0xFF);
        bytes[1] = (byte) ((v >> 8) & 0xFF);
        bytes[0] = (byte) (v & 0xFF);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= (byte) 0xDC;
        }
        return (bytes[0] & 0xFF) | ((bytes[1] & 0xFF) << 8) |
                ((bytes[2] & 0xFF) << 16) | ((bytes[3] & 0xFF) << 24);
    }
}
