package app.hook;

import android.text.SpannableString;
import android.text.util.Linkify;

/**
 * Text helpers of the announcement card.
 */
public final class Defaults {
    public static final Defaults INSTANCE = new Defaults();

    /** The text with its web addresses turned into URLSpans, which LinkMessageCard makes clickable. */
    public CharSequence linkify(String text) {
        SpannableString spannable = new SpannableString(text);
        Linkify.addLinks(spannable, Linkify.WEB_URLS);
        return spannable;
    }
}
