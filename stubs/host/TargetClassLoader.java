// Stand-in for the target app's class loader: it answers the class names that the module keeps
// hidden with the stand-in classes of stubs/target, and maps the member names the module keeps
// hidden onto the stand-ins' own members. Every hidden name is taken at run time from the
// module's own decode call, with the arguments the module's code passes to it.
package host;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import app.hook.ActivityCallback;
import app.hook.ChooseClickListener;
import app.hook.MtopResponseHook;
import app.hook.StringDecoder;
import de.robv.android.xposed.XposedHelpers;
import target.app.ImageViewerLayout;
import target.app.MtopResponse;
import target.app.PanelItem;
import target.app.TargetActivity;

public final class TargetClassLoader extends ClassLoader {
    private final Map<String, Class<?>> standIns = new HashMap<>();

    public TargetClassLoader(ClassLoader parent) throws ClassNotFoundException {
        super(parent);
        Class<?> contextTask = Class.forName("app.hook.ActivityCallback$ContextHookTask");
        Class<?> gestures = ActivityCallback.IMAGEGESTURELISTENER.class;
        standIns.put(decoded(ActivityCallback.class, "decode", 22, 83, -24829), PanelItem.class);
        standIns.put(decoded(contextTask, "decode", 0, 64, 17646), ImageViewerLayout.class);
        standIns.put(decoded(ChooseClickListener.class, "decodeString", 26, 73, -31686), TargetActivity.class);
        XposedHelpers.alias(ImageViewerLayout.class, decoded(contextTask, "decode", 64, 68, 20257), "setUp");
        XposedHelpers.alias(ImageViewerLayout.class, decoded(gestures, "decode", 59, 82, 11802), "tapListener");
        XposedHelpers.alias(ImageViewerLayout.class, decoded(gestures, "decode", 265, 288, -5445), "tapListener");
        XposedHelpers.alias(ImageViewerLayout.TapListener.class, decoded(gestures, "decode", 82, 93, 2558), "onDoubleTap");
        XposedHelpers.alias(ImageViewerLayout.TapListener.class, decoded(gestures, "decode", 288, 301, -4520), "onSingleTap");
        XposedHelpers.alias(MtopResponse.class,
                StringDecoder.decode(decoded(MtopResponseHook.class, "decode", 23, 35, 6417)), "body");
    }

    /**
     * What the module's own decode method (named method, taking start, end and key) gives; owner is
     * the module's class, or the Kotlin companion object that holds the method.
     */
    public static String decoded(Object owner, String method, int start, int end, int key) {
        try {
            Method decode = (owner instanceof Class ? (Class<?>) owner : owner.getClass())
                    .getDeclaredMethod(method, int.class, int.class, int.class);
            decode.setAccessible(true);
            return (String) decode.invoke(owner, start, end, key);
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
