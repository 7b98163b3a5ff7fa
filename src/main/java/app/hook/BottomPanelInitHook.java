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
        // The entries carry the labels of the row's save buttons.
        videoItem = ActivityCallback.callStatic(owner.tag, ImageListHandler.decodeString(7, 11, 28753));
        pictureItem = ActivityCallback.callStatic(owner.label, ImageListHandler.decodeString(11, 17, 30196));
        items.add(videoItem);
        items.add(pictureItem);
    }
}
