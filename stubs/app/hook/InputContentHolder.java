// Stands in for androidx.core's InputContentInfoCompat over the framework's InputContentInfo; nothing reads it back, so it keeps none.
package app.hook;

import android.view.inputmethod.InputContentInfo;

public class InputContentHolder {
    public InputContentHolder(FrameworkInputContent content) {
    }

    public static class FrameworkInputContent {
        public FrameworkInputContent(InputContentInfo info) {
        }
    }
}
