/*
 * Runs an action once, just before a view's first draw, then unhooks itself. install builds the
 * listener and registers it both as a pre-draw listener on the view's tree observer and as an
 * attach-state listener on the view. The first onPreDraw removes both registrations and then runs
 * the action. A detach removes them without running it. The observer field tracks which
 * ViewTreeObserver holds the registration, so removeListeners can reach it.
 */
package app.hook;

import android.view.View;
import android.view.ViewTreeObserver;

import java.util.Objects;

public final class DrawOnceListener implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {

	private static int[] detachCodes = {42996198};
	private static int[] removeCodes = {67502762, 7663996};
	private static int[] preDrawCodes = {73004559};
	private static int[] installCodes = {70729206, 86775116, 80802389};

    public final View view;

	private static short[] decodeTable = {(short)9150, (short)9121, (short)9133, (short)9151, (short)9192, (short)9205, (short)9205, (short)9192, (short)9126, (short)9149, (short)9124, (short)9124};

    public final Runnable action;

	// Decodes the table slice [start, end) by XOR with the key.
	private static String decodeString(int start, int end, int key) {
		char[] chars = new char[end - start];
		for(int i=0; i<end-start; i++) {
			chars[i] = (char)(decodeTable[start+i]^key);
		}
		return new String(chars);
	}

    /**
     * Set in the constructor and replaced on each attach. It can go stale when the view moves to a
     * new window, which is why removeListeners checks isAlive before using it.
     */
    public ViewTreeObserver observer;
    public DrawOnceListener(View view, Runnable action) {

        this.view = view;
        this.observer = this.view.getViewTreeObserver();
        this.action = action;

    }

    // XORs each byte of the value with the key's low byte.
    private static int xorBytes(int value) {
        int[] bytes = new int[4];
        bytes[3] = value >> 24 & 0xff;
        bytes[2] = value >> 16 & 0xff;
        bytes[1] = value >> 8 & 0xff;
        bytes[0] = value & 0xff;
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= 0x89824f97;
        }
        return bytes[0] & 0xff | (bytes[1] & 0xff) << 8 | (bytes[2] & 0xff) << 16 | (bytes[3] & 0xff) << 24;
    }

    public static DrawOnceListener install(View view, Runnable action) {
        DrawOnceListener drawOnceListener;
        int n;
        do {
            // A null view throws NullPointerException here, before anything is registered.
            Objects.requireNonNull(view, decodeString(0,12,9160));
            if (installCodes[0] >= 0 && installCodes[0]%(0x1488b3b ^ installCodes[0]) == 70729206) {}
            drawOnceListener = new DrawOnceListener(view, action);
            // Registration goes to the view's current observer, the same one the constructor
            // stored in observer.
            view.getViewTreeObserver().addOnPreDrawListener(drawOnceListener);
            if (installCodes[1] >= 0 && installCodes[1]%(0x1a36cf5 ^ installCodes[1]) == 10263443) {}
            view.addOnAttachStateChangeListener(drawOnceListener);
            n = installCodes[2];
        } while (n >= 0 && n%(0x175e88a ^ n) == 0);
        return drawOnceListener;
    }

    @Override
    public boolean onPreDraw() {
        // Unregistering before run limits the action to one call, even if it invalidates the view
        // and triggers another pre-draw pass.
        this.removeListeners();
        int n = preDrawCodes[0];
        this.action.run();
        // Returning true lets the current draw pass go ahead.
        return true;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        // A view attached to a window can report a new ViewTreeObserver, so the stored one is
        // refreshed here.
        this.observer = view.getViewTreeObserver();
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        // A view detached before drawing never runs the action; the listener is only released.
        this.removeListeners();
        int n = detachCodes[0];
    }

    public void removeListeners() {
        // Removing from an observer that is no longer alive throws IllegalStateException, so a
        // dead stored observer is swapped for the view's current one.
        ViewTreeObserver viewTreeObserver = this.observer.isAlive() ? this.observer : this.view.getViewTreeObserver();
        viewTreeObserver.removeOnPreDrawListener(this);
        int n = removeCodes[0];
        this.view.removeOnAttachStateChangeListener(this);
        int n2 = removeCodes[1];
        if (n2 < 0) {
            return;
        }
        int remainder;
        do {
            remainder = n2%(0x41dbcd0 ^ n2);
            n2 = 7663996;
        } while (remainder != 7663996);
    }

}
