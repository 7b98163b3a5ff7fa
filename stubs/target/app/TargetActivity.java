// Stand-in for the target app's screens: an activity whose onCreate runs through the hooks the
// framework stand-in keeps on Activity.onCreate, as the real framework would.
package target.app;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import de.robv.android.xposed.XposedBridge;

public class TargetActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            XposedBridge.run(Activity.class, this, "onCreate", new Class<?>[]{Bundle.class},
                    new Object[]{savedInstanceState}, () -> {
                        super.onCreate(savedInstanceState);
                        return null;
                    });
        } catch (Throwable t) {
            throw new RuntimeException(t);
        }
        setContentView(new FrameLayout(this));
    }
}
