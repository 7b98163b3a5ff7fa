// Stands in for appcompat's ToolbarActionBar: the app bar of an activity whose action bar is a Toolbar.
package app.hook;

import androidx.appcompat.widget.Toolbar;

public class ToolbarAppBar extends AppBar {
    public final Toolbar toolbar;

    public ToolbarAppBar(Toolbar toolbar) {
        this.toolbar = toolbar;
    }
}
