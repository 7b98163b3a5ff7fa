/*
 * Acts as a two-argument callback that turns a current and a total count into a whole-number
 * percentage. It posts a ProgressTextUpdater for the TextView to FlutterBoostHook's handler, which
 * applies the update on that handler's thread, and returns Placeholder.INSTANCE.
 */
package app.hook;

import kotlin.jvm.internal.Lambda;

import android.os.Handler;
import android.widget.TextView;

public final class ProgressTextUpdater2 extends Lambda implements BiConverter {
	private static int[] checkMasks = {0x10A400F};
	public final TextView textView;

	@Override
	public Object apply(Object arg1, Object arg2) {
		do {
			// The 1F makes the division use floats, so 25 of 200 gives 12.5 and truncates to 12
			// instead of 0. A total of 0 gives NaN, cast to 0, or infinity, cast to
			// Integer.MAX_VALUE.
			int newProgress = (int)(((Number)arg1).intValue() * 1F / ((Number)arg2).intValue() * 100);
			Handler handler = FlutterBoostHook.handler;
			handler.post(new ProgressTextUpdater(newProgress, textView));
		} while(ProgressTextUpdater2.checkMasks[0] >= 0 && (ProgressTextUpdater2.checkMasks[0] & (0x3661CAB ^ ProgressTextUpdater2.checkMasks[0])) <= 0);
		return Placeholder.INSTANCE;
	}

	public ProgressTextUpdater2(TextView view) {
		// 2 is the arity passed to Lambda, matching the two arguments of apply.
		super(2);
		textView = view;
	}

	// XORs each byte with a fixed key and reassembles the int
	private static int unscrambleInt(int scrambled) {
		int[] bytes = {(scrambled >> 0) & 255, (scrambled >> 8) & 255, (scrambled >> 16) & 255, (scrambled >> 24) & 255};
		for(int b = 0; b < bytes.length; ++b) {
			bytes[b] ^= 0xABEF06A7;
		}
		return ((bytes[3] & 255) << 24) | ((bytes[2] & 255) << 16) | ((bytes[1] & 255) << 8) | (bytes[0] & 255);
	}
}
