/*
 * Forwards a view's nested scrolling events to one ancestor per scroll type, where type 0 is touch
 * and type 1 is non-touch. startNestedScroll walks up the parent chain and records the first
 * ancestor that accepts. The dispatch methods look that ancestor up with getParentForType and do
 * nothing without it, and stopNestedScroll notifies and then clears it. NestedScrollParent and
 * NestedScrollParentExt ancestors receive typed calls, while other ViewParents get platform
 * callbacks only for touch scrolls.
 */
package app.hook;

import android.view.View;
import android.view.ViewParent;

import java.util.Objects;

public class NestedScrollHelper {

    public final View view;
    public ViewParent touchParent;
    public ViewParent nonTouchParent;
    /**
     * When false, the dispatch methods return false without contacting a parent and
     * startNestedScroll finds no new parent; stopNestedScroll still runs.
     */
    public boolean enabled;
    /**
     * Allocated lazily and reused whenever a caller passes no consumed array, so the next dispatch
     * overwrites its contents.
     */
    public int[] tempNestedScrollConsumed;

    public NestedScrollHelper(View view) {
        this.view = view;
    }

    /**
     * Returns true at once if a parent is already recorded for this type. Otherwise child tracks
     * the ancestor directly below parent as the walk climbs: for view -> A -> B, B is asked with
     * child A. The first ancestor that accepts is stored and notified, and reaching the root
     * returns false. The outer loop never repeats, because every inner path returns.
     */
    public boolean startNestedScroll(int axes, int type) {
        while (!hasNestedScrollingParent(type)) {
            if (!enabled) return false;

            ViewParent parent = view.getParent();
            View child = view;
            do {
                if (parent == null) return false;

                boolean handled;

                if (parent instanceof NestedScrollParent) {
                    handled = ((NestedScrollParent) parent).onAcceptScroll(child, view, axes, type);
                } else if (type == 0) {
                    try {
                        handled = parent.onStartNestedScroll(child, view, axes);
                    } catch (AbstractMethodError ignored) {
                        Objects.toString(parent);
                        handled = false;
                    }
                } else {
                    handled = false;
                }

                if (handled) {
                    // A type other than 0 or 1 stores no parent even when accepted, so later
                    // dispatches for that type find none.
                    switch (type) {
                        case 0: touchParent = parent; break;
                        case 1: nonTouchParent = parent; break;
                    }

                    if (parent instanceof NestedScrollParent) {
                        ((NestedScrollParent) parent).onStartScroll(child, view, axes, type);
                    } else switch (type) {
                        case 0:
                            try {
                                parent.onNestedScrollAccepted(child, view, axes);
                            } catch (AbstractMethodError ignored) {
                                Objects.toString(parent);
                            }
                            break;
                    }
                    return true;
                }

                // A non-View parent leaves child unchanged while the walk keeps climbing.
                if (parent instanceof View) child = (View) parent;
                parent = parent.getParent();
            } while (true);
        }
        return true;
    }

    /**
     * With no recorded parent for the type, nothing happens; otherwise the parent is notified
     * before it is cleared.
     */
    public void stopNestedScroll(int type) {
        ViewParent parent = getParentForType(type);
        if (parent == null) return;

        if (parent instanceof NestedScrollParent) {
            ((NestedScrollParent) parent).onStopScroll(view, type);
        } else if (type == 0) {
            try {
                parent.onStopNestedScroll(view);
            } catch (AbstractMethodError ignored) {
                Objects.toString(parent);
            }
        }

        switch (type) {
            case 0: touchParent = null; break;
            case 1: nonTouchParent = null; break;
        }
    }

    public boolean hasNestedScrollingParent(int type) {
        return getParentForType(type) != null;
    }

    @SuppressWarnings("UnusedReturnValue")
    public boolean dispatchNestedScrollOffset(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return dispatchNestedScrollInternal(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, 0, null);
    }

