// Stand-in for the target app's class loader: it answers the class names that the module keeps
// hidden with the stand-in classes of stubs/target, and maps the member names the module keeps
// hidden onto the stand-ins' own members. Every hidden name is taken at run time from the
// module's own decode call, with the arguments the module's code passes to it.
package host;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import app.hook.StringDecoder;
import de.robv.android.xposed.XposedHelpers;
import target.app.ImageViewerLayout;
import target.app.MtopResponse;
import target.app.PanelItem;

public final class TargetClassLoader extends ClassLoader {
    private static final String CALLBACK = "app.hook.ActivityCallback";
    private static final String CONTEXT_TASK = CALLBACK + "$ContextHookTask";
    private static final String GESTURES = CALLBACK + "$IMAGEGESTURELISTENER";
    private final Map<String, Class<?>> standIns = new HashMap<>();

    public TargetClassLoader(ClassLoader parent) {
        super(parent);
        standIns.put(decoded(CALLBACK, 22, 83, -24829), PanelItem.class);
        standIns.put(decoded(CONTEXT_TASK, 0, 64, 17646), ImageViewerLayout.class);
        XposedHelpers.alias(ImageViewerLayout.class, decoded(CONTEXT_TASK, 64, 68, 20257), "setUp");
        XposedHelpers.alias(ImageViewerLayout.class, decoded(GESTURES, 59, 82, 11802), "tapListener");
        XposedHelpers.alias(ImageViewerLayout.class, decoded(GESTURES, 265, 288, -5445), "tapListener");
        XposedHelpers.alias(ImageViewerLayout.TapListener.class, decoded(GESTURES, 82, 93, 2558), "onDoubleTap");
        XposedHelpers.alias(ImageViewerLayout.TapListener.class, decoded(GESTURES, 288, 301, -4520), "onSingleTap");
        XposedHelpers.alias(MtopResponse.class,
                StringDecoder.decode(decoded("app.hook.MtopResponseHook", 23, 35, 6417)), "body");
    }

    /** What the module's class's own decode(start, end, key) gives. */
    public static String decoded(String className, int start, int end, int key) {
        try {
            Method decode = Class.forName(className).getDeclaredMethod("decode", int.class, int.class, int.class);
            decode.setAccessible(true);
            return (String) decode.invoke(null, start, end, key);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        Class<?> standIn = standIns.get(name);
        return standIn != null ? standIn : super.loadClass(name, resolve);
    }
}
