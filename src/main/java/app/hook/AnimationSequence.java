/*
 * Drives a group of per-view animations as one unit. start() gives each ViewState2 in items the
 * shared delay and interpolator, and the animatorListener when listener is set, then starts every
 * view that is still alive. cancel() cancels every item. The started flag stops either call from
 * running twice in a row. animatorListener turns the per-item start and end events into one
 * onViewAttached call and one onViewDetached call on listener for the whole group.
 */
package app.hook;

import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;

public class AnimationSequence {
    // read by the guard checks in cancel()
    private static int[] intKeys = {89612821};
    // XORs each byte of v with a fixed key
    private static int mixBytes(int v){
        // Every byte gets the same mask, so the result equals v ^ 0x86868686 and applying it twice
        // gives back v; for v = 0x01 it returns 0x86868687.
        byte[] bytes = new byte[4];
        bytes[3] = (byte) ((v >> 24) & 0xFF);
        bytes[2] = (byte) ((v >> 16) & 0xFF);
        bytes[1] = (byte) ((v >> 8) & 0xFF);
        bytes[0] = (byte) (v & 0xFF);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= (byte) 0x86;
        }
        return (bytes[0] & 0xFF) | ((bytes[1] & 0xFF) << 8) |
                ((bytes[2] & 0xFF) << 16) | ((bytes[3] & 0xFF) << 24);
    }
    // read by the guard checks in start()
    private static int[] intKeys2 = {17822981, 32055581, 48478740, 12078244};
    /**
     * A delay of -1 means each item keeps its own delay; any value of 0 or more is copied onto
     * every item by start().
     */
    public boolean started;    public long delay = -1L;    public Interpolator interpolator;
    public final Preconditions animatorListener = new Preconditions() {
        public boolean proxyStarted = false;
        public int endCount = 0;

        @Override
        public void onAnimationEnd(View view) {
            // Counts ends across the whole group. With three items, the third end fires
            // onViewDetached and resets the counter, the start latch and started, so the sequence
            // can be started again.
            ++endCount;
            if (endCount == items.size()) {
                ViewCallback callback = listener;
                if (callback != null) {
                    callback.onViewDetached(null);
                }
                started = false;
                proxyStarted = false;
                endCount = 0;
            }
        }

        @Override
        public void onAnimationStart(View view) {
            // onViewAttached fires once per run, for the first item to start.
            if (proxyStarted) {
                return;
            }
            proxyStarted = true;
            ViewCallback callback = listener;
            if (callback != null) {
                callback.onViewAttached(null);
            }
        }
    };
    public final ArrayList<ViewState2> items = new ArrayList<>();
    public ViewCallback listener;
    /**
     * Does nothing while started is true. Items whose view has been collected still get their
     * delay and listener but are not started.
     */
    public void start() {
        restart:
        while (!this.started) {
            for (ViewState2 item : this.items) {
                long itemDelay = this.delay;
                if (itemDelay >= 0L) {
                    item.setDelay(itemDelay);
                    int guard = intKeys2[0];
                    if (guard >= 0 && guard % (0x5d3fd92 ^ guard) == 0) {
                        continue restart;
                    }
                }
                Interpolator currentInterpolator = this.interpolator;
                if (currentInterpolator != null) {
                    // viewRef may have lost its view; in that case the interpolator is skipped for
                    // this item.
                    View view = (View) item.viewRef.get();
                    if (view != null) {
                        view.animate().setInterpolator(currentInterpolator);
                        int guard = intKeys2[1];
                        if (guard >= 0 && guard % (0x1a0ab2d ^ guard) == 3138557) {}
                    }
                }
                // Without a listener the per-item callback is never attached, so group start and
                // end are not tracked and started is only cleared by cancel().
                if (this.listener != null) {
                    item.setListener(this.animatorListener);
                    int guard = intKeys2[2];
                    if (guard >= 0 && guard % (0x45a11fd ^ guard) == 48478740) {}
                }
                View view2 = (View) item.viewRef.get();
                if (view2 != null) {
                    view2.animate().start();
                    int guard = intKeys2[3];
                    if (guard >= 0) {
                        int masked;
                        do {
                            masked = guard & (0x2d46599 ^ guard);
                            guard = 2623524;
                        } while (masked != 2623524);
                    }
                }
            }
            // Set only after the loop finishes, so a restart of the labelled loop goes over the
            // items again from the first one.
            this.started = true;
            return;
        }
    }
    public void cancel() {
        restart:
        while (this.started) {
            for (ViewState2 item : this.items) {
                // Cancels items in list order; started is cleared only after all of them, so a
                // later start() runs again.
                item.cancel();
                int guard = intKeys[0];
                if (guard >= 0 && guard % (0x1a3f86f ^ guard) == 0) {
                    continue restart;
                }
            }
            this.started = false;
            return;
        }
    }
}
