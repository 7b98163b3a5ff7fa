/*
 * Rewrites the toolbar title of a SettingsActivity based on the xposed flag. With xposed false, it
 * replaces one fixed substring of the title. With xposed true, it first asks ActiveUtils; if that
 * says no, it queries a content provider, may launch an activity, and asks again. The title
 * changes only when the app bar is still there and, on the provider path, the answer is true;
 * otherwise run() returns and leaves the title alone. The while loop exists only to exit with bar
 * and newTitle set before the single setTitle call.
 */
package app.hook;

import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.calvazo.fishhelper.SettingsActivity;
import com.calvazo.hookhand.utils.ActiveUtils;

public final class TitleUpdater implements Runnable {
    // read by the guard checks in run()
    private static int[] intKeys = {79554791, 78808666, 89125643, 67174528, 88916285};
    // XORs each byte of v with a fixed key
    private static int mixBytes(int v){
        byte[] bytes = new byte[4];
        bytes[3] = (byte) ((v >> 24) & 0xFF);
        bytes[2] = (byte) ((v >> 16) & 0xFF);
        bytes[1] = (byte) ((v >> 8) & 0xFF);
        bytes[0] = (byte) (v & 0xFF);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= (byte) 0x46;
        }
        return (bytes[0] & 0xFF) | ((bytes[1] & 0xFF) << 8) |
                ((bytes[2] & 0xFF) << 16) | ((bytes[3] & 0xFF) << 24);
    }
    private static short[] shortKeys = {-17208,-17196,-17195,-17201,-17256,-17268,-13767,-14142,-25579,-25511,-25542,-25593,-25576,-25583,-25507,-25593,-25573,-25580,-25592,-25592,-22946,-23040,-23026,-22917,-16995,-16982,-16990,-16992,-24547,-24536,-24528,-24553,-24546,-24563,-24469,-24546,-25147,-25130,-25122,-25117,-25137,-25146,-25161,-25117,-25152,-25146,-25158,-25158,-16767,-16755,-16756,-16746,-16761,-16756,-16746,-16680,-16691,-16691,-16753,-16761,-16692,-16747,-16761,-16757,-16751,-16758,-16745,-16692,-16761,-16742,-16750,-16755,-16751,-16761,-16762,-16692,-16735,-16718,-16691,-25957,-25965,-25896,-25983,-25965,-25953,-25979,-25954,-25981,-25896,-25965,-25970,-25978,-25896,-25929,-25931,-25950,-25921,-25927,-25928,-25943,-25929,-25931,-25950,-25921,-25952,-25933,-23410,-628,-15577,-23409};
    // XOR-decodes shortKeys[start, end) with the given key
    private static String decodeString(int start, int end, int xor) {
        StringBuilder str = new StringBuilder();
        for (int i = 0; i < end - start; i++) {
            str.append((char) (shortKeys[start + i] ^ xor));
        }
        return str.toString();
    }
    
    public final SettingsActivity activity;
    public final boolean xposed;
    
    public TitleUpdater(SettingsActivity activity, boolean xposed) {
       
        this.activity = activity;
        this.xposed = xposed;
    }
    
    @Override
    public final void run() {
        AppBar bar;
        String newTitle;
        while (true) {
            SettingsActivity settings = this.activity;
            boolean checkXposed = this.xposed;
            Preconditions.checkNotNullParameter(settings, decodeString(0, 6, -17220));
            int guard = intKeys[0];
            if (guard >= 0) {
                while ((guard & (0x4c476a8 ^ guard)) <= 0) {}
            }
            // The app bar must be non-null here, and it is cast to ToolbarAppBar to read the
            // title, so any other AppBar type throws ClassCastException.
            AppBar currentBar = settings.getAppBar();
            Preconditions.checkNotNull(currentBar);
            int guard1 = intKeys[1];
            if (guard1 >= 0) {
                int masked = guard1 & (0x502a2c6 ^ guard1);
            }
            // String.valueOf turns a null title into the text "null" instead of failing.
            String title = String.valueOf(((ToolbarAppBar) currentBar).toolbar.getTitle());
            String search;
            String replacementKey;
            if (!checkXposed) {
                bar = settings.getAppBar();
                if (bar == null)
                    return;
                // On this path the search text is used as stored; only the replacement goes
                // through StringDecoder.decode.
                search = decodeString(6, 8, -23047);
                replacementKey = decodeString(8, 20, -25486);
            } else {
                // When ActiveUtils already reports the module as enabled, the provider query is
                // skipped and the decoded active key becomes the search text.
                boolean moduleEnabledByXposed = ActiveUtils.INSTANCE.isModuleEnabledByXposed();
                replacementKey = decodeString(20, 24, -22983);
                String activeKey = decodeString(24, 28, -16902);
                if (!moduleEnabledByXposed) {
                    String methodKey = decodeString(28, 36, -24481);
                    StringDecoder.decode(decodeString(36, 48, -25209));
                    int guard2 = intKeys[2];
                    if (guard2 >= 0 && (guard2 & (0xc11d7f ^ guard2)) == 0) {
                        continue;
                    }
                    boolean active;
                    try {
                        // The provider is asked through ContentResolver.call with the decoded
                        // method name; the answer is the boolean stored under that same name in
                        // the returned Bundle, or false when it is missing.
                        ContentResolver resolver = settings.getContentResolver();
                        Uri uri = Uri.parse(decodeString(48, 79, -16670));
                        Bundle result;
                        try {
                            result = resolver.call(uri, StringDecoder.decode(methodKey), null, null);
                        } catch (RuntimeException e) {
                            // If the first call throws a RuntimeException, an activity is started
                            // for the intent action from shortKeys[79, 106) and the call is tried
                            // once more; FLAG_ACTIVITY_NEW_TASK opens it as its own task.
                            Intent intent = new Intent(decodeString(79, 106, -25866));
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            int guard3 = intKeys[3];
                            if (guard3 >= 0) {
                                while (guard3 % (0x38afc7d ^ guard3) <= 0) {}
                            }
                            settings.startActivity(intent);
                            int guard4 = intKeys[4];
                            if (guard4 >= 0 && guard4 % (0x13af1df ^ guard4) == 0) {
                                continue;
                            }
                            result = null;
                        }
                        // startActivity does not wait for the other activity, so this second call
                        // can fail again; the outer catch then counts the module as not active,
                        // and the title is left as it is.
                        if(result == null)
                            result = resolver.call(uri, StringDecoder.decode(methodKey), null, null);

                        active = result != null && result.getBoolean(StringDecoder.decode(methodKey), false);
                    } catch (Throwable e) {
                        active = false;
                    }

                    if (active) {
                        bar = settings.getAppBar();
                        if (bar == null)
                            return;
                        // On a true answer, the active key is replaced in the title and a fixed
                        // suffix from shortKeys[106, 110) is appended to the result.
                        newTitle = Preconditions.concat(StringUtils.replace(title, StringDecoder.decode(activeKey), StringDecoder.decode(replacementKey), false, 4), decodeString(106, 110, -23386));
                        break;
                    }
                    return;
                }
                bar = settings.getAppBar();
                if (bar == null)
                    return;
                search = StringDecoder.decode(activeKey);
            }
            newTitle = StringUtils.replace(title, search, StringDecoder.decode(replacementKey), false, 4);
            break;
        }
        ((ToolbarAppBar) bar).toolbar.setTitle(newTitle);
    }
}
