package app.hook;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.view.View;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runs one of five steps chosen by action on the payloads first and second. The types those two
 * must have depend on action, and a wrong type throws ClassCastException, which run passes on
 * unchanged.
 */
public final class LoaderTask implements Runnable {
    private static int[] guardValues = {19353029, 3573558, 56901852, 99362225, 85529035, 45155596, 67871859, 63523250,
            85551574, 39220303, 90776052, 91020447, 87411676, 773561, 1413519, 13113609, 30882547, 9165484, 25639410,
            28499472, 29966185, 42487850, 82074428, 63853356, 76611630, 37715674, 65917628, 43275241, 8594996};
    private static short[] encodedStrings = {-20103, -20118, -20126, -20129, -20109, -20102, -20213, -20129, -20100,
            -20102, -20218, -20218, -24369, -24339, -24369, -24341, -24371, -24390, -24334, -24356, -20563, -20504,
            -20502, -20483, -23561, -23573, -23573, -23569, -23572, -23643, -23632, -23632, -23560, -23562, -23573,
            -23558, -23558, -23631, -23556, -23568, -23566, -23632, -23556, -23554, -23572, -23574, -23567, -23635,
            -23633, -23635, -23635, -23632, -23591, -23562, -23572, -23561, -23586, -23572, -23572, -23562, -23572,
            -23573, -23554, -23567, -23573, -23632, -23571, -23554, -23576, -23632, -23566, -23554, -23572, -23573,
            -23558, -23571, -23632, -23599, -23558, -23576, -23572, -23591, -23565, -23554, -23572, -23561, -23632,
            -23586, -23567, -23567, -23568, -23631, -23563, -23572, -23568, -23567, -16493, -16466, -16475, -16464,
            -19140, -19141, -19163, -24123, -24078, -24079, -24078, -24091, -24078, -24091, -18169, -18154, -18086,
            -18176, -18149, -18137, -18176, -18170, -18147, -18150, -18157, -18084, -18083, -23710, -23073, -23086,
            -23095, -23073, -23097, -17671, -17692, -17671, -17695, -17688, -24085, -24084, -24074, -24080, -24083,
            -19311, -19316, -19299, -19328, -18189, -18200, -18193, -18185, -20247, -24406, -24393, -24397, -24389,
            -17765, 10907, -13010, -4092, -724, -427, -9221, -1955, 11337, 24160, 11960, -2126, -4266, -9450, -22890,
            -22847, -22829, -22844, -22825, -22814, -22829, -22842, -22822, -26050, -25989, -25994, -25985, -26008,
            -26002, -26018, -25997, -25989, -25994, -25995, -25987, -15262, -11005, -1725, 14389, -10920, -6697,
            -18588, 15015, -5940, 18514, -22816, -22863, -22860, -22880, -22875, -22864, -22879, -22899, -22870,
            -22878, -22869, -2750, -5902, 10628, -10726, -285, -601, -16514, -16552, -16514, -16532, -16515, -16514,
            -16548, -16516, -19270, -19222, -19210, -19209, -19219, -19263, -19219, -19210, -19215, -19223, -19236,
            -19221, -19222, -19222, -19215, -19216, -19254, -19209, -19213, -19205};
    public final int action;
    public final Object first;
    public final Object second;

    /**
     * Splits value into four bytes, XORs each with the constant, and puts them back together.
     * Because each byte is masked with 0xff, only the constant's low byte 0x26 has any effect. For
     * example, 0x00000000 becomes 0x26262626.
     */
    private static int unscrambleInt(int value) {
        int[] b = new int[4];
        b[3] = value >> 24 & 0xff;
        b[2] = value >> 16 & 0xff;
        b[1] = value >> 8 & 0xff;
        b[0] = value & 0xff;
        for (int i = 0; i < b.length; i++) {
            b[i] ^= 0x1b39b526;
        }
        return b[0] & 0xff | (b[1] & 0xff) << 8 | (b[2] & 0xff) << 16 | (b[3] & 0xff) << 24;
    }

