// Stand-in for the Xposed framework's host side: under Robolectric it loads the module named in
// its assets/xposed_init into the stand-in target app (stubs/target), with the module preferences
// file given on the command line, starts the target activity and prints what the hooks did.
// Start: mvn -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=host.XposedHost
//        -Dexec.args="PREFS_FILE [SCENARIO [ARG...]]"
package host;

import app.hook.HookEntry;
import app.hook.ServerSetting;
import android.app.Activity;
import android.util.Log;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Member;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import de.robv.android.xposed.IXposedHookLoadPackage;
import de.robv.android.xposed.XC_MethodHook;
import de.robv.android.xposed.XposedBridge;
import de.robv.android.xposed.callbacks.XC_LoadPackage;
import target.app.TargetActivity;

@RunWith(RobolectricTestRunner.class)
public class XposedHost {

    public static void main(String[] args) {
        run(XposedHost.class, "xposed.host.arguments", args);
    }

    /** Runs the host class again in Robolectric's sandbox: the arguments go there as the property. */
    static void run(Class<?> host, String property, String[] args) {
        System.setProperty(property, String.join("\n", args));
        // The module's remote requests go to this machine unless a server is given.
        System.setProperty(ServerSetting.PROPERTY, System.getProperty(ServerSetting.PROPERTY, "http://127.0.0.1:9"));
        Result result = JUnitCore.runClasses(host);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * Does the framework's part for one process of the target app: forgets earlier hooks, gives
     * the module its preferences (none when prefsFile is null), and calls the entry that
     * assets/xposed_init names.
     */
    public static void loadModule(File prefsFile) throws Throwable {
        XposedBridge.clearHooks();
        File dir = Files.createTempDirectory("xposed-prefs").toFile();
        if (prefsFile != null) {
            Files.copy(prefsFile.toPath(), new File(dir, HookEntry.MODULE_PACKAGE + "_preferences.xml").toPath(),
                    StandardCopyOption.REPLACE_EXISTING);
        }
        System.setProperty("xposed.prefs.dir", dir.getPath());
        String entryName;
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                RuntimeEnvironment.getApplication().getAssets().open("xposed_init")))) {
            entryName = reader.readLine().trim();
        }
        XC_LoadPackage.LoadPackageParam param = new XC_LoadPackage.LoadPackageParam();
        param.packageName = TargetActivity.class.getPackage().getName();
        param.classLoader = new TargetClassLoader(XposedHost.class.getClassLoader());
        ((IXposedHookLoadPackage) Class.forName(entryName).getDeclaredConstructor().newInstance())
                .handleLoadPackage(param);
    }

    /** Prints each hooked method with the callbacks on it. */
    public static void printHooks() {
        for (Map.Entry<Member, List<XC_MethodHook>> hook : XposedBridge.hookedMethods().entrySet()) {
            StringBuilder line = new StringBuilder("hooked ").append(hook.getKey().getDeclaringClass().getName())
                    .append('#').append(hook.getKey().getName()).append(" by");
            for (XC_MethodHook callback : hook.getValue()) {
                line.append(' ').append(callback.getClass().getName());
            }
            System.out.println(line);
        }
    }

    @Test
    public void start() throws Throwable {
        String[] arguments = System.getProperty("xposed.host.arguments", "").split("\n", -1);
        File prefs = arguments.length > 0 && !arguments[0].isEmpty() && !arguments[0].equals("-") ? new File(arguments[0]) : null;
        String scenario = arguments.length > 1 ? arguments[1] : "";
        loadModule(prefs);
        Activity activity = Robolectric.buildActivity(TargetActivity.class).setup().get();
        printHooks();
        switch (scenario) {
            case "":
                break;
            case "sound":
                ScreenScenarios.sound();
                break;
            case "panel":
                ScreenScenarios.panel(activity);
                break;
            case "viewer":
                ScreenScenarios.viewer(activity);
                break;
            case "daily":
                ScreenScenarios.daily(arguments.length > 2 ? arguments[2] : "");
                break;
            case "row":
                RowScenarios.row(activity);
                break;
            case "notice":
                DialogScenarios.notice();
                break;
            case "error":
                DialogScenarios.error();
                break;
            case "response":
                ResponseScenarios.response(arguments[2], arguments[3],
                        Arrays.asList(arguments).subList(4, arguments.length));
                break;
            default:
                throw new IllegalArgumentException("unknown scenario " + scenario);
        }
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.type >= Log.INFO && item.tag.equals("HookModule")) {
                System.out.println("log: " + item.msg);
            }
        }
    }
}
