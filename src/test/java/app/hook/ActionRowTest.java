package app.hook;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import com.calvazo.fishhelper.bean.PersonInfo;

import host.FileServer;
import host.RowScenarios;
import host.TargetClassLoader;
import host.XposedHost;
import target.app.TargetActivity;

@RunWith(RobolectricTestRunner.class)
public class ActionRowTest {
    private Activity activity;
    private FileServer server;
    private final byte[] picture = new byte[3000];
    private final byte[] video = new byte[50000];

    @Before
    public void open() throws Throwable {
        File served = Files.createTempDirectory("served").toFile();
        Arrays.fill(picture, (byte) 7);
        Files.write(new File(served, "a.jpg").toPath(), picture);
        Files.write(new File(served, "b.jpg").toPath(), picture);
        Files.write(new File(served, "video.mp4").toPath(), video);
        server = new FileServer(served);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        HookRequestHelper.pendingText = "";
        HookRequestHelper.pendingImages.clear();
        XposedHost.loadModule(null);
        activity = Robolectric.buildActivity(TargetActivity.class).setup().get();
        RowScenarios.idle(java.time.Duration.ZERO);
    }

    @After
    public void close() {
        server.close();
    }

    /** The files of external storage that the action wrote. */
    private static List<File> written(Runnable action) {
        List<File> before = RowScenarios.files(Environment.getExternalStorageDirectory());
        action.run();
        List<File> after = RowScenarios.files(Environment.getExternalStorageDirectory());
        after.removeAll(before);
        return after;
    }

    private ViewGroup content() {
        return activity.findViewById(android.R.id.content);
    }

    /** Clicks the save button, runs the main thread until its dialog closes: the progress texts. */
    private static List<String> saveAndFollow(View.OnClickListener button) {
        button.onClick(null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        try {
            List<String> progress = RowScenarios.follow(dialog);
            assertFalse(dialog.isShowing());
            return progress;
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void cornerTapAddsOneButtonPerDataAndATapElsewhereRemovesTheRow() throws Throwable {
        RowScenarios.sendPage(server.url("video.mp4"), server.url("a.jpg"));
        int before = content().getChildCount();
        RowScenarios.tapCorner(activity);
        assertEquals(before + 1, content().getChildCount());
        ViewGroup row = (ViewGroup) content().getChildAt(before);
        assertEquals(3, row.getChildCount());
        // The target app's own page still takes the tap that removes the row.
        boolean[] pageClicked = {false};
        content().getChildAt(0).setOnClickListener(v -> pageClicked[0] = true);
        RowScenarios.tap(activity, 100, 200);
        assertEquals(before, content().getChildCount());
        assertTrue(pageClicked[0]);
    }

    @Test
    public void userButtonFiltersThePagesUserAndTheCardTakesTheChoiceBack() throws Exception {
        HookState.user = new PersonInfo("7", "someone", false);
        new ProfileSyncTask(FlutterBoostHook.instance).onClick(null);
        assertTrue(JsonFilterLoader.chosenUsers().contains("7"));
        PersonListCard card = (PersonListCard) ShadowDialog.getLatestDialog();
        assertTrue(card.isShowing());
        new PersonChoiceListener(card.persons.get(0)).onCheckedChanged(false);
        card.dismiss();
        RowScenarios.idle(java.time.Duration.ZERO);
        assertFalse(JsonFilterLoader.chosenUsers().contains("7"));
    }

    @Test
    public void emptyPictureUrlsAndNoVideoGiveNoButton() {
        HookState.ready = false;
        HookRequestHelper.pendingImages.add(RowScenarios.image(""));
        HookRequestHelper.pendingImages.add(RowScenarios.image(""));
        int before = content().getChildCount();
        RowScenarios.tapCorner(activity);
        assertEquals(0, ((ViewGroup) content().getChildAt(before)).getChildCount());
    }

    @Test
    public void savesEveryPictureAndCountsA404AsFailed() throws Exception {
        ArrayList<String> urls = new ArrayList<>(Arrays.asList(server.url("a.jpg"), server.url("none.jpg"), server.url("b.jpg")));
        int scanned = ShadowMediaScannerConnection.getSavedPaths().size();
        List<String> progress = new ArrayList<>();
        List<File> files = written(() -> progress.addAll(saveAndFollow(new ImageListAction(urls))));
        // The label reads the shared counter when it runs, so only the total and the percentage are sure.
        String last = progress.get(progress.size() - 1);
        assertTrue(last.contains("100") && last.endsWith("/3"));
        assertEquals(2, files.size());
        for (File file : files) {
            assertArrayEquals(picture, Files.readAllBytes(file.toPath()));
        }
        assertEquals(scanned + 2, ShadowMediaScannerConnection.getSavedPaths().size());
        assertEquals(TargetClassLoader.decoded(FileCopyTask.class, "decodeString", 26, 33, -24546) + 2
                + TargetClassLoader.decoded(FileCopyTask.class, "decodeString", 33, 37, -20088) + 1 + '\u5f20',
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void savesTheVideoWithItsPercentage() throws Exception {
        HookRequestHelper.pendingText = server.url("video.mp4");
        List<String> progress = new ArrayList<>();
        List<File> files = written(() -> progress.addAll(saveAndFollow(ConstantProvider.clickListener)));
        assertTrue(progress.get(progress.size() - 1).endsWith("100%"));
        assertEquals(1, files.size());
        String path = files.get(0).getPath();
        assertArrayEquals(video, Files.readAllBytes(files.get(0).toPath()));
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(path));
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith(path));
    }
}