    /**
     * Throws any Throwable, checked or not, without declaring it. The RuntimeException return type
     * lets callers write "throw rethrow(t)", so the compiler sees that path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // XOR-decodes the slice [start, end) of encodedStrings with the given key
    private static String decode(int start, int end, int key) {
        // The result has end - start chars, so start must not exceed end and end must not exceed
        // encodedStrings.length. Each char is the short XORed with key, truncated to 16 bits.
        char[] chars = new char[end - start];
        for (int idx = 0; idx < end - start; idx++) {
            chars[idx] = (char) (encodedStrings[start + idx] ^ key);
        }
        return new String(chars);
    }

    public LoaderTask(Object first, Object second, int action) {
        this.action = action;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        try {
            while (true) {
                // action is read again on every pass, so each "continue" below runs the same case
                // again from its first step.
                int currentAction = action;
                // Both keys are decoded on every pass and shared by the cases below.
                String errorKey = decode(0, 12, -20165);
                String receiverKey = decode(12, 20, -24438);
                switch (currentAction) {
                    case 0:
                        {
                            // Case 0 shows the update dialog. It expects an UpdateInfo and the
                            // SettingsFragment that owns the countdown.
                            UpdateInfo updateInfo = (UpdateInfo) first;
                            Config settingsFragment = (Config) second;
                            int checkUpdateListener = Config.checkUpdateListener;
                            Intrinsics.checkNotNullParameter(updateInfo, decode(197, 208, -22844));
                            int guard = guardValues[18];
                            if (guard >= 0) {
                                int masked;
                                do {
                                    masked = guard & (0x45c0a61 ^ guard);
                                    guard = 25375122;
                                } while (masked <= 0);
                            }
                            Intrinsics.checkNotNullParameter(settingsFragment, StringDecoder.decode(receiverKey));
                            int guard2 = guardValues[19];
                            if (guard2 >= 0 && (guard2 & (0x5869f3c ^ guard2)) == 0) {
                                continue;
                            }
                            // Without a host context no dialog can be built. The error is reported
                            // and the loop runs this case again.
                            Context context = HostContext.context;
                            if (context != null) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(context).setCancelable(false)
                                        .setTitle(updateInfo.title).setMessage(updateInfo.message)
                                        .setPositiveButton(decode(208, 211, -22791), new AuthTracker(updateInfo, 1));
                                // Only an optional update gets a negative button. With
                                // setCancelable(false), a required update can be closed only
                                // through the positive button.
                                if (!updateInfo.required) {
                                    builder.setNegativeButton(decode(211, 214, -26601), ExitDialogClickListener.DISMISS);
                                    int guard3 = guardValues[20];
                                    if (guard3 >= 0) {
                                        while (guard3 % (0x2df71de ^ guard3) <= 0) {}
                                    }
                                }
                                AlertDialog dialog = builder.create();
                                dialog.show();
                                int guard4 = guardValues[21];
                                if (guard4 >= 0 && guard4 % (0x3b3dfab ^ guard4) == 0) {
                                    continue;
                                }
                                StringDecoder.decode(decode(214, 222, -16577));
                                int guard5 = guardValues[22];
                                if (guard5 >= 0 && (guard5 & (0x2728fb9 ^ guard5)) == 0) {
                                    continue;
                                }
                                // The countdown receives the dialog that is already shown, so it
                                // must come after show().
                                settingsFragment.startCountdown(dialog, updateInfo.delay);
                                int guard6 = guardValues[23];
                                if (guard6 >= 0 && (guard6 & (0x525eb8c ^ guard6)) == 0) {
                                    continue;
                                }
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(errorKey));
                            int guard7 = guardValues[24];
                            if (guard7 < 0 || (guard7 & (0x2c5595e ^ guard7)) != 0) {
                                // "throw null" raises a NullPointerException, which the outer
                                // catch rethrows.
                                throw null;
                            }
                            continue;
                        }
                    case 1:
                        {
                            // Case 1 expects the path of a file and the dialog to dismiss once the
                            // path has been shown.
                            String path = (String) first;
                            AlertDialog dialog = (AlertDialog) second;
                            Intrinsics.checkNotNullParameter(path, decode(166, 175, -22862));
                            int guard = guardValues[12];
                            if (guard >= 0) {
                                int remainder = guard % (0xe1b4bb ^ guard);
                            }
                            Intrinsics.checkNotNullParameter(dialog, decode(175, 187, -26086));
                            int guard2 = guardValues[13];
                            if (guard2 >= 0 && (guard2 & (0x125025a ^ guard2)) == 0) {
                                continue;
                            }
                            LinkHandler.INSTANCE.show(Intrinsics.stringPlus(decode(187, 197, -18616), path), 0);
                            int guard3 = guardValues[14];
                            if (guard3 >= 0 && (guard3 & (0x2269d65 ^ guard3)) == 0) {
                                continue;
                            }
                            dialog.dismiss();
                            int guard4 = guardValues[15];
                            if (guard4 >= 0) {
                                int masked;
                                do {
                                    masked = guard4 & (0x394d7e9 ^ guard4);
                                    guard4 = 4720640;
                                } while (masked <= 0);
                            }
                            Context context = HostContext.context;
                            if (context != null) {
                                // Asks the media scanner to index the file. The null MIME types
                                // and null callback mean the type is inferred and no completion is
                                // reported.
                                MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
                                int guard5 = guardValues[16];
                                if (guard5 >= 0 && (guard5 & (0xbf2c86 ^ guard5)) == 0) {
                                    continue;
                                }
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(errorKey));
                            int guard6 = guardValues[17];
                            if (guard6 < 0 || (guard6 & (0x222e9c2 ^ guard6)) != 0) {
                                throw null;
                            }
                            continue;
                        }
                    case 2:
                        {
                            // Case 2 makes a blocking network request, so it must not run on the
                            // main thread. The resulting dialog is posted to
                            // FlutterBoostHook.handler.
                            ResourceRequest resourceRequest = (ResourceRequest) first;
                            Activity activity = (Activity) second;
                            Intrinsics.checkNotNullParameter(resourceRequest, StringDecoder.decode(receiverKey));
                            int guard = guardValues[2];
                            if (guard >= 0 && (guard & (0x36b4bc3 ^ guard)) == 0) {
                                continue;
                            }
                            Intrinsics.checkNotNullParameter(activity, decode(20, 24, -20599));
                            int guard2 = guardValues[3];
                            if (guard2 >= 0) {
                                int masked = guard2 & (0x323ba3b ^ guard2);
                            }
                            StringBuilder urlBuilder = new StringBuilder();
                            DatabaseHolder databaseHolder = DatabaseHolder.INSTANCE;
                            StringBuilder appended = urlBuilder.append(decode(24, 96, -23649));
                            int guard3 = guardValues[4];
                            if (guard3 >= 0) {
                                int masked;
                                do {
                                    masked = guard3 & (0x2c29c07 ^ guard3);
                                    guard3 = 85524936;
                                } while (masked <= 0);
                            }
                            String url = ServerSetting.apply(appended.toString());
                            String configKey = decode(96, 100, -16426);
                            Intrinsics.checkNotNullParameter(url, decode(100, 103, -19127));
                            int guard4 = guardValues[5];
                            if (guard4 >= 0) {
                                int masked = guard4 & (0x3f59229 ^ guard4);
                            }
                            String response;
                            try {
                                // The header set on the request carries the request URL itself as
                                // its value.
                                URLConnection connection = new URL(url).openConnection();
                                connection.setRequestProperty(decode(103, 110, -24169), url);
                                int guard5 = guardValues[6];
                                if (guard5 >= 0) {
                                    int remainder = guard5 % (0x1294a56 ^ guard5);
                                }
                                connection.connect();
                                int guard6 = guardValues[7];
                                if (guard6 >= 0) {
                                    int masked = guard6 & (0x447c5f9 ^ guard6);
                                }
                                InputStream inputStream = connection.getInputStream();
                                InputStreamReader reader = new InputStreamReader(inputStream);
                                BufferedReader bufferedReader = new BufferedReader(reader);
                                StringBuilder body = new StringBuilder();
                                while (true) {
                                    String line = bufferedReader.readLine();
                                    if (line == null) {
                                        break;
                                    }
                                    // readLine drops line terminators, so the joined body has no
                                    // newlines. JSON parsing does not need them.
                                    body.append(line);
                                    int guard7 = guardValues[8];
                                    if (guard7 >= 0) {
                                        int masked = guard7 & (0x351ba08 ^ guard7);
                                    }
                                }
                                response = body.toString();
                                Intrinsics.checkNotNullExpressionValue(response, decode(110, 123, -18060));
                                int guard8 = guardValues[9];
                                if (guard8 >= 0) {
                                    while (guard8 % (0x35498d8 ^ guard8) <= 0) {}
                                }
                            } catch (Exception e) {
                                // Any connection or read failure leaves an empty response. That
                                // fails the check below and takes the logging branch.
                                Logger logger = Logger.INSTANCE;
                                logger.warn(String.valueOf(e));
                                response = "";
                            }
                            // The body is parsed only when it contains the marker text. A body
                            // that contains the marker but is not valid JSON makes JSONObject
                            // throw, and run ends with that exception.
                            if (StringUtils.containsText(response, decode(123, 124, -23783), false, 2)) {
                                JSONObject object = new JSONObject(response);
                                // Keys missing from the response fall back to the opt defaults:
                                // false for booleans, "" for strings, 0 for ints.
                                Boolean flag1 = object.optBoolean(decode(124, 129, -23106));
                                String text1 = object.optString(decode(129, 134, -17779));
                                String text2 = object.optString(decode(134, 139, -24190));
                                Boolean flag2 = object.optBoolean(decode(139, 143, -19212));
                                Boolean flag3 = object.optBoolean(decode(143, 147, -18304));
                                Boolean flag4 = object.optBoolean(decode(147, 148, -20337));
                                String text3 = object.optString(StringDecoder.decode(configKey));
                                Integer number1 = object.optInt(decode(148, 152, -24354));
                                Integer number2 = object.optInt(decode(152, 153, -17683));
                                ButtonConfig fishOptions = new ButtonConfig(flag1, text1, text2, flag2, flag3, flag4, text3,
                                        number1, number2);
                                FlutterBoostHook flutterBoostHook = FlutterBoostHook.instance;
                                // The dialog is built by a task posted to the handler, so it runs
                                // on the handler's thread rather than this worker thread.
                                FlutterBoostHook.handler.post(new DialogTask(resourceRequest, activity, fishOptions));
                                int guard9 = guardValues[10];
                                if (guard9 >= 0) {
                                    while ((guard9 & (0x3279afe ^ guard9)) <= 0) {}
                                }
                            } else {
                                Logger.INSTANCE.logDebug(decode(153, 166, -24212));
                                int guard10 = guardValues[11];
                                if (guard10 >= 0) {
                                    while ((guard10 & (0x35a499d ^ guard10)) <= 0) {}
                                }
                            }
                            return;
                        }
                    case 3:
                        {
                            // Case 3 resolves the selected item against the bridge and applies the
                            // result to the same bridge.
                            DropdownBridge dropdownBridge = (DropdownBridge) first;
                            DropdownBridge.Item item = (DropdownBridge.Item) second;
                            Intrinsics.checkNotNullParameter(dropdownBridge, StringDecoder.decode(receiverKey));
                            int guard = guardValues[0];
                            if (guard >= 0 && (guard & (0x53ea9d5 ^ guard)) == 0) {
                                continue;
                            }
                            dropdownBridge.apply(DropdownBridge.resolve(dropdownBridge, item));
                            int guard2 = guardValues[1];
                            if (guard2 >= 0 && guard2 % (0xf83f12 ^ guard2) == 0) {
                                continue;
                            }
                            return;
                        }
                    default:
                        {
                            // Every action other than 0 to 3 lands here. second is the new text
                            // for the primary button.
                            ButtonBarDialogBase buttonBar = (ButtonBarDialogBase) first;
                            CharSequence text = (CharSequence) second;
                            Intrinsics.checkNotNullParameter(buttonBar, decode(222, 242, -19298));
                            int guard = guardValues[25];
                            if (guard >= 0 && guard % (0x3474524 ^ guard) == 0) {
                                continue;
                            }
                            buttonBar.secondButton.setEnabled(true);
                            int guard2 = guardValues[26];
                            if (guard2 >= 0) {
                                int remainder;
                                do {
                                    remainder = guard2 % (0x40c655d ^ guard2);
                                    guard2 = 65917628;
                                } while (remainder <= 0);
                            }
                            // An invisible or gone secondary button keeps its enabled state.
                            if (buttonBar.firstButton.getVisibility() == View.VISIBLE) {
                                buttonBar.firstButton.setEnabled(true);
                                int guard3 = guardValues[27];
                                if (guard3 >= 0) {
                                    int remainder;
                                    do {
                                        remainder = guard3 % (0xe37925 ^ guard3);
                                        guard3 = 1911069;
                                    } while (remainder <= 0);
                                }
                            }
                            buttonBar.secondButton.setText(text);
                            int guard4 = guardValues[28];
                            if (guard4 >= 0) {
                                while ((guard4 & (0x3d6f594 ^ guard4)) <= 0) {}
                            }
                            return;
                        }
                }
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }
}
