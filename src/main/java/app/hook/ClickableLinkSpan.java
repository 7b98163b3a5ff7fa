/*
 * Makes a clickable text span that, on tap, passes its stored url and the tapped view to a
 * callback, and draws its text green and underlined with no shadow.
 */
package app.hook;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public final class ClickableLinkSpan extends ClickableSpan {
    /**
     * Character data read through decodeString in four slices, 0–8, 8–16, 16–18 and 18–20, each
     * with its own key.
     */
    private static short[] encodedChars = {2366, 2332, 2316, 2359, 2355, 2362, 2374, 2374, 1392, 1379, 1383, 1363, 1393, 1349, 1407, 1295, -16554, -16618, 128, 151};

    // Decodes encodedChars[start, end) by XOR with the given key.
    private static String decodeString(int start, int end, int key) {
            StringBuilder sb = new StringBuilder(end - start);
        for (int i = 0; i < end - start; i++) {
            sb.append((char) (encodedChars[start + i] ^ key));
        }
        return sb.toString();
    }

    public final String url;

    /**
     * The handler to invoke when the link is clicked.
     */
    public final BiConverter<String, View, Placeholder> callback;

    public ClickableLinkSpan(String url, BiConverter<? super String, ? super View, Placeholder> callback) {
        // Both decode calls run on every construction, before any field is set.
        StringDecoder.decode(decodeString(0, 8, 2427));
        StringDecoder.decode(decodeString(8, 16, 1330));
        this.url = url;
        // The cast is unchecked, but the callback accepts supertypes of String and View, so
        // calling it with those exact types is sound.
        this.callback = (BiConverter<String, View, Placeholder>) callback;
    }

    @Override
    public void onClick(View view) {
        Preconditions.checkNotNull(view, decodeString(16, 18, -16602));
        callback.apply(url, view);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        Preconditions.checkNotNull(ds, decodeString(18, 20, 228));
        // The superclass sets the link colour and underline first, so the green colour must be set
        // after this call or it would be overwritten.
        super.updateDrawState(ds);
        ds.setColor(Color.GREEN);
        ds.setUnderlineText(true);
        ds.clearShadowLayer();
    }

}
