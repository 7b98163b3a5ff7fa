// Stands in for androidx.core's OnReceiveContentListener.
package app.hook;

import android.view.View;

public interface ContentReceiver {
    ContentPayload onReceiveContent(View view, ContentPayload payload);
}
