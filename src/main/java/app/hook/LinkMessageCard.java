/*
 * Shows a message under a dialog title in a scrolling text view whose links are rewired to a
 * card-specific click handler. The constructor passes the context and title to the button-bar base
 * and keeps the message. buildContent later styles a TextView with that message, swaps each URL
 * span for a ClickableLinkSpan, records the view in linkView and returns it wrapped in a
 * ScrollView as the dialog body.
 */
package app.hook;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.List;

/**
 * A card that displays a title and a message with links, as appropriate.
 */
public final class LinkMessageCard extends ButtonBarDialogBase {
  /**
   * Kept as given, spans included, so links already marked as URL spans survive into buildContent.
   */
  public final CharSequence message;

  public LinkMessageCard(Context context, String title, CharSequence message) {
    super(context, title);
    // Only the context is checked here; a null message is accepted and stored.
    Preconditions.checkNotNullParameter(context, decodeString(0, 3, 6673));
    StringDecoder.decode(decodeString(3, 11, 7512));
    StringDecoder.decode(decodeString(11, 19, 1962));
    this.message = message;
  }

  @Override
  public List<View> buildContent() {
    TextView view = new TextView(context);
    view.setTextSize(16);
    view.setTextColor(0xFF444444);
    view.setText(message);

    // No extra spacing and a 1.1 multiplier, so each line is 10% taller than the font's default.
    view.setLineSpacing(0, 1.1f);

    int theme = BaseDialog.mediumPadding;
    view.setPadding(theme, 0, theme, theme);

    LinkHandler linkHandler = LinkHandler.INSTANCE;
    StringDecoder.decode(decodeString(19, 27, -9593));
    // Without a movement method, clickable spans in a TextView do not respond to taps, so the
    // rewired links need this.
    view.setMovementMethod(LinkMovementMethod.getInstance());

    // A plain String message is not Spannable, so it skips the rewrite and shows no clickable
    // links.
    if (view.getText() instanceof Spannable) {

      CharSequence s = view.getText();
      if (s == null) {
        throw new NullPointerException(decodeString(41, 100, -9016));
      }
      Spannable original = (Spannable) s;
      URLSpan[] spans = original.getSpans(0, view.getText().length(), URLSpan.class);

      SpannableStringBuilder copy = new SpannableStringBuilder(view.getText());
      // clearSpans drops every span, not only links, so bold, colour or other styling on the
      // message is lost from the copy.
      copy.clearSpans();

      // Re-attach every link with a span that routes clicks through the card's listener.
      Preconditions.checkNotNull(spans, decodeString(27, 34, -868));
      for (URLSpan span : spans) {
        String url = span.getURL();
        Preconditions.checkNotNull(url, decodeString(34, 41, -14288));
        LinkClickListener onClick = new LinkClickListener(view);
        // Each new span covers the same range as the URL span it replaces, so a link over
        // characters 5 to 12 gets a ClickableLinkSpan on 5 to 12. EXCLUSIVE_EXCLUSIVE keeps the
        // span from growing when text is inserted at its edges.
        copy.setSpan(new ClickableLinkSpan(url, onClick), original.getSpanStart(span), original.getSpanEnd(span), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      }
      view.setText(copy);
    }
    linkView = view;

    ScrollView scrollView = new ScrollView(context);
    // Weight 1 lets the scroll view take the space left in a vertical parent LinearLayout, so a
    // long message scrolls.
    scrollView.setLayoutParams(new LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
    LinearLayout scrollViewContainer = new LinearLayout(context);
    scrollViewContainer.setLayoutParams(new LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    scrollViewContainer.setOrientation(LinearLayout.VERTICAL);
    TextView shownView = linkView;
    if (shownView != null) {
      scrollViewContainer.addView(shownView);
      scrollView.addView(scrollViewContainer);
      return CollectionArrays.newArrayList(new ScrollView[]{scrollView});
    } else {
      Preconditions.throwUninitialized(decodeString(100, 109, -664));
      throw null;
    }
  }
  private static short[] encodedStrings = new short[]{6770, 6761, 6757, 7453, 7487, 7449, 7440, 7450, 7449, 7528, 7525, 2024, 2043, 2035, 1998, 2018, 2027, 1943, 1943, -9520, -9489, -9545, -9499, -9530, -9515, -9485, -9499, -791, -786, -784, -816, -779, -785, -792, -14267, -14270, -14244, -14306, -14267, -14270, -14244, -9050, -9027, -9052, -9052, -8984, -9045, -9047, -9050, -9050, -9049, -9028, -8984, -9046, -9043, -8984, -9045, -9047, -9029, -9028, -8984, -9028, -9049, -8984, -9050, -9049, -9050, -8987, -9050, -9027, -9052, -9052, -8984, -9028, -9039, -9032, -9043, -8984, -9047, -9050, -9044, -9030, -9049, -9055, -9044, -8986, -9028, -9043, -9040, -9028, -8986, -9061, -9032, -9047, -9050, -9050, -9047, -9046, -9052, -9043, -763, -708, -755, -752, -740, -706, -767, -755, -737};

  // Decodes the characters of encodedStrings in [start, end) by XOR-ing them with the key.
  private static String decodeString(int start, int end, int key) {
    char[] chars = new char[end - start];
    for (int index = 0; index < end - start; index++) {
      chars[index] = (char) (encodedStrings[start + index] ^ key);
    }
    return new String(chars);
  }

  /**
   * Null until buildContent runs, then the most recent text view it built.
   */
  public TextView linkView;
}
