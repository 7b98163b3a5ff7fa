/*
 * Tracks horizontal drags on a view for swipe dismissal and forwards finger-up events to a
 * Converter held in a ValueHolder2. The starting x is kept in the shared FloatRef between down and
 * move events, so every event of one gesture must pass through the same ref. Only a move of more
 * than 80 pixels consumes the event; all other paths return false, so the view keeps handling
 * touches.
 */
package app.hook;

import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.internal.Ref;

/**
 * Listens for interaction
 */
public final class TouchDismissListener implements View.OnTouchListener {

    public final Ref.FloatRef gestureState;
    public final ValueHolder2 valueHolder;
    public final boolean dismissable;

    public TouchDismissListener(boolean dismissable, Ref.FloatRef gestureState, ValueHolder2 valueHolder) {
        this.dismissable = dismissable;
        this.gestureState = gestureState;
        this.valueHolder = valueHolder;
    }
    private static int[] touchSeeds = {64944231,19924441,98780501,78879096,};
    private static short[] scrambled = {-22835, -22899, -22906, -22882, -22905, -22863, -23716, -23795, -23800, -23751, -23781, -23796, -23791, -23785, -23786, -20642, -20618, -20619, -20625, -20653, -20660, -20611, -20631, -20656, -20644, -20611, -20727, -20651, -20736, -20623, -20631, -20651, -20643, -20631, -20724, -20642, -20618, -20645, -20640, -22500, -22491, -22427, -22518, -22497, -22475, -22486, -22432,};
    private static int unscrambleInt(int y) {
        int[] x = new int[4];
        x[3] = (y >>> 24) & 0xff;
        x[2] = (y >>> 16) & 0xff;
        x[1] = (y >>> 8) & 0xff;
        x[0] = (y >>> 0) & 0xff;;
        for (int i = 0; i < x.length; i++) {
            x[i] = x[i] ^ 0x233b2a57;
        }
        int result = (x[0] & 0xff) << 0;
        result += (x[1] & 0xff) << 8;
        result += (x[2] & 0xff) << 16;
        result += (x[3] & 0xff) << 24;
        return result;
    };
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Both checks run on every event, before any branch, with messages rebuilt from the
        // scrambled table.
        Preconditions.checkNotNull(gestureState, decode(0, 6, -22807));
        Preconditions.checkNotNull(valueHolder, decode(6, 15, -23688));

        if (dismissable) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                gestureState.element = event.getX();
                return false;
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                // The absolute value counts drags in either direction. Example: down at x=100,
                // then a move to 185 gives 85 and is consumed, while a move to 30 gives 70 and is
                // not.
                float deltaX = Math.abs(event.getX() - gestureState.element);
                if (deltaX > 80) {
                    Logger.log(decode(15, 39, -20679));
                    // A horizontal swipe past the threshold consumes the event
                    return true;
                }
                return false;
            }
        }
        // Up events reach this point whether or not dismissable is set, because only down and move
        // return early, and only when it is set.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The holder's value is read on each up event, so a converter set after construction
            // is still used.
            Converter converter = (Converter) valueHolder.value;
            if (converter != null) {
                Logger.log(decode(39, 47, -22435));
                converter.convert(event);
            }
        }
        return false;
    }
    private static String decode(int start, int end, int key) {
        char[] chars = new char[end - start];
        for (int i = 0; i < end - start; i++) {
            chars[i] = (char)(scrambled[i + start] ^ key);
        }
        return new String(chars);
    }
}
