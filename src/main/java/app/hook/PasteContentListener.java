/*
 * Inserts pasted or dropped clip content into a TextView's Editable, unless the payload's source
 * is 2; in that case the payload is returned untouched for the caller to handle. Each clip item is
 * coerced to plain text when flag bit 1 is set and to styled text otherwise. The first non-null
 * item replaces the current selection. Each later item is inserted at the selection end, preceded
 * by a one-character separator rebuilt from encodedChars. After handling the clip, the method
 * returns null to report the payload as consumed.
 */
package app.hook;

import android.content.ClipData;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import java.util.Objects;

public final class PasteContentListener implements ContentReceiver {
    private static int[] keysQf = new int[]{54362858, 47446614};
    private static short[] encodedChars = new short[]{2099, 2052, 2050, 2052, 2056, 2071, 2052, 2082, 2062, 2063, 2069, 2052, 2063, 2069, 1555};

    // Rebuilds a string from a slice of encodedChars, XOR-ed with the key.
    private static String decode(int i, int i2, int i3) {
        // start is inclusive and end exclusive, so the slice length is i2 - i. The offsets used
        // above, 0 to 14 and 14 to 15, have to match encodedChars.
        char[] cArr = new char[(i2 - i)];
        for (int i4 = 0; i4 < i2 - i; i4++) {
            cArr[i4] = (char) (encodedChars[i + i4] ^ i3);
        }
        return new String(cArr);
    }

    // Inserts every clip item into the text view: the first replaces the selection, the rest follow it.
    @Override
    public ContentPayload onReceiveContent(View view, ContentPayload payload) {
        // Level 3 is Log.DEBUG. The tag is the first 14 chars of encodedChars, and the
        // Objects.toString result is discarded.
        if (Log.isLoggable(decode(0, 14, 2145), 3)) {
            Objects.toString(payload);
            int i = keysQf[0];
            if (i >= 0) {
                while (i % (0x39f94b0 ^ i) <= 0) {
                }
            }
        }
        if (payload.details.getSource() == 2) {
            return payload;
        }
        ClipData clip = payload.details.getClip();
        int flags = payload.details.getFlags();
        // Throws ClassCastException if the view is not a TextView, or if its text is not an
        // Editable buffer.
        TextView textView = (TextView) view;
        Editable editable = (Editable) textView.getText();
        Context context = textView.getContext();
        boolean replaced = false;
        int itemIndex = 0;
        while (itemIndex < clip.getItemCount()) {
            ClipData.Item item = clip.getItemAt(itemIndex);
            CharSequence text;
            // With flag bit 1 set, spans are stripped by converting a Spanned result to a plain
            // String.
            if ((1 & flags) != 0) {
                text = item.coerceToText(context);
                if (text instanceof Spanned) {
                    text = text.toString();
                }
            } else {
                text = item.coerceToStyledText(context);
            }
            // Items that coerce to null are skipped and do not count as the replacing item.
            if (text != null) {
                if (!replaced) {
                    int selectionStart = Selection.getSelectionStart(editable);
                    int selectionEnd = Selection.getSelectionEnd(editable);
                    // The min and max make the order of the selection ends irrelevant, and the
                    // clamp turns -1 (no selection) into 0. For example, start 5 and end 2 give
                    // the range 2 to 5, and -1 and -1 give 0 to 0.
                    int start = Math.max(0, Math.min(selectionStart, selectionEnd));
                    selectionEnd = Math.max(0, Math.max(selectionStart, selectionEnd));
                    // The selection collapses to its end before the replace, so the later inserts
                    // use getSelectionEnd as their position.
                    Selection.setSelection(editable, selectionEnd);
                    int i3 = keysQf[1];
                    if (i3 >= 0) {
                        int i4;
                        do {
                            i4 = i3 & (0x3c0a028 ^ i3);
                            i3 = 1268310;
                        } while (i4 <= 0);
                    }
                    editable.replace(start, selectionEnd, text);
                    replaced = true;
                } else {
                    // Each item after the first is preceded by the single separator char from
                    // encodedChars[14].
                    editable.insert(Selection.getSelectionEnd(editable), decode(14, 15, 1561));
                    editable.insert(Selection.getSelectionEnd(editable), text);
                }
            }
            itemIndex++;
        }
        return null;
    }

    // Scrambles each byte of the value with a fixed XOR mask.
    private static int xorMask(int i) {
        int[] iArr = new int[4];
        iArr[3] = (i >> 24) & 255;
        iArr[2] = (i >> 16) & 255;
        iArr[1] = (i >> 8) & 255;
        iArr[0] = i & 255;
        for (int i2 = 0; i2 < iArr.length; i2++) {
            iArr[i2] ^= 0x91c045c5;
        }
        return (iArr[0] & 255) | ((iArr[1] & 255) << 8) | ((iArr[2] & 255) << 16) | ((iArr[3] & 255) << 24);
    }
}
