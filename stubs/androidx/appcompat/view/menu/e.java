// Stands in for appcompat's MenuBuilder (R8 name e): the framework's own MenuBuilder is the menu, plus the minified members the tree uses.
package androidx.appcompat.view.menu;

import android.content.Context;
import android.view.MenuItem;

import com.android.internal.view.menu.MenuBuilder;

public class e extends MenuBuilder {
    // MenuBuilder.Callback: onMenuItemSelected, onMenuModeChange
    public interface a {
        boolean ۥ۟(e menu, MenuItem item);

        void ۥ(e menu);
    }

    // mDefaultShowAsAction
    public int ۥ۟ۨ;
    // mCallback
    public a ۥ۟ۡ;

    public e(Context context) {
        super(context);
    }
}
