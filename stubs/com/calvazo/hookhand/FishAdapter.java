// Stand-in for the module author's library table of the target app's class and member names: it
// names the stand-in target app's classes (package target.app in stubs/).
package com.calvazo.hookhand;

public class FishAdapter {
    public String BottomPanelCls = "target.app.BottomPanel";
    public String mBottomPanelClsInitList = "initList";
    public String mBottomPanelClsClick = "onItemClick";
    public String BaseCellCls = "target.app.BaseCell";
    public String VideoUGCFeedPlayPluginCls = "target.app.VideoPlayPlugin";
    public String mVideoUGCFeedPlayPluginClsShowVideo = "showVideo";
    public String FullVideoViewCls = "target.app.FullVideoView";
    public String ImmersiveComponentViewHolderCls = "target.app.ComponentViewHolder";
    public String SaveImageUtilsCls = "target.app.SaveImageUtils";
    public String mSaveImageUtilsClsSameBitmap = "saveBitmap";
    public String mMtopContextClsMtopResponse = "response";
    public String MtopContextCls = "target.app.MtopContext";
    public String MtopFilterCls = "target.app.MtopFilter";
    public String mMtopFilterClsStart = "start";
    public String TBSoundPlayerCls = "target.app.SoundPlayer";
    public String mTBSoundPlayerClsPlayScene = "playScene";
    public String MtopRequestCls = "target.app.Request";
    public String mMtopRequestClsSend = "send";
}
