// Stand-in for the target app's feed video plugin: showVideo starts a video in its view.
package target.app;

import de.robv.android.xposed.XposedBridge;

public class VideoPlayPlugin {
    public void showVideo(FullVideoView view, ComponentViewHolder holder, BaseCell cell, BaseCell previous) throws Throwable {
        XposedBridge.run(VideoPlayPlugin.class, this, "showVideo",
                new Class<?>[]{FullVideoView.class, ComponentViewHolder.class, BaseCell.class, BaseCell.class},
                new Object[]{view, holder, cell, previous}, () -> null);
    }
}
