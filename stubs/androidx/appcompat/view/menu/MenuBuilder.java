// Stands in for appcompat's MenuBuilder: the framework's own MenuBuilder is the menu, plus the members the tree uses.
package androidx.appcompat.view.menu;

import android.content.Context;
import android.view.MenuItem;

public class MenuBuilder extends com.android.internal.view.menu.MenuBuilder {
    public interface Callback {
        boolean onMenuItemSelected(MenuBuilder menu, MenuItem item);

        void onMenuModeChange(MenuBuilder menu);
    }

    public int mDefaultShowAsAction;
    public Callback mCallback;

    public MenuBuilder(Context context) {
        super(context);
    }
}
