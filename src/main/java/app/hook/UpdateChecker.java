/*
 * Runs a remote update and configuration check for the settings screen and acts on its reply. One
 * runnable class serves three steps chosen by its state: the default step starts a background
 * thread running step 0. Step 0 downloads a JSON reply and parses it. It then schedules the update
 * prompt, stores or clears a set of preference entries, saves the returned data and hands the
 * result to UI tasks. When nothing usable comes back, step 0 posts step 1 to the settings handler,
 * and step 1 shows a dialog that cannot be dismissed. Text constants are rebuilt from a static
 * char table by XOR, and a static int table feeds the checks spread through run().
 */
package app.hook;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.text.TextUtils;

import com.calvazo.fishhelper.SettingsActivity;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.Objects;

import org.json.JSONObject;

public final class UpdateChecker implements Runnable {

    /**
     * Chooses the branch run() takes, either 0, 1 or anything else; it is final, so moving to
     * another step always means building a new instance.
     */
    public final int state;
    /**
     * Shared by every step and passed on to each task posted from here; each branch checks it for
     * null before use.
     */
    public final Config config;

    /**
     * The second argument becomes the state, so new UpdateChecker(cfg, 0) fetches, new
     * UpdateChecker(cfg, 1) shows the retry dialog, and any other value starts a fetch thread.
     */
    public UpdateChecker(Config config, int i) {
        this.state = i;
        this.config = config;
    }

