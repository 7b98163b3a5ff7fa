// Stands in for appcompat's SupportMenuInflater, handed on to the framework MenuInflater.
package app.hook;

import android.content.Context;
import android.view.MenuInflater;

public class ContextMenuInflater extends MenuInflater {
    public ContextMenuInflater(Context context) {
        super(context);
    }
}
