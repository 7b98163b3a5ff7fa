/*
 * Decides whether to show a one-off message card for a resource request and, if so, builds, shows
 * and records it. The card is shown only when the config is active and has a non-empty message. It
 * is also skipped when the result stored under the request name in PrefsStore equals
 * config.savedResult, unless config.flagged is TRUE. After showing, savedResult is written back
 * under that name, so the next run with the same value stays silent. An optional countdown
 * disables the buttons and hands them to a background CountdownRunner.
 */
package app.hook;

import android.app.Activity;
import android.view.View;

import kotlin.jvm.internal.Ref;

public final class DialogTask implements Runnable {
    public final ResourceRequest request;
    public final Activity activity;
    public final ButtonConfig config;

    @Override
    public final void run() {
        ResourceRequest request = this.request;
        Activity activity = this.activity;
        ButtonConfig config = this.config;
        Preconditions.checkNotNull(request, decodeString(0, 6, -24603));
        Preconditions.checkNotNull(activity, decodeString(6, 10, -23588));
        if (config == null ? true : !Preconditions.equal(config.active, Boolean.TRUE)) {
            return;
        }
        String message = config.message;
        // An empty message ends the run, the same as a null one.
        if (message == null || (message.length() > 0 ? 1 : 0) != 1) {
            return;
        }
        Tracker tracker = Tracker.INSTANCE;
        PrefsStore settings = PrefsStore.instance;
        String name = request.name;
        Preconditions.checkNotNull(name, decodeString(10, 13, -18032));
        // A missing key reads as 0, so a savedResult of 0 counts as already shown even for a name
        // never stored.
        int storedValue = settings.getPrefs().getInt(name, 0);
        Boolean flagged = config.flagged;
        // With flagged TRUE the stored-value comparison is bypassed, so the card shows on every
        // run.
        if (!Preconditions.equal(flagged, Boolean.TRUE)) {
            Integer savedResult = config.savedResult;
            if (savedResult != null && storedValue == savedResult.intValue()) {
                return;
            }
        }
        String title = config.title;
        // A null title falls back to a fixed string decoded from the table below.
        String shownTitle = title == null ? decodeString(13, 15, -25405) : title;
        String text = config.message;
        CharSequence charSequence = text == null ? "" : Defaults.INSTANCE.linkify(text);
        LinkMessageCard card = new LinkMessageCard(activity, shownTitle, charSequence);
        Integer countdown = config.countdownSeconds;
        // A null countdown becomes 0, which skips the whole countdown block.
        int seconds = countdown == null ? 0 : countdown;
        StringDecoder.decode(decodeString(15, 23, -18098));
        if (seconds > 0) {
            card.setCancelable(false);
            // The button's text is captured before disabling and passed to the runner together
            // with the card.
            CharSequence positiveText = card.secondButton.getText();
            card.secondButton.setEnabled(false);
            // A hidden secondary button is left as is.
            if (card.firstButton.getVisibility() == View.VISIBLE) {
                card.firstButton.setEnabled(false);
            }
            // The counter is a fresh IntRef starting at 0, shared with the runner thread.
            Ref.IntRef counter = new Ref.IntRef();
            // A plain Thread runs the countdown, not the activity's UI thread.
            new Thread(new CountdownRunner(counter, seconds, card, positiveText)).start();
        }
        card.setOnDismissListener(new ConditionalAction(config, tracker));
        if (Preconditions.equal(config.hideSecondary, Boolean.TRUE)) {
            // Gone, so the button also takes no layout space.
            card.firstButton.setVisibility(View.GONE);
        } else {
            DismissAction dismissAction = new DismissAction(config, tracker);
            StringDecoder.decode(decodeString(23, 31, -19708));
            card.resultSource = dismissAction;
        }
        // The card is shown before savedResult is persisted.
        card.show();
        Integer currentResult = config.savedResult;
        Preconditions.checkNotNull(currentResult);
        // Recording savedResult under request.name makes the check above skip the card on later
        // runs with the same value.
        settings.put(request.name, currentResult);
    }

    public DialogTask(ResourceRequest resourceRequest, Activity activity, ButtonConfig buttonConfig) {
        this.request = resourceRequest;
        this.activity = activity;
        this.config = buttonConfig;
    }

    private static final int[] keys = {44165635, 1928733, 17611762, 25189647, 48912572, 10599494, 71662779, 22444961,
            56206076, 86309109, 43087117, 40760008, 69701743, 29142989};
    private static final short[] encodedStrings = {-24687, -24691, -24692, -24682, -24639, -24619, -23560, -23619,
            -23617, -23640, -17925, -17931, -17943, -237, -6663, -18151, -18138, -18050, -18132, -18161, -18148,
            -18118, -18132, -19642, -19597, -19605, -19636, -19643, -19627, -19609, -19640};

    /**
     * Builds end minus start chars by XORing each short from start (inclusive) to end (exclusive)
     * with mask; the char cast keeps the low 16 bits. For example, (0, 6, mask) yields a 6-char
     * string.
     */
    private static String decodeString(int start, int end, int mask) {
        char[] chars = new char[end - start];
        for (int i = 0; i < end - start; i++) {
            chars[i] = (char) (encodedStrings[start + i] ^ mask);
        }
        return new String(chars);
    }

    /**
     * XORs each of the four bytes of x with 0x3a, the key's low byte, since the & 0xFF masks drop
     * the rest; x = 0 gives 0x3a3a3a3a.
     */
    private static int decodeInt(int x) {
        int[] parts = new int[4];
        parts[3] = (x >> 24) & 0xFF;
        parts[2] = (x >> 16) & 0xFF;
        parts[1] = (x >> 8) & 0xFF;
        parts[0] = x & 0xFF;
        int key = 0x238faf3a;
        for (int i = 0; i < parts.length; i++) {
            parts[i] ^= key;
        }
        return (parts[3] & 0xFF) << 24 | (parts[2] & 0xFF) << 16 | (parts[1] & 0xFF) << 8 | (parts[0] & 0xFF);
    }
}
