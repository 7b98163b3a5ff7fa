package app.hook;

import de.robv.android.xposed.XC_MethodHook;

import java.util.List;

/**
 * After the bottom panel of a post builds its item list, adds the module's two entries: save the
 * video (id tag) and save the pictures (id label).
 */
public final class BottomPanelInitHook extends XC_MethodHook {
    /** The list the panel shows last, and the two entries added to it. */
    public static List<Object> items;
    public static Object videoItem;
    public static Object pictureItem;
    public final ActivityCallback owner;

    public BottomPanelInitHook(ActivityCallback owner) {
        this.owner = owner;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void afterHookedMethod(MethodHookParam param) {
        items = (List<Object>) param.getResult();
        videoItem = ActivityCallback.callStatic(owner.tag, "Save video");
        pictureItem = ActivityCallback.callStatic(owner.label, "Save pictures");
        items.add(videoItem);
        items.add(pictureItem);
    }
}
