// Host-side scenario for the action row on the target app's screens: an item page with pictures and a video served
// by the stand-in FileServer goes through the response hook, then a tap in the top-right corner, a click on each
// button, a tap elsewhere.
package host;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.calvazo.fishhelper.bean.FishImageInfo;
import com.calvazo.fishhelper.bean.PersonInfo;

import org.json.JSONArray;
import org.json.JSONObject;

import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.hook.JsonFilterLoader;
import app.hook.PersonListCard;

import static org.robolectric.Shadows.shadowOf;

public final class RowScenarios {

    private RowScenarios() {
    }

    /** The item page of a user holds two pictures, one picture without an address, and a video. */
    public static void row(Activity activity) throws Throwable {
        File served = Files.createTempDirectory("served").toFile();
        Files.write(new File(served, "a.jpg").toPath(), new byte[3000]);
        Files.write(new File(served, "b.jpg").toPath(), new byte[5000]);
        Files.write(new File(served, "video.mp4").toPath(), new byte[100000]);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        try (FileServer server = new FileServer(served)) {
            sendPage(server.url("video.mp4"), server.url("a.jpg"), "", server.url("b.jpg"));
            ViewGroup content = activity.findViewById(android.R.id.content);
            idle(Duration.ZERO);
            System.out.println("content views before the tap: " + content.getChildCount());
            tapCorner(activity);
            ViewGroup row = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
            System.out.println("content views after the corner tap: " + content.getChildCount());
            System.out.println("row buttons: " + row.getChildCount());
            for (int i = 0; i < row.getChildCount(); i++) {
                Button button = (Button) row.getChildAt(i);
                System.out.println("button " + i + ": " + button.getText());
                AlertDialog earlier = ShadowAlertDialog.getLatestAlertDialog();
                button.performClick();
                AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
                if (dialog instanceof PersonListCard) {
                    for (PersonInfo person : ((PersonListCard) dialog).persons) {
                        System.out.println("  user list: " + person.getName() + " chosen " + person.isChoose());
                    }
                    dialog.dismiss();
                    System.out.println("  filtered users: " + JsonFilterLoader.chosenUsers());
                } else if (dialog != earlier) {
                    System.out.println("  progress: " + follow(dialog));
                    System.out.println("  dialog closed: " + !dialog.isShowing());
                    System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
                }
            }
            printWritten();
            System.out.println("scanned: " + ShadowMediaScannerConnection.getSavedPaths().size() + " files");
            tap(activity, 100, 200);
            System.out.println("content views after a tap elsewhere: " + content.getChildCount());
        }
    }

    /** A page's pictures at these urls, then its video record, in FishImageInfo's own keys. */
    public static JSONArray media(String video, String... pictures) throws Exception {
        String url = TargetClassLoader.decoded(FishImageInfo.Companion, "decryptKey", 42, 45, -27351);
        JSONArray images = new JSONArray();
        for (String picture : pictures) {
            images.put(new JSONObject().put(url, picture));
        }
        return images.put(new JSONObject().put(url, video)
                .put(TargetClassLoader.decoded(FishImageInfo.Companion, "decryptKey", 12, 19, -27785), "v1"));
    }

    /**
     * The item page of user 7, with these media, reaches the target app as a response that the hook
     * reads as an item page.
     */
    public static void sendPage(String video, String... pictures) throws Throwable {
        JSONArray images = media(video, pictures);
        JSONObject user = new JSONObject().put(JsonFilterLoader.USER_ID, "7").put(JsonFilterLoader.NAME, "someone");
        ResponseScenarios.respond(ResponseScenarios.body("filterByPath",
                new JSONObject().put(JsonFilterLoader.USER, user).put(JsonFilterLoader.IMAGES, images)).toString());
    }

    public static FishImageInfo image(String url) {
        return new FishImageInfo("", "", "100", "100", "", url);
    }

    /** A finger down and up at (x, y) of the activity's window, then the row's 300 ms. */
    public static void tap(Activity activity, float x, float y) {
        View window = activity.getWindow().getDecorView();
        long down = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
            window.dispatchTouchEvent(event);
            event.recycle();
        }
        idle(Duration.ofMillis(400));
    }

    public static void tapCorner(Activity activity) {
        tap(activity, activity.getResources().getDisplayMetrics().widthPixels - 5, 5);
    }

    public static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /** Runs the main thread until the dialog closes (at most 10 s); the texts its view showed. */
    public static List<String> follow(AlertDialog dialog) throws InterruptedException {
        TextView view = (TextView) shadowOf(dialog).getView();
        List<String> texts = new ArrayList<>();
        long end = System.currentTimeMillis() + 10000;
        while (dialog.isShowing() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            idle(Duration.ZERO);
            String text = view.getText().toString();
            if (!text.isEmpty() && (texts.isEmpty() || !texts.get(texts.size() - 1).equals(text))) {
                texts.add(text);
            }
        }
        return texts;
    }

    /** Prints each file of external storage with its size. */
    public static void printWritten() {
        File storage = Environment.getExternalStorageDirectory();
        for (File file : files(storage)) {
            System.out.println("written: " + file.getPath().substring(storage.getPath().length())
                    + " (" + file.length() + " bytes)");
        }
    }

    public static List<File> files(File folder) {
        List<File> found = new ArrayList<>();
        File[] children = folder.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    found.addAll(files(child));
                } else {
                    found.add(child);
                }
            }
        }
        return found;
    }
}
