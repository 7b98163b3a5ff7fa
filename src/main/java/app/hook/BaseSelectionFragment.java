/*
 * Abstract fragment base that holds selection listeners for selections of type S in registration
 * order.
 */
package app.hook;

import java.util.LinkedHashSet;

public abstract class BaseSelectionFragment<S> extends androidx.fragment.app.Fragment {
    public final LinkedHashSet<SelectionListener<S>> selectionListeners = new LinkedHashSet<>();

    /**
     * The masks keep only the key's low byte, so every byte is XORed with 0x9e.
     */
    private static int mixValue(int value) {
        int[] parts = new int[4];
        parts[3] = (value >> 24) & 0xff;
        parts[2] = (value >> 16) & 0xff;
        parts[1] = (value >> 8) & 0xff;
        parts[0] = value & 0xff;

        // XORs each of the 4 bytes with key 0x8196859e
        for (int i = 0; i < parts.length; i++) {
            parts[i] ^= 0x8196859e;
        }

        return (parts[0] & 0xff) |
                ((parts[1] & 0xff) << 8) |
                ((parts[2] & 0xff) << 16) |
                ((parts[3] & 0xff) << 24);
    }

    /**
     * Returns false, leaving the set unchanged, when an equal listener was already added.
     */
    public boolean addListener(SelectionListener<S> listener) {
        return this.selectionListeners.add(listener);
    }
}
