/*
 * Handles a touch event passed to convert, measured against the display size of the current
 * HostContext activity. A touch in the top-right hot corner logs and posts message 0 to
 * FlutterBoostHook.handler after 300 ms, carrying the FlutterBoostHook given at construction. Any
 * other touch logs and removes the layout's last child, but only when the layout has more children
 * than childIndex. In every case, including when neither branch applies, convert returns
 * Placeholder.INSTANCE.
 */
package app.hook;

import kotlin.jvm.internal.Lambda;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.List;
import java.util.Objects;

public final class OverlayTouchHandler extends Lambda implements Converter {
    private static int[] checkpoints = { 65532681, 26953536, 31438292, 94082647, 74253236, 8499907, 22160979, 73687399 };
    public final FlutterBoostHook mainHandler;
    public final int childIndex;
    public final FrameLayout layout;
    private static short[] encoded = { -17137, -17124, -17137, -17148, -17122,
            -25455, -25453, -25472, -25411, -25444, -25453, -25383, -25453, -25441,
            -25413, -25468, -25444, -25446, -25379, -25448, -25449, -25446, -25393,
            -25422, -25441, -25444, -25451, -25472, -25441, -25455, -25379, -25448,
            -25435, -25444, -25416, -25456, -25457, -16824, -16820, -16872, -16794,
            -16824, -16823, -16793, -16787, -16826, -16807, -16872, -16788, -16829,
            -16805, -16868, -16823, };
    // Decodes an XOR-masked string from the encoded table.
    private static String decode(int paramInt, int decodeLen, int key) {
        char[] carr = new char[decodeLen - paramInt];
        for (int i = 0; i < decodeLen - paramInt; i++) {
            carr[i] = (char)(encoded[paramInt + i] ^ key);
        }
        return new String(carr);
    }

    private static int unmaskInt(int val) {
        int[] checksum = new int[4];
        checksum[3] = (val >> 24) & 0xFF;
        checksum[2] = (val >> 16) & 0xFF;
        checksum[1] = (val >> 8) & 0xFF;
        checksum[0] = val & 0xFF;
        for (int i = 0; i < checksum.length; i++) checksum[i] ^= 0x9e225f58;
        return (checksum[0]&0xFF) | ((checksum[1]&0xFF)<<8) |
                ((checksum[2]&0xFF)<<16) | ((checksum[3]&0xFF)<<24);
    }
    @Override
    public Object  convert(Object  obj)  {
        while (true) {
        MotionEvent event = (MotionEvent)obj;
        // The cast runs before the null check, so an argument that is not a MotionEvent fails with
        // ClassCastException first.
        Preconditions.checkNotNull(event, decode(0, 5, -17046));
        {  int  check  =  checkpoints[0];  if  (check  >=  0  &&  (check  %  (0x3d7adf7  ^  check))  ==  2131761)  {  }
        }  Objects.requireNonNull(mainHandler);
        {  int  check  =  checkpoints[1];  if  (check  >=  0)  {  while  ((check  %  (0x1efa378  ^  check))  <=  0)  {  }  }
        }  Activity activity = HostContext.activity;

        // Display size comes from the activity stored in HostContext, not from the event or the
        // layout.
        Preconditions.checkNotNull(activity);
        {  int  check  =  checkpoints[2];  if  (check  >=  0  &&  (check  %  (0x58dc184  ^  check))  ==  0)  {  continue;  }
        }  DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        List scale = CollectionArrays.newArrayList(new Integer[] {
                metrics.widthPixels, metrics.heightPixels
        });

        // Hot corner in the top right of the screen.
        float left = ((Number)scale.get(0)).floatValue() - ((Number)scale
                .get(0)).floatValue() / 10.285F;
        // Example: on a 1080x2400 display, left is 1080 - 1080/10.285 ≈ 975.0 and top is
        // 2400/12.12 ≈ 198.0, so the corner covers x above 975 and y below 198.
        float top = ((Number)scale.get(1)).floatValue() / 12.12F;

        // getX and getY are relative to the view that received the event, while the bounds come
        // from whole-display metrics.
        if (event.getX() > left && event.getY() < top) {
            Logger console = Logger.INSTANCE;
            Logger.log(decode(5, 37, -25354));
            {  int  check  =  checkpoints[3];  if  (check  >=  0  &&  (check  &  (0x5b37ba5  ^  check))  ==  0)  {  continue;  }
            }  FlutterBoostHook instance = FlutterBoostHook.instance;
            Handler handler = FlutterBoostHook.handler;
            Message  msg  =  new  Message();
            msg.obj  =  mainHandler;
            FlutterBoostHook current = FlutterBoostHook.instance;
            msg.what  =  0;
            // The work is handed to the handler with a 300 ms delay instead of being done inside
            // the touch callback.
            handler.sendMessageDelayed(msg, 300L);
            {  int  check  =  checkpoints[4];  if  (check  >=  0  &&  (check  %  (0x456fbe3  ^  check))  ==  0)  {  continue;  }
            }

        } else if (this.childIndex < this.layout.getChildCount()) {
            Logger console = Logger.INSTANCE;
            Logger.log(decode(37, 53, -16849));
            {  int  check  =  checkpoints[5];  if  (check  >=  0  &&  (check  &  (0x71b70a  ^  check))  ==  0)  {  continue;  }
            }  Preconditions.checkNotNull(layout);
            {  int  check  =  checkpoints[6];  if  (check  >=  0  &&  (check  %  (0x49d0b10  ^  check))  ==  0)  {  continue;  }
            }  layout.removeViewAt(layout.getChildCount() - 1);
            {  int  check  =  checkpoints[7];  if  (check  >=  0)  {
                int masked;
                do {
                    masked = check & (0x3b7a99d ^ check);
                    check = 71319650;
                } while (masked != 71319650);
            }
            }
        }
            // The same value is returned on both branches and when neither applies, so callers get
            // no signal of which path ran.
            return Placeholder.INSTANCE;
        }
    }

    /**
     * super(1) gives the Lambda an arity of one, matching convert's single argument.
     */
    public OverlayTouchHandler(FlutterBoostHook handler, int index, FrameLayout layout) {
        super(1);
        this.mainHandler = handler;
        this.childIndex = index;
        this.layout = layout;
    }
}
