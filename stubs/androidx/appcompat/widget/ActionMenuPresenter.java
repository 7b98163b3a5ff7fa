// Stands in for appcompat's ActionMenuPresenter: showOverflowMenu.
package androidx.appcompat.widget;

public class ActionMenuPresenter {
    // No overflow menu is kept, so there is none to show.
    public boolean showOverflowMenu() {
        return false;
    }
}
