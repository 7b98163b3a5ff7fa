// Stand-in for the target app's sound player: playScene counts the scenes it really plays.
package target.app;

import de.robv.android.xposed.XposedBridge;

public class SoundPlayer {
    public static int played;

    public void playScene(int scene) throws Throwable {
        XposedBridge.run(SoundPlayer.class, this, "playScene", new Class<?>[]{int.class}, new Object[]{scene}, () -> {
            played++;
            return null;
        });
    }
}
