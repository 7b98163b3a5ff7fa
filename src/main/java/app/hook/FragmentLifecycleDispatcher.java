/*
 * Relays fragment lifecycle events first to the enclosing fragment level and then across a local
 * listener list. Every dispatch method reads the wrapped manager's mParent. When a parent exists,
 * the method calls the same-named method on the mLifecycleCallbacksDispatcher of
 * parent.getParentFragmentManager(), always passing recursive as true, before any local listener
 * is touched. After that, the method walks listeners, and its recursive flag decides whether each
 * entry is stepped past or the dispatch ends in a NullPointerException. The guard arrays are
 * static, so all instances share them, and they are read only inside the dispatch methods.
 */
package app.hook;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

public class FragmentLifecycleDispatcher {
    // Constants for the opaque guards in the dispatch methods.
    private static int[] guardV = {50439836, 11399};
    private static int[] guardU = {95638241, 98395686};
    private static int[] guardT = {55016350, 15031262};
    private static int[] guardS = {74162206, 34055202};
    private static int[] guardR = {7827882, 71729951};
    private static int[] guardQ = {97496566, 97465543};
    private static int[] guardP = {66177242, 50863555};
    private static int[] guardO = {44055389, 99867501};
    private static int[] guardN = {42208379, 82102965};
    private static int[] guardM = {11425822, 96033485};
    private static int[] guardZ = {21917519, 30321351};
    private static int[] guardY = {2831980, 31235965};
    private static int[] guardX = {31554224, 73391867};
    private static int[] guardW = {48787288, 89917196};
    /**
     * A copy-on-write list: each dispatch iterates a snapshot taken when its for loop begins, so
     * listeners added or removed mid-dispatch, even from another thread, are seen only by later
     * dispatches.
     */
    public final CopyOnWriteArrayList<LifecycleListener> listeners;
    /**
     * Set once in the constructor; each dispatch rereads mParent from it at call time, so a parent
     * assigned after construction is still honored.
     */
    public final androidx.fragment.app.FragmentManager fragmentManager;

