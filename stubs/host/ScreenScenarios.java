// Host-side scenarios for the hooks on the target app's screens (sound, image viewer, daily
// request): each drives the stand-in target app and prints what the module changed.
package host;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import java.time.Duration;

import app.hook.HookRequestHelper;
import app.hook.TopNameHolder;
import target.app.BaseCell;
import target.app.BottomPanel;
import target.app.ComponentViewHolder;
import target.app.FullVideoView;
import target.app.PanelItem;
import target.app.VideoPlayPlugin;
import target.app.ImageViewerLayout;
import target.app.Request;
import target.app.SaveImageUtils;
import target.app.SoundPlayer;
import target.app.TargetActivity;

public final class ScreenScenarios {

    private ScreenScenarios() {
    }

    /** The target app plays a sound scene. */
    public static void sound() throws Throwable {
        SoundPlayer.played = 0;
        new SoundPlayer().playScene(1);
        System.out.println("sound scenes played: " + SoundPlayer.played);
    }

    /** The image viewer is set up; its picture gets a long press, a tap and a double tap. */
    public static ImageViewerLayout viewer(Activity activity) throws Throwable {
        ImageViewerLayout layout = new ImageViewerLayout(activity);
        layout.tapListener = new ImageViewerLayout.TapListener();
        layout.setUp(activity);
        layout.photo.setImageDrawable(new BitmapDrawable(activity.getResources(),
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)));
        long down = SystemClock.uptimeMillis();
        touch(layout, down, MotionEvent.ACTION_DOWN);
        RowScenarios.idle(Duration.ofSeconds(1));
        touch(layout, down, MotionEvent.ACTION_UP);
        if (SaveImageUtils.lastSaved != null) {
            System.out.println("long press saved " + SaveImageUtils.lastBitmap.getWidth() + "x"
                    + SaveImageUtils.lastBitmap.getHeight() + " as " + SaveImageUtils.lastSaved.getName());
        }
        RowScenarios.idle(Duration.ofSeconds(1));
        tap(layout);
        RowScenarios.idle(Duration.ofSeconds(1));
        System.out.println("single taps passed on: " + layout.tapListener.singleTaps);
        tap(layout);
        tap(layout);
        RowScenarios.idle(Duration.ofSeconds(1));
        System.out.println("taps passed on: " + layout.tapListener.singleTaps + " single, "
                + layout.tapListener.doubleTaps + " double");
        return layout;
    }

    private static void tap(ImageViewerLayout layout) {
        long down = SystemClock.uptimeMillis();
        touch(layout, down, MotionEvent.ACTION_DOWN);
        RowScenarios.idle(Duration.ofMillis(50));
        touch(layout, down, MotionEvent.ACTION_UP);
        RowScenarios.idle(Duration.ofMillis(50));
    }

    private static void touch(ImageViewerLayout layout, long downTime, int action) {
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, 10, 10, 0);
        layout.photo.dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * A post with a picture and a video (served by the stand-in FileServer) is shown; its bottom
     * panel opens, and the module's two entries are clicked.
     */
    public static BottomPanel panel(Activity activity) throws Throwable {
        File served = Files.createTempDirectory("served").toFile();
        Files.write(new File(served, "a.jpg").toPath(), new byte[3000]);
        Files.write(new File(served, "video.mp4").toPath(), new byte[20000]);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        BottomPanel panel = new BottomPanel();
        try (FileServer server = new FileServer(served)) {
            HookRequestHelper.pendingText = server.url("video.mp4");
            HookRequestHelper.pendingImages.clear();
            HookRequestHelper.pendingImages.add(RowScenarios.image(server.url("a.jpg")));
            new VideoPlayPlugin().showVideo(new FullVideoView(activity), new ComponentViewHolder(), new BaseCell(), null);
            List<Object> items = panel.initList();
            System.out.println("panel entries: " + items.size());
            for (int i = 2; i < items.size(); i++) {
                System.out.println("click entry " + i + ": " + ((PanelItem) items.get(i)).text);
                panel.onItemClick(i);
                System.out.println("  progress: " + RowScenarios.follow(ShadowAlertDialog.getLatestAlertDialog()));
            }
            RowScenarios.printWritten();
            panel.onItemClick(0);
            System.out.println("clicks the panel handled itself: " + panel.handledClicks);
        }
        return panel;
    }

    /** A user is logged in; a target screen opens, the delay passes, and a second screen opens. */
    public static void daily(String userName) {
        TopNameHolder.INSTANCE.setTopName(userName);
        Request.sent.clear();
        Robolectric.buildActivity(TargetActivity.class).setup();
        RowScenarios.idle(Duration.ofMillis(1600));
        Robolectric.buildActivity(TargetActivity.class).setup();
        RowScenarios.idle(Duration.ofMillis(1600));
        for (Request request : Request.sent) {
            System.out.println("request sent: " + request.api + " " + request.version + " " + request.data);
        }
        System.out.println("requests sent: " + Request.sent.size());
    }
}
