// Stands in for androidx.core's SupportMenuItem: a MenuItem with a support action provider (named menu view here).
package app.hook;

import android.view.MenuItem;

public interface MenuItemBase extends MenuItem {
    @Override
    MenuItemBase setContentDescription(CharSequence contentDescription);

    @Override
    MenuItemBase setTooltipText(CharSequence tooltipText);

    MenuItemBase setMenuView(MenuItemCallback menuView);

    MenuItemCallback getMenuView();
}