    // State 0 fetches and applies the remote data, state 1 shows the retry dialog,
    // any other state starts a fetch on a new thread.
    @Override
    public final void run() {
        try {
            // A plain continue inside the switch, or continue retry from the read loop, jumps back
            // here and runs the chosen case again from its first statement; in step 0 that repeats
            // the whole network request.
            retry: while (true) {
                int mode = state;
                String versionName = null;
                // Starts as 1 and is cleared only when the host activity is not finishing; step 1
                // shows its dialog only when it is 0.
                int finishing = 1;
                // Rebuilt on every pass of the loop and used as the message of the null check on
                // config in all three cases.
                String encodedText = decodeString(0, 8, -17170);
                switch (mode) {
                    case 0:
                        {
                            Config cfg = config;
                            int sessionId = Config.sessionId;
                            Preconditions.checkNotNull(cfg, StringDecoder.decode(encodedText));
                            int gate4 = gateValues[4];
                            if (gate4 >= 0 && (gate4 & (0x572c078 ^ gate4)) == 0) {
                                continue;
                            }
                            // A mutable holder for the parsed item; the possible swap to the
                            // parent item goes through it, and NoticeTask gets the holder itself,
                            // so it reads whatever value the holder ends up with.
                            ValueHolder2 holder = new ValueHolder2<>();
                            // The request address is a decoded constant passed through
                            // ServerSetting.apply, and the same string is also sent as a request
                            // header value below.
                            String url = ServerSetting.apply(decodeString(57, 128, -18317));
                            String encodedName = decodeString(128, 132, -21656);
                            StringDecoder.decode(encodedName);
                            int gate5 = gateValues[5];
                            if (gate5 >= 0 && gate5 % (0x84ed4b ^ gate5) == 0) {
                                continue;
                            }
                            StringDecoder.decode(encodedName);
                            int gate6 = gateValues[6];
                            if (gate6 >= 0) {
                                int probe = gate6 & (0x2ff797f ^ gate6);
                            }
                            String response;
                            // Only opening the connection and reading the body are guarded here;
                            // any exception in this span is logged and becomes an empty response,
                            // which later leads to the retry dialog.
                            try {
                                URLConnection connection = new URL(url).openConnection();
                                connection.setRequestProperty(decodeString(132, 139, -20875), url);
                                int gate7 = gateValues[7];
                                if (gate7 >= 0) {
                                    while (gate7 % (0x2b134ed ^ gate7) <= 0) {}
                                }
                                connection.connect();
                                int gate8 = gateValues[8];
                                if (gate8 >= 0 && (gate8 & (0x256694 ^ gate8)) == 0) {
                                    continue;
                                }
                                InputStream inputStream = connection.getInputStream();
                                InputStreamReader streamReader = new InputStreamReader(inputStream);
                                BufferedReader bufferedReader = new BufferedReader(streamReader);
                                StringBuilder builder = new StringBuilder();
                                // Reads the body line by line and appends the lines with no
                                // separator, so line breaks are dropped; a null from readLine
                                // marks the end of the stream.
                                while (true) {
                                    String line = bufferedReader.readLine();
                                    if (line == null) {
                                        break;
                                    }
                                    builder.append(line);
                                    int gate9 = gateValues[9];
                                    if (gate9 >= 0 && gate9 % (0x48e0656 ^ gate9) == 0) {
                                        continue retry;
                                    }
                                }
                                response = builder.toString();
                                // Confirms the built string is not null before it leaves the try
                                // block.
                                Preconditions.checkNotNullExpressionValue(response, decodeString(139, 152, -21949));
                                int gate10 = gateValues[10];
                                if (gate10 >= 0 && (gate10 & (0x499698b ^ gate10)) == 0) {
                                    continue;
                                }
                            } catch (Exception e) {
                                // The exception is logged only through its string form; the stack
                                // trace is not passed on.
                                Logger logger = Logger.INSTANCE;
                                logger.warn(String.valueOf(e));
                                response = "";
                            }
                            MessageInfo item;
                            // The reply is parsed only when it is non-empty and passes a check
                            // against a one-character decoded prefix. A reply that passes both
                            // tests but is malformed JSON makes the JSONObject constructor throw;
                            // that happens outside the inner try, so the exception leaves run()
                            // through the outer catch.
                            if (!TextUtils.isEmpty(response)
                                    && StringUtils.startsWith(response, decodeString(152, 153, -26169), false, 2)) {
                                item = MessageInfo.fromJson(new JSONObject(response));
                            } else {
                                item = null;
                            }
                            holder.value = item;
                            // A null item means the fetch failed, the reply was empty or it did
                            // not pass the prefix check; step 1 is then posted to the settings
                            // handler to show the retry dialog.
                            if (item == null) {
                                SettingsActivity activity = SettingsActivity.instance;
                                SettingsActivity.handler.post(new UpdateChecker(cfg, 1));
                                int gate11 = gateValues[11];
                                if (gate11 >= 0) {
                                    int probe;
                                    // This loop ends on its first or second pass because the gate
                                    // is overwritten inside it. The method returns here when the
                                    // gate is non-negative and otherwise reaches the return at the
                                    // end of the case.
                                    do {
                                        probe = gate11 % (0x3515a49 ^ gate11);
                                        gate11 = 376961;
                                    } while (probe <= 0);
                                    return;
                                }
                            } else {
                                // The two operands are both decoded constants, so this branch goes
                                // the same way on every run; when it is taken and the item has a
                                // parent, the parent replaces it in the holder and all later reads
                                // use it.
                                if (Preconditions.equal(decodeString(153, 160, -23432), decodeString(160, 164, -24249))) {
                                    MessageInfo alternate = ((MessageInfo) holder.value).parent;
                                    if (alternate != null) {
                                        holder.value = alternate;
                                    }
                                }
                                MessageInfo current = (MessageInfo) holder.value;
                                // The color field is read as the latest version and the note field
                                // as the download link; both must be non-null or the precondition
                                // checks below stop the run.
                                String latestVersion = current.color;
                                String downloadUrl = current.note;
                                Preconditions.checkNotNull(latestVersion, decodeString(164, 172, -21243));
                                int gate12 = gateValues[12];
                                if (gate12 >= 0 && gate12 % (0xd85c0e ^ gate12) == 0) {
                                    continue;
                                }
                                Preconditions.checkNotNull(downloadUrl, decodeString(172, 180, -22534));
                                int gate13 = gateValues[13];
                                if (gate13 >= 0) {
                                    int probe = gate13 & (0x82ab5e ^ gate13);
                                }
                                // Holds the installed version name of the package named by a
                                // decoded constant; it stays null when getPackageInfo returns
                                // null.
                                ValueHolder2 installedVersion = new ValueHolder2<>();
                                PackageInfo info = PackageHelper.INSTANCE.getPackageInfo(decodeString(180, 199, -19692));
                                if (info != null) {
                                    versionName = info.versionName;
                                }
                                installedVersion.value = versionName;
                                SettingsActivity activity = SettingsActivity.instance;
                                Handler handler = SettingsActivity.handler;
                                // The update prompt is posted 200 ms later on the settings handler
                                // with the installed version, the latest version and the link; the
                                // rest of this method goes on at once without waiting for it.
                                handler.postDelayed(new ShowUpdateTask(cfg, installedVersion, latestVersion, downloadUrl), 200L);
                                int gate14 = gateValues[14];
                                if (gate14 >= 0) {
                                    while (gate14 % (0x17714a4 ^ gate14) <= 0) {}
                                }
                                MessageInfo result = (MessageInfo) holder.value;
                                boolean enabled = result.enabled;
                                // The four preference keys are decoded here but passed through
                                // StringDecoder.decode again at each use, so the set branch and
                                // the clear branch use the same final key strings.
                                String countKey = decodeString(199, 203, -25903);
                                String valueKey = decodeString(203, 207, -17632);
                                String timeKey = decodeString(207, 211, -21963);
                                String flagKey = decodeString(211, 215, -18756);
                                // Labeled block with two exits. An enabled item whose update info
                                // is absent or allowed stores the entries and leaves through break
                                // update; any other item, including an enabled one whose update
                                // info is not allowed, falls through to the clearing code below.
                                update: {
                                    if (enabled) {
                                        UpdateInfo status = result.update;
                                        if (status == null || status.allowed) {
                                            Logger.INSTANCE.info(decodeString(215, 219, -24256));
                                            int gate15 = gateValues[15];
                                            if (gate15 >= 0) {
                                                while (gate15 % (0x185dc2d ^ gate15) <= 0) {}
                                            }
                                            // Each Editor call returns an editor that is
                                            // null-checked before the next call, and only the last
                                            // one calls apply, which in Android queues the write
                                            // asynchronously; with a null editor nothing is
                                            // stored. The entries written are the flag true, the
                                            // current time in milliseconds, the fixed count 41 and
                                            // the config's stored code.
                                            SharedPreferences.Editor editor = cfg.editor;
                                            if (editor != null) {
                                                SharedPreferences.Editor withFlag = editor.putBoolean(StringDecoder.decode(flagKey), true);
                                                if (withFlag != null) {
                                                    SharedPreferences.Editor withTime = withFlag.putLong(StringDecoder.decode(timeKey),
                                                            System.currentTimeMillis());
                                                    if (withTime != null) {
                                                        SharedPreferences.Editor withCount = withTime.putInt(StringDecoder.decode(countKey),
                                                                41);
                                                        if (withCount != null) {
                                                            SharedPreferences.Editor withValue = withCount.putString(StringDecoder.decode(valueKey),
                                                                    cfg.storedCode);
                                                            if (withValue != null) {
                                                                withValue.apply();
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            // A missing activity raises a NullPointerException
                                            // with a decoded message, which the outer catch
                                            // rethrows unchanged; the cast below throws
                                            // ClassCastException if the activity is not a
                                            // SettingsActivity.
                                            Activity base = cfg.getActivity();
                                            if (base == null) {
                                                String message = decodeString(219, 295, -19552);
                                                throw new NullPointerException(message);
                                            }
                                            SettingsActivity settings = (SettingsActivity) base;
                                            // TitleUpdater receives true on this path and false on
                                            // the clearing path, so the settings title follows
                                            // whichever branch ran.
                                            handler.post(new TitleUpdater(settings, true));
                                            int gate16 = gateValues[16];
                                            if (gate16 >= 0) {
                                                int probe = gate16 % (0x2b3e96c ^ gate16);
                                            }
                                            break update;
                                        }
                                    }
                                    // Removes the same four keys the enabled path writes, so a
                                    // later disabled reply erases what an earlier enabled reply
                                    // stored; it uses the same null-checked chain ending in one
                                    // apply.
                                    SharedPreferences.Editor editor = cfg.editor;
                                    if (editor != null) {
                                        SharedPreferences.Editor withoutFlag = editor.remove(StringDecoder.decode(flagKey));
                                        if (withoutFlag != null) {
                                            SharedPreferences.Editor withoutTime = withoutFlag.remove(StringDecoder.decode(timeKey));
                                            if (withoutTime != null) {
                                                SharedPreferences.Editor withoutValue = withoutTime.remove(StringDecoder.decode(valueKey));
                                                if (withoutValue != null) {
                                                    SharedPreferences.Editor withoutCount = withoutValue.remove(StringDecoder.decode(countKey));
                                                    if (withoutCount != null) {
                                                        withoutCount.apply();
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    Activity base = cfg.getActivity();
                                    if (base == null) {
                                        String message = decodeString(313, 389, -23686);
                                        throw new NullPointerException(message);
                                    }
                                    SettingsActivity settings = (SettingsActivity) base;
                                    handler.post(new TitleUpdater(settings, false));
                                    int gate17 = gateValues[17];
                                    if (gate17 >= 0) {
                                        int probe;
                                        // Ends on the first or second pass because the gate is
                                        // overwritten inside the loop.
                                        do {
                                            probe = gate17 & (0xae7db0 ^ gate17);
                                            gate17 = 33587720;
                                        } while (probe <= 0);
                                    }
                                    Logger.INSTANCE.info(decodeString(295, 299, -22502));
                                    int gate18 = gateValues[18];
                                    if (gate18 >= 0 && (gate18 & (0x45cc13 ^ gate18)) == 0) {
                                        continue;
                                    }
                                }
                                // Both branches of the labeled block meet here, so everything
                                // below runs for every parsed item whatever its enabled flag.
                                MessageInfo latest = (MessageInfo) holder.value;
                                // The notice text on config is replaced each time a reply is
                                // processed, even when the new hint is null.
                                cfg.notice = latest.hint;
                                RemoteStore store = RemoteStore.INSTANCE;
                                // The name field is both published through the static
                                // RemoteStore.remoteData and saved in preferences below; a null
                                // name stops at the precondition check before either happens.
                                String remoteData = latest.name;
                                Objects.requireNonNull(store);
                                int gate19 = gateValues[19];
                                if (gate19 >= 0) {
                                    int probe;
                                    do {
                                        probe = gate19 % (0x28f45ca ^ gate19);
                                        gate19 = 86427214;
                                    } while (probe <= 0);
                                }
                                Preconditions.checkNotNull(remoteData, decodeString(299, 306, -19167));
                                int gate20 = gateValues[20];
                                if (gate20 >= 0) {
                                    int probe;
                                    do {
                                        probe = gate20 & (0x33c0789 ^ gate20);
                                        gate20 = 67244144;
                                    } while (probe <= 0);
                                }
                                // A static field, so every reader of RemoteStore sees the latest
                                // reply as soon as this line runs, before the preference write
                                // below is queued.
                                RemoteStore.remoteData = remoteData;
                                SharedPreferences.Editor editor = cfg.editor;
                                if (editor != null) {
                                    // Saves the name under its own decoded key, read from the
                                    // holder again, which gives the same item as the local
                                    // variable above.
                                    SharedPreferences.Editor withData = editor.putString(decodeString(306, 313, -25695),
                                            ((MessageInfo) holder.value).name);
                                    if (withData != null) {
                                        withData.apply();
                                    }
                                }
                                // The notice task runs on the activity's UI thread and is skipped
                                // without error when there is no activity, unlike the TitleUpdater
                                // steps above, which throw.
                                Activity hostActivity = cfg.getActivity();
                                if (hostActivity != null) {
                                    hostActivity.runOnUiThread(new NoticeTask(cfg, holder, 0));
                                    int gate21 = gateValues[21];
                                    if (gate21 >= 0) {
                                        int probe = gate21 % (0x38c18af ^ gate21);
                                    }
                                }
                                MessageInfo finalItem = (MessageInfo) holder.value;
                                // A pinned item is handed to PromptTask on the settings handler;
                                // any other item has its update info applied straight to config on
                                // this background thread.
                                if (finalItem.pinned) {
                                    handler.post(new PromptTask(finalItem, cfg, 1));
                                    int gate22 = gateValues[22];
                                    if (gate22 >= 0) {
                                        int probe;
                                        do {
                                            probe = gate22 % (0x2341e51 ^ gate22);
                                            gate22 = 8861886;
                                        } while (probe <= 0);
                                        return;
                                    }
                                } else {
                                    cfg.applyStatus(finalItem.update);
                                    int gate23 = gateValues[23];
                                    if (gate23 >= 0) {
                                        int probe;
                                        do {
                                            probe = gate23 & (0x53cc075 ^ gate23);
                                            gate23 = 4271370;
                                        } while (probe <= 0);
                                        return;
                                    }
                                }
                            }
                            // Reached when a gate check above is negative, and so skips its early
                            // return; the method ends here in either case.
                            return;
                        }
                    // Runs on the settings handler after a failed fetch; the checks below decide
                    // whether the dialog can be shown.
                    case 1:
                        {
                            Config cfg = config;
                            int sessionId = Config.sessionId;
                            Preconditions.checkNotNull(cfg, StringDecoder.decode(encodedText));
                            int gate0 = gateValues[0];
                            if (gate0 >= 0) {
                                int probe;
                                do {
                                    probe = gate0 % (0x4f3ae05 ^ gate0);
                                    gate0 = 278936;
                                } while (probe <= 0);
                            }
                            // Both the activity and the context come from static fields on
                            // HostContext, not from config.
                            Activity activity = HostContext.activity;
                            if (activity != null) {
                                if (!activity.isFinishing()) {
                                    finishing = 0;
                                }
                                if (finishing == 0) {
                                    Context context = HostContext.context;
                                    if (context != null) {
                                        // The dialog cannot be cancelled, so it closes only
                                        // through one of its two buttons. The positive button gets
                                        // a ButtonClickListener built with config and 0, and the
                                        // negative button gets the shared EXIT_A listener.
                                        new AlertDialog.Builder(context).setCancelable(false).setTitle(decodeString(8, 14, -21940))
                                                .setMessage(decodeString(14, 35, -18083))
                                                .setPositiveButton(decodeString(35, 37, -24918), new ButtonClickListener(cfg, 0))
                                                .setNegativeButton(decodeString(37, 39, -18225), ExitDialogClickListener.EXIT_A)
                                                .create().show();
                                        int gate1 = gateValues[1];
                                        if (gate1 >= 0) {
                                            int probe = gate1 & (0x5086309 ^ gate1);
                                        }
                                        return;
                                    }
                                    // Reached when the activity is usable but the context is null.
                                    // The throw null below raises a NullPointerException; if the
                                    // gate check sends control past it instead, continue runs this
                                    // case again.
                                    Preconditions.throwUninitialized(decodeString(39, 46, -26529));
                                    int gate2 = gateValues[2];
                                    if (gate2 < 0 || (gate2 & (0x54d12db ^ gate2)) != 0) {
                                        throw null;
                                    }
                                    continue;
                                }
                            }
                            // Reached when there is no activity or it is finishing; a warning is
                            // logged and no dialog is shown.
                            Logger.INSTANCE.warn(decodeString(46, 57, -24760));
                            int gate3 = gateValues[3];
                            if (gate3 >= 0) {
                                int probe = gate3 & (0x24461b3 ^ gate3);
                            }
                            return;
                        }
                    // Any state other than 0 or 1 lands here; it moves the network work off the
                    // calling thread by starting step 0 on a new, unnamed thread.
                    default:
                        {
                            Config cfg = config;
                            int sessionId = Config.sessionId;
                            Preconditions.checkNotNull(cfg, StringDecoder.decode(encodedText));
                            int gate24 = gateValues[24];
                            if (gate24 >= 0) {
                                int probe;
                                do {
                                    probe = gate24 % (0x3feb9b2 ^ gate24);
                                    gate24 = 15833836;
                                } while (probe <= 0);
                            }
                            UpdateChecker updateChecker2 = new UpdateChecker(cfg, 0);
                            new Thread(updateChecker2).start();
                            int gate25 = gateValues[25];
                            if (gate25 >= 0) {
                                int probe;
                                do {
                                    probe = gate25 & (0x5dcb955 ^ gate25);
                                    gate25 = 2310274;
                                } while (probe <= 0);
                                // Both returns end the method; the gate only decides which one
                                // runs.
                                return;
                            }
                            return;
                        }
                }
            }
        } catch (Throwable thrown) {
            // Catches every Throwable raised in the loop, including the NullPointerExceptions
            // thrown above and JSON parse errors, and rethrows the same object through
            // sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds a string from the half-open range start to end of the char table, XOR-ing each entry
     * with the given value and keeping the low 16 bits through the char cast. For example, the
     * range 8 to 14 gives a 6-character string made from entries 8 through 13. An end below start
     * throws NegativeArraySizeException, and an end past the table throws
     * ArrayIndexOutOfBoundsException.
     */
    private static String decodeString(int start, int end, int xorValue) {
        char[] destArray = new char[end - start];
        for (int index = 0; index < end - start; index++) {
            destArray[index] = (char) (encodedChars[start + index] ^ xorValue);
        }
        return new String(destArray);
    }

    private static int elementB(int element) {
        int[] bytes = new int[4];
        bytes[3] = (element >> 24) & 255;
        bytes[2] = (element >> 16) & 255;
        bytes[1] = (element >> 8) & 255;
        bytes[0] = element & 255;
        int local = 0;
        do {
            bytes[local] = bytes[local] ^ 0x8d0480df;
            local++;
        } while (local < bytes.length);
        return (bytes[0] & 255) | ((bytes[1] & 255) << 8) | ((bytes[2] & 255) << 16) | ((bytes[3] & 255) << 24);
    }

    // Lets checked exceptions leave run() unchanged.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so nothing is tested at run time and the original
        // throwable leaves unchanged; the RuntimeException return type exists only so the caller
        // can write throw before the call.
        throw (T) thrown;
    }

    /**
     * Each index from 0 through 25 is read by exactly one check in run(), so changing the length
     * or order of this array changes which check gets which value.
     */
    private static int[] gateValues;
    /**
     * The ranges run() passes to decodeString are laid out back to back and reach up to index 389,
     * so this table must hold at least that many entries, and editing it shifts every string that
     * lies after the change.
     */
    private static short[] encodedChars;
    static {
        // Assigned once in the static initializer, before any run() can read it.
        int[] gates = {81078584, 71715881, 86578613, 50766604, 62514631, 26595056, 99073543, 74485626, 6274300,
                20597737, 63271545, 55978865, 77779258, 69156173, 84052333, 82921788, 30745987, 34404232, 15782034,
                86427214, 68294128, 61619931, 55628448, 74263871, 50049648, 78370951};
        gateValues = gates;
        short[] chars = {-17237, -17271, -17237, -17265, -17239, -17186, -17258, -17224, -15732, -14585, -13128,
                -12292, -3203, 10089, 12970, -11875, -8520, -6642, -5360, -14836, -14463, -13333, -9892, 18001, 11869,
                12508, -6563, -4750, -13705, -9450, -12327, -14836, -14463, -8674, 12045, 3943, 5503, 10447, -5835, -26564,
                -26576, -26575, -26581, -26566, -26585, -26581, -16271, -6689, -14727, 4717, 24644, -5628, 2090, -15686,
                -7801, -12741, 2725, -18405, -18425, -18425, -18429, -18432, -18359, -18340, -18340, -18412, -18406, -18425,
                -18410, -18410, -18339, -18416, -18404, -18402, -18340, -18416, -18414, -18432, -18426, -18403, -18367,
                -18365, -18367, -18367, -18340, -18379, -18406, -18432, -18405, -18382, -18432, -18432, -18406, -18432,
                -18425, -18414, -18403, -18425, -18340, -18431, -18414, -18428, -18340, -18402, -18414, -18432, -18425,
                -18410, -18431, -18340, -18394, -18429, -18409, -18414, -18425, -18410, -18340, -18394, -18429, -18409,
                -18414, -18425, -18410, -18339, -18407, -18432, -18404, -18403, -21715, -21744, -21733, -21746, -20953,
                -20976, -20973, -20976, -20985, -20976, -20985, -21968, -21983, -21907, -21961, -21972, -22000, -21961,
                -21967, -21974, -21971, -21980, -21909, -21910, -26180, -23542, -23523, -23532, -23523, -23527, -23541,
                -23523, -24283, -24286, -24269, -24282, -21144, -21140, -21141, -21180, -21151, -21148, -21131, -21135,
                -22633, -22629, -22654, -22597, -22626, -22629, -22646, -22642, -19593, -19589, -19591, -19654, -19616,
                -19595, -19589, -19594, -19595, -19589, -19654, -19587, -19600, -19592, -19599, -19598, -19587, -19609,
                -19588, -25964, -25968, -25876, -25876, -17565, -17576, -17585, -17544, -21897, -21939, -22011, -22008,
                -18690, -18741, -18815, -18815, -2705, -11160, -13471, -2537, -19506, -19499, -19508, -19508, -19584,
                -19517, -19519, -19506, -19506, -19505, -19500, -19584, -19518, -19515, -19584, -19517, -19519, -19501,
                -19500, -19584, -19500, -19505, -19584, -19506, -19505, -19506, -19571, -19506, -19499, -19508, -19508,
                -19584, -19500, -19495, -19504, -19515, -19584, -19517, -19505, -19507, -19570, -19501, -19509, -19495,
                -19512, -19519, -19506, -19516, -19570, -19514, -19511, -19501, -19512, -19512, -19515, -19508, -19504,
                -19515, -19502, -19570, -19469, -19515, -19500, -19500, -19511, -19506, -19513, -19501, -19487, -19517,
                -19500, -19511, -19498, -19511, -19500, -19495, -11877, -8910, -15813, -179, -19171, -19118, -19132, -19115,
                -19188, -19170, -19169, -25662, -25650, -25649, -25643, -25664, -25662, -25643, -23788, -23793, -23786,
                -23786, -23718, -23783, -23781, -23788, -23788, -23787, -23794, -23718, -23784, -23777, -23718, -23783,
                -23781, -23799, -23794, -23718, -23794, -23787, -23718, -23788, -23787, -23788, -23721, -23788, -23793,
                -23786, -23786, -23718, -23794, -23805, -23798, -23777, -23718, -23783, -23787, -23785, -23724, -23799,
                -23791, -23805, -23790, -23781, -23788, -23778, -23724, -23780, -23789, -23799, -23790, -23790, -23777,
                -23786, -23798, -23777, -23800, -23724, -23767, -23777, -23794, -23794, -23789, -23788, -23779, -23799,
                -23749, -23783, -23794, -23789, -23796, -23789, -23794, -23805};
        encodedChars = chars;
    }
}
