// Stand-in for the target app's full-screen video view.
package target.app;

import android.content.Context;
import android.view.View;

public class FullVideoView extends View {
    public FullVideoView(Context context) {
        super(context);
    }
}
