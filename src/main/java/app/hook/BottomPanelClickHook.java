package app.hook;

import com.calvazo.fishhelper.bean.FishImageInfo;

import de.robv.android.xposed.XC_MethodHook;

import java.util.ArrayList;

/**
 * Before the bottom panel handles a click, a click on one of the module's entries saves the video
 * (HookRequestHelper.pendingText) or the pictures of the post instead.
 */
public final class BottomPanelClickHook extends XC_MethodHook {
    public BottomPanelClickHook(ActivityCallback owner) {
    }

    @Override
    protected void beforeHookedMethod(MethodHookParam param) {
        Object item = BottomPanelInitHook.items.get((Integer) param.args[0]);
        if (item == BottomPanelInitHook.videoItem) {
            ConstantProvider.clickListener.onClick(null);
            param.setResult(null);
        } else if (item == BottomPanelInitHook.pictureItem) {
            ArrayList<String> urls = new ArrayList<>();
            // Only non-empty URLs, as for the row's save-pictures button.
            for (FishImageInfo image : HookRequestHelper.pendingImages) {
                if (image.getUrl() != null && image.getUrl().length() > 0) {
                    urls.add(image.getUrl());
                }
            }
            new ImageListAction(urls).onClick(null);
            param.setResult(null);
        }
    }
}