    public final boolean dispatchNestedScrollInternal(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow, int type, int[] consumed) {
        // The loop body runs at most once; the loop only lets a disabled helper or a missing
        // parent fall through to the shared false return.
        while (enabled) {
            ViewParent parent = getParentForType(type);
            if (parent == null) break;

            // When all deltas are zero, no parent is called and offsetInWindow is reset to zero.
            if (dxConsumed != 0 ||
                    dyConsumed != 0 ||
                    dxUnconsumed != 0 ||
                    dyUnconsumed != 0) {
                int startX = 0, startY = 0;

                if (offsetInWindow != null) {
                    view.getLocationInWindow(offsetInWindow);
                    startX = offsetInWindow[0];
                    startY = offsetInWindow[1];
                }

                // A consumed array passed in by the caller is added to without being zeroed; only
                // the shared temp array is zeroed first.
                if (consumed == null) {
                    if (tempNestedScrollConsumed == null) tempNestedScrollConsumed = new int[2];
                    consumed = tempNestedScrollConsumed;
                    consumed[0] = 0;
                    consumed[1] = 0;
                }

                if (parent instanceof NestedScrollParentExt) {
                    ((NestedScrollParentExt) parent).onNestedScroll(view, dxConsumed, dyConsumed,
                            dxUnconsumed, dyUnconsumed, type, consumed);
                } else {
                    // Parents without the extended callback cannot report what they consumed, so
                    // all unconsumed distance counts as consumed: dyUnconsumed 30 adds 30 to
                    // consumed[1].
                    consumed[0] += dxUnconsumed;
                    consumed[1] += dyUnconsumed;
                    if (parent instanceof NestedScrollParent) {
                        ((NestedScrollParent) parent).onNestedScroll(view, dxConsumed, dyConsumed,
                                dxUnconsumed, dyUnconsumed, type);
                    } else if (type == 0) {
                        try {
                            parent.onNestedScroll(view, dxConsumed, dyConsumed,
                                    dxUnconsumed, dyUnconsumed);
                        } catch (AbstractMethodError ignored) {
                            Objects.toString(parent);
                        }
                    }
                }

                // offsetInWindow ends up as the view's window movement during dispatch; a y of 200
                // before and 150 after gives -50.
                if (offsetInWindow != null) {
                    view.getLocationInWindow(offsetInWindow);
                    offsetInWindow[0] -= startX;
                    offsetInWindow[1] -= startY;
                }
                return true;
            } else if (offsetInWindow != null) {
                offsetInWindow[0] = 0;
                offsetInWindow[1] = 0;
            }
            break;
        }
        return false;
    }

    @SuppressWarnings("SameParameterValue")
    public void dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow, int type, int[] consumed) {
        dispatchNestedScrollInternal(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type, consumed);
    }

    /**
     * Lets the parent take part of dx and dy before the view scrolls. consumed is always zeroed
     * first, and the result is true only if the parent consumed some distance.
     */
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow, int type) {
        if (!enabled) return false;

        ViewParent parent = getParentForType(type);
        if (parent == null) return false;

        if (dx != 0 || dy != 0) {
            int startX = 0, startY = 0;

            if (offsetInWindow != null) {
                view.getLocationInWindow(offsetInWindow);
                startX = offsetInWindow[0];
                startY = offsetInWindow[1];
            }

            if (consumed == null) {
                if (tempNestedScrollConsumed == null) tempNestedScrollConsumed = new int[2];
                consumed = tempNestedScrollConsumed;
            }
            consumed[0] = 0;
            consumed[1] = 0;

            if (parent instanceof NestedScrollParent) {
                ((NestedScrollParent) parent).onNestedPreScroll(view, dx, dy, consumed, type);
            } else if (type == 0) {
                try {
                    parent.onNestedPreScroll(view, dx,  dy, consumed);
                } catch (AbstractMethodError ignored) {
                    Objects.toString(parent);
                }
            }

            if (offsetInWindow != null) {
                view.getLocationInWindow(offsetInWindow);
                offsetInWindow[0] -= startX;
                offsetInWindow[1] -= startY;
            }
            return consumed[0] != 0 || consumed[1] != 0;
        } else if (offsetInWindow != null) {
            offsetInWindow[0] = 0;
            offsetInWindow[1] = 0;
        }
        return false;
    }

    /**
     * Flings always go to the touch parent through the platform callback, even when that parent is
     * a NestedScrollParent; a missing method implementation counts as not consumed.
     */
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        if (!enabled) return false;

        ViewParent parent = getParentForType(0);
        if (parent == null) return false;

        try {
            return parent.onNestedFling(view, velocityX, velocityY, consumed);
        } catch (
                AbstractMethodError ignored) {
            Objects.toString(parent);
            return false;
        }
    }

    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        if (!enabled) return false;

        ViewParent parent = getParentForType(0);
        if (parent == null) return false;

        try {
            return parent.onNestedPreFling(view, velocityX, velocityY);
        } catch (AbstractMethodError ignored) {
            Objects.toString(parent);
            return false;
        }
    }

    // Type 0 is a touch scroll, type 1 a non-touch scroll
    public final ViewParent getParentForType(int type) {
        // Any other type maps to null, so hasNestedScrollingParent reports false and the
        // dispatchers do nothing for that type.
        switch (type) {
            case 0:
                return touchParent;
            case 1:
                return nonTouchParent;
            default:
                return null;
        }
    }
}
