// Stands in for appcompat's ActionMenuPresenter (R8 name a): showOverflowMenu (R8 name ۥ۠۟).
package androidx.appcompat.widget;

public class a {
    // No overflow menu is kept, so there is none to show.
    public boolean ۥ۠۟() {
        return false;
    }
}
