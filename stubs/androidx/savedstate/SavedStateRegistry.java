// Stands in for androidx.savedstate's SavedStateRegistry: only its SavedStateProvider interface.
package androidx.savedstate;

import android.os.Bundle;

public class SavedStateRegistry {
    public interface SavedStateProvider {
        Bundle saveState();
    }
}
