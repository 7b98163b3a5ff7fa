/*
 * Declares the callbacks a parent view receives during a nested scroll. Each callback gets the
 * target view, and each one except onStopScroll also gets scroll deltas or axes. All callbacks
 * take a type value.
 */
package app.hook;

import android.view.View;

public interface NestedScrollParent {

	void onStartScroll(View child, View target, int nestedScrollAxes, int nestedScrollType);

	void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type);

	void onStopScroll(View target, int type);

	void onNestedPreScroll(View target, int dx, int dy, int[] consumed, int type);

	boolean onAcceptScroll(View child, View target, int nestedScrollAxes, int type);

	private static int xorIntKey(int key) {
		int[] intChars = new int[4];
		intChars[3] = key >> 24 & 0xFF;
		intChars[2] = key >> 16 & 0xFF;
		intChars[1] = key >> 8 & 0xFF;
		intChars[0] = key & 0xFF;
		for (int i2 = 0; i2 < intChars.length; i2++) {
			intChars[i2] ^= 0x77194303;
		}
		return ((intChars[0] & 0xFF) | ((intChars[1] & 0xFF) << 8) | ((intChars[2] & 0xFF) << 16)
				| ((intChars[3] & 0xFF) << 24));
	}

}
