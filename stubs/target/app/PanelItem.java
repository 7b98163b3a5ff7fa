// Stand-in for the target app's bottom-panel entry (its class name is one the module hides: the
// host maps it here at run time).
package target.app;

public class PanelItem {
    public final String text;

    public PanelItem(String id, String text, String icon, String action) {
        this.text = text;
    }
}
