// Stand-in for the target app's bottom panel of a post: initList builds its entries, onItemClick
// handles a click on one of them.
package target.app;

import java.util.ArrayList;
import java.util.List;

import de.robv.android.xposed.XposedBridge;

public class BottomPanel {
    public List<Object> items;
    public int handledClicks;

    public List<Object> initList() throws Throwable {
        @SuppressWarnings("unchecked")
        List<Object> list = (List<Object>) XposedBridge.run(BottomPanel.class, this, "initList", new Class<?>[0], new Object[0], () -> {
            List<Object> built = new ArrayList<>();
            built.add(new PanelItem("share", "Share", "", ""));
            built.add(new PanelItem("report", "Report", "", ""));
            return built;
        });
        items = list;
        return list;
    }

    public void onItemClick(int index) throws Throwable {
        XposedBridge.run(BottomPanel.class, this, "onItemClick", new Class<?>[]{int.class}, new Object[]{index}, () -> {
            handledClicks++;
            return null;
        });
    }
}
