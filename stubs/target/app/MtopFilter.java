// Stand-in for the target app's response filter chain: start(name, context) runs when a response
// arrives, through the hooks the framework stand-in keeps on it, and leaves the context as is.
package target.app;

import de.robv.android.xposed.XposedBridge;

public class MtopFilter {

    public void start(String filterName, MtopContext context) throws Throwable {
        XposedBridge.run(MtopFilter.class, this, "start", new Class<?>[]{String.class, MtopContext.class},
                new Object[]{filterName, context}, () -> null);
    }
}