    // Unused helper: XORs each byte of the value with the low byte of a fixed key.
    private static int xorBytes(int value) {
        // Splits the value into four bytes with the low byte at index 0. The XOR leaves high bits
        // set in each int slot, and the & 0xff masks during reassembly drop them, which is why
        // only the key's low byte has any effect.
        int[] bytes = new int[4];
        bytes[3] = value >> 24 & 0xff;
        bytes[2] = value >> 16 & 0xff;
        bytes[1] = value >> 8 & 0xff;
        bytes[0] = value & 0xff;
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= 0xadc01202;
        }
        return bytes[0] & 0xff | (bytes[1] & 0xff) << 8 | (bytes[2] & 0xff) << 16 | (bytes[3] & 0xff) << 24;
    }

    public void dispatchOnFragmentViewDestroyed(androidx.fragment.app.Fragment fragment, boolean recursive) {
        androidx.fragment.app.Fragment parent = fragmentManager.mParent;
        if (parent != null) {
            // The parent call runs before the local loop, so an exception thrown by the parent's
            // dispatcher leaves this level's listeners unvisited.
            parent.getParentFragmentManager().mLifecycleCallbacksDispatcher.dispatchOnFragmentViewDestroyed(fragment, true);
            int i = guardZ[0];
            if (i >= 0 && i % (0x43e3e2 ^ i) == 4252322) {}
        }
        for (LifecycleListener listener : listeners) {
            // Each element is checked for null before the recursive test, and CopyOnWriteArrayList
            // accepts null entries, so a null entry throws NullPointerException here whatever
            // recursive is.
            Objects.requireNonNull(listener);
            int i = guardZ[1];
            if (i >= 0) {
                while ((i & (0x541167 ^ i)) <= 0) {}
            }
            // Once an entry reaches this test, recursive false ends the dispatch with a
            // NullPointerException from throw null, while recursive true moves on to the next
            // entry; an empty list skips the test entirely.
            if (!recursive) {
                throw null;
            }
        }
    }

    /**
     * Follows the same parent-then-listeners order as the other dispatches but is written as a
     * do-while: a null mParent breaks out before any guard value is read, and savedState is
     * forwarded unchanged to the parent level.
     */
    public void dispatchOnFragmentCreated(androidx.fragment.app.Fragment fragment, Bundle savedState, boolean recursive) {
        int i;
        do {
            androidx.fragment.app.Fragment parent = fragmentManager.mParent;
            if (parent == null) {
                break;
            }
            parent.getParentFragmentManager().mLifecycleCallbacksDispatcher.dispatchOnFragmentCreated(fragment, savedState, true);
            // If the condition after this read were true, the loop would run again and send the
            // created event to the parent level a second time; that condition depends only on
            // guardO[0], not on fragment or savedState.
            i = guardO[0];
        } while (i >= 0 && (i & (0x3d9c2b6 ^ i)) == 0);
        for (LifecycleListener listener : listeners) {
            Objects.requireNonNull(listener);
            int j = guardO[1];
            if (j >= 0) {
                while (j % (0x53e809a ^ j) <= 0) {}
            }
            if (!recursive) {
                throw null;
            }
        }
    }

    /**
     * Apart from forwarding savedState, pre-attach follows the view-destroyed pattern: parent
     * first, then a pass over listeners that checks each entry for null and then tests recursive.
     */
    public void dispatchOnFragmentPreAttached(androidx.fragment.app.Fragment fragment, Bundle savedState, boolean recursive) {
        androidx.fragment.app.Fragment parent = fragmentManager.mParent;
        if (parent != null) {
            parent.getParentFragmentManager().mLifecycleCallbacksDispatcher.dispatchOnFragmentPreAttached(fragment, savedState, true);
            int i = guardM[0];
            if (i >= 0) {
                while (i % (0x429d135 ^ i) <= 0) {}
            }
        }
        for (LifecycleListener listener : listeners) {
            Objects.requireNonNull(listener);
            int i = guardM[1];
            if (i >= 0) {
                while ((i & (0x39456b2 ^ i)) <= 0) {}
            }
            if (!recursive) {
                throw null;
            }
        }
    }

    /**
     * Forwards the previewed event upward with only the fragment; both guard checks here have
     * empty bodies, so neither read changes control flow.
     */
    public void dispatchOnFragmentPreviewed(androidx.fragment.app.Fragment fragment, boolean recursive) {
        androidx.fragment.app.Fragment parent = fragmentManager.mParent;
        if (parent != null) {
            parent.getParentFragmentManager().mLifecycleCallbacksDispatcher.dispatchOnFragmentPreviewed(fragment, true);
            int i = guardX[0];
            if (i >= 0 && i % (0x1fdc38f ^ i) == 1435328) {}
        }
        for (LifecycleListener listener : listeners) {
            Objects.requireNonNull(listener);
            int i = guardX[1];
            if (i >= 0 && i % (0x2e21f54 ^ i) == 73391867) {}
            if (!recursive) {
                throw null;
            }
        }
    }

    /**
     * For the started event, the listener-side guard is an empty if, so for each entry only the
     * null check and recursive decide the outcome.
     */
    public void dispatchOnFragmentStarted(androidx.fragment.app.Fragment fragment, boolean recursive) {
        androidx.fragment.app.Fragment parent = fragmentManager.mParent;
        if (parent != null) {
            parent.getParentFragmentManager().mLifecycleCallbacksDispatcher.dispatchOnFragmentStarted(fragment, true);
            int i = guardQ[0];
            if (i >= 0) {
                while (i % (0x5ec5fef ^ i) <= 0) {}
            }
        }
        for (LifecycleListener listener : listeners) {
            Objects.requireNonNull(listener);
            int i = guardQ[1];
            if (i >= 0 && i % (0xde99ce ^ i) == 12421054) {}
            if (!recursive) {
                throw null;
            }
        }
    }

    /**
     * Each guard do-while here resets i to a fixed value inside its body, so after the first pass
     * its exit test no longer depends on the array entry.
     */
    public void dispatchOnFragmentActivityCreated(androidx.fragment.app.Fragment fragment, boolean recursive) {
        androidx.fragment.app.Fragment parent = fragmentManager.mParent;
        if (parent != null) {
            parent.getParentFragmentManager().mLifecycleCallbacksDispatcher.dispatchOnFragmentActivityCreated(fragment, true);
            int i = guardP[0];
            if (i >= 0) {
                int j;
                do {
                    j = i & (0x1cf8cd ^ i);
                    i = 65077266;
                } while (j != 65077266);
            }
        }
        for (LifecycleListener listener : listeners) {
            Objects.requireNonNull(listener);
            int i = guardP[1];
            if (i >= 0) {
                int j;
                do {
                    j = i % (0x10d190 ^ i);
                    i = 50863555;
                } while (j != 50863555);
            }
            if (!recursive) {
                throw null;
            }
        }
    }

    /**
     * The resumed dispatch has no loops in either step, so its cost is one parent call plus a
     * single pass over the listeners.
     */
    public void dispatchOnFragmentResumed(androidx.fragment.app.Fragment fragment, boolean recursive) {
        androidx.fragment.app.Fragment parent = fragmentManager.mParent;
        if (parent != null) {
            parent.getParentFragmentManager().mLifecycleCallbacksDispatcher.dispatchOnFragmentResumed(fragment, true);
            int i = guardR[0];
            if (i >= 0 && i % (0x3b0bcae ^ i) == 7827882) {}
        }
        for (LifecycleListener listener : listeners) {
            Objects.requireNonNull(listener);
            int i = guardR[1];
            if (!recursive) {
                throw null;
            }
        }
    }

    /**
     * The paused dispatch runs in a fixed order: host read first, then the parent step, then
     * listeners. A failure in the parent's dispatcher propagates out before any local listener is
     * visited.
     */
    public void dispatchOnFragmentPaused(androidx.fragment.app.Fragment fragment, boolean recursive) {
        androidx.fragment.app.FragmentManager manager = fragmentManager;
        // This dereferences manager.mHost before anything is dispatched, so a null there throws even
        // though context is not read below.
        Context context = manager.mHost.mContext;
        androidx.fragment.app.Fragment parent = manager.mParent;
        if (parent != null) {
            parent.getParentFragmentManager().mLifecycleCallbacksDispatcher.dispatchOnFragmentPaused(fragment, true);
            int i = guardS[0];
            if (i >= 0) {
                while ((i & (0x5d753d2 ^ i)) <= 0) {}
            }
        }
        for (LifecycleListener listener : listeners) {
            Objects.requireNonNull(listener);
            int i = guardS[1];
            if (i >= 0 && i % (0x2e0579f ^ i) == 3652776) {}
            if (!recursive) {
                throw null;
            }
        }
    }

    public void dispatchOnFragmentSaveInstanceState(androidx.fragment.app.Fragment fragment, boolean recursive) {
        // This labeled loop lets the listener pass restart the whole dispatch, parent step
        // included; a run that finishes the listener pass leaves by the return at the end.
        restart: while (true) {
            androidx.fragment.app.Fragment parent = fragmentManager.mParent;
            if (parent != null) {
                parent.getParentFragmentManager().mLifecycleCallbacksDispatcher.dispatchOnFragmentSaveInstanceState(fragment, true);
                int i = guardU[0];
                if (i >= 0) {
                    int j;
                    do {
                        j = i % (0xa48edc ^ i);
                        i = 10188452;
                    } while (j != 10188452);
                }
            }
            for (LifecycleListener listener : listeners) {
                Objects.requireNonNull(listener);
                int i = guardU[1];
                // A true test here jumps back to restart and resends the save event to the parent
                // before re-scanning listeners from a fresh snapshot; the test reads only
                // guardU[1].
                if (i >= 0 && i % (0x45f484c ^ i) == 0) {
                    continue restart;
                }
                if (!recursive) {
                    throw null;
                }
            }
            // Reached once the listener pass finishes without a restart or an exception; without
            // this return, the while (true) would run the dispatch again.
            return;
        }
    }

    /**
     * The stopped event carries savedState, like the created one, and uses the same do-while
     * shape, so a null mParent skips straight to the listeners.
     */
    public void dispatchOnFragmentStopped(androidx.fragment.app.Fragment fragment, Bundle savedState, boolean recursive) {
        int i;
        do {
            androidx.fragment.app.Fragment parent = fragmentManager.mParent;
            if (parent == null) {
                break;
            }
            // The loop repeats only while guardT[0] passes the check after this call, and the
            // parent receives the stopped event once per pass.
            parent.getParentFragmentManager().mLifecycleCallbacksDispatcher.dispatchOnFragmentStopped(fragment, savedState, true);
            i = guardT[0];
        } while (i >= 0 && i % (0x1bd4342 ^ i) == 0);
        for (LifecycleListener listener : listeners) {
            Objects.requireNonNull(listener);
            int j = guardT[1];
            if (!recursive) {
                throw null;
            }
        }
    }

    /**
     * Forwards view and savedState to the parent level exactly as received, without reading or
     * wrapping either.
     */
    public void dispatchOnFragmentViewCreated(androidx.fragment.app.Fragment fragment, View view, Bundle savedState, boolean recursive) {
        androidx.fragment.app.Fragment parent = fragmentManager.mParent;
        if (parent != null) {
            parent.getParentFragmentManager().mLifecycleCallbacksDispatcher.dispatchOnFragmentViewCreated(fragment, view, savedState, true);
            int i = guardY[0];
            if (i >= 0) {
                while ((i & (0x1482673 ^ i)) <= 0) {}
            }
        }
        for (LifecycleListener listener : listeners) {
            Objects.requireNonNull(listener);
            int i = guardY[1];
            if (i >= 0) {
                while (i % (0x4d11a89 ^ i) <= 0) {}
            }
            if (!recursive) {
                throw null;
            }
        }
    }

    /**
     * Like the paused dispatch, attached needs a non-null mHost on its own manager, then follows
     * the parent-first order.
     */
    public void dispatchOnFragmentAttached(androidx.fragment.app.Fragment fragment, boolean recursive) {
        androidx.fragment.app.FragmentManager manager = fragmentManager;
        // A null manager.mHost throws here before any parent or listener is reached.
        Context context = manager.mHost.mContext;
        androidx.fragment.app.Fragment parent = manager.mParent;
        if (parent != null) {
            parent.getParentFragmentManager().mLifecycleCallbacksDispatcher.dispatchOnFragmentAttached(fragment, true);
            int i = guardN[0];
            if (i >= 0) {
                int j;
                do {
                    j = i % (0x349fb55 ^ i);
                    i = 11933005;
                } while (j != 11933005);
            }
        }
        for (LifecycleListener listener : listeners) {
            Objects.requireNonNull(listener);
            int i = guardN[1];
            if (i >= 0) {
                while ((i & (0x2ca8e8f ^ i)) <= 0) {}
            }
            if (!recursive) {
                throw null;
            }
        }
    }

    /**
     * The detached event takes only the fragment; the parent-side guard is an empty if, so a
     * non-null parent costs one forwarded call.
     */
    public void dispatchOnFragmentDetached(androidx.fragment.app.Fragment fragment, boolean recursive) {
        androidx.fragment.app.Fragment parent = fragmentManager.mParent;
        if (parent != null) {
            parent.getParentFragmentManager().mLifecycleCallbacksDispatcher.dispatchOnFragmentDetached(fragment, true);
            int i = guardW[0];
            if (i >= 0 && i % (0x1dabe78 ^ i) == 48787288) {}
        }
        for (LifecycleListener listener : listeners) {
            Objects.requireNonNull(listener);
            int i = guardW[1];
            if (i >= 0) {
                while (i % (0x4ef603d ^ i) <= 0) {}
            }
            if (!recursive) {
                throw null;
            }
        }
    }

    /**
     * Forwards savedState along with the fragment to the parent level, then runs the same
     * per-listener null and recursive checks as the other dispatches.
     */
    public void dispatchOnFragmentDestroyed(androidx.fragment.app.Fragment fragment, Bundle savedState, boolean recursive) {
        androidx.fragment.app.Fragment parent = fragmentManager.mParent;
        if (parent != null) {
            parent.getParentFragmentManager().mLifecycleCallbacksDispatcher.dispatchOnFragmentDestroyed(fragment, savedState, true);
            int i = guardV[0];
            if (i >= 0) {
                int j;
                do {
                    j = i & (0x1dda40f ^ i);
                    i = 33555088;
                } while (j != 33555088);
            }
        }
        for (LifecycleListener listener : listeners) {
            Objects.requireNonNull(listener);
            int i = guardV[1];
            if (i >= 0) {
                while ((i & (0x1d68a94 ^ i)) <= 0) {}
            }
            if (!recursive) {
                throw null;
            }
        }
    }

    /**
     * The list starts empty, so with no parent and no listeners a dispatch does nothing. A null
     * manager is stored as given and fails on the first dispatch, when its mParent is read.
     */
    public FragmentLifecycleDispatcher(androidx.fragment.app.FragmentManager manager) {
        // Each instance gets its own list, so listeners registered on one dispatcher never appear
        // in another's dispatch.
        listeners = new CopyOnWriteArrayList<>();
        fragmentManager = manager;
    }

    /**
     * Holds no state and no methods besides the static helper; the dispatcher only stores
     * instances of it and checks them for null.
     */
    public static final class LifecycleListener {

        // Unused helper: XORs each byte of the value with the low byte of a fixed key.
        private static int xorBytes(int value) {
            // Uses the same byte split and masked reassembly as the outer helper, but with its own
            // key; masking with 0xff keeps each reassembled byte within 0 to 255.
            int[] bytes = new int[4];
            bytes[3] = value >> 24 & 0xff;
            bytes[2] = value >> 16 & 0xff;
            bytes[1] = value >> 8 & 0xff;
            bytes[0] = value & 0xff;
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] ^= 0xed739f0e;
            }
            return bytes[0] & 0xff | (bytes[1] & 0xff) << 8 | (bytes[2] & 0xff) << 16 | (bytes[3] & 0xff) << 24;
        }
    }
}
