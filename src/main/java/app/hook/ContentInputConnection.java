/*
 * Wraps an InputConnection so that committed rich content is first offered to a HashHelper
 * listener. The content passes through to the wrapped connection only when the listener returns
 * false.
 */
package app.hook;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

public class ContentInputConnection extends InputConnectionWrapper {

	@Override
	public boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle opts) {
		// A holder is built only when the content info is non-null and the platform is N_MR1 or
		// newer. Otherwise the listener is passed null for the request.
		InputContentHolder inputContentRequest =
				((inputContentInfo != null) && Build.VERSION.SDK_INT 
				>= Build.VERSION_CODES.N_MR1) ? new InputContentHolder(
				new InputContentHolder.FrameworkInputContent(inputContentInfo)) : null;
		// The wrapped connection is called only when the listener returns false.
		return !listener.performReceiveContent(inputContentRequest, flags, opts) 
				? super.commitContent(inputContentInfo, flags, opts) 
				: true;
	}

	/**
	 * Set once by the constructor. commitContent dereferences it on every commit, so it must not
	 * be null.
	 */
	public final HashHelper listener;

	public ContentInputConnection(InputConnection target, boolean mutable, HashHelper listener) {
		super(target, mutable);
		this.listener = listener;
	}

	private static int xorIntKey(int key) {
		int[] intChars = new int[4];
		intChars[3] = key >> 24 & 0xFF;
		intChars[2] = key >> 16 & 0xFF;
		intChars[1] = key >> 8 & 0xFF;
		intChars[0] = key & 0xFF;
		for (int i2 = 0; i2 < intChars.length; i2++) {
			intChars[i2] ^= 0x58594b36;
		}
		return ((intChars[0] & 0xFF) | ((intChars[1] & 0xFF) << 8) | ((intChars[2] & 0xFF) << 16)
				| ((intChars[3] & 0xFF) << 24));
	}

}
