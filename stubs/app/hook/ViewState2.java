// Stands in for androidx.core's ViewPropertyAnimatorCompat; nothing creates one (ViewCompat.animate is not stood in for), so its calls have no animator to reach.
package app.hook;

import android.view.View;

import java.lang.ref.WeakReference;

public class ViewState2 {
    public WeakReference<View> viewRef;

    public void setDelay(long delay) {
    }

    public void setListener(Preconditions listener) {
    }

    public void cancel() {
    }
}
