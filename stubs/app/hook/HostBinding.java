// Stands in for androidx.activity's ComponentActivity: its activity result registry, which saves its state into a bundle.
package app.hook;

import android.os.Bundle;

public class HostBinding {
    public final Registry registry = new Registry();

    public Registry getInstance() {
        return registry;
    }

    // ActivityResultRegistry: no launcher is registered here, so there is nothing to save.
    public static class Registry {
        public void save(Bundle bundle) {
        }
    }
}
