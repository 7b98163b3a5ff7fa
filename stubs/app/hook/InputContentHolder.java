// Stands in for androidx.core's InputContentInfoCompat, holding the framework's InputContentInfo.
package app.hook;

import android.view.inputmethod.InputContentInfo;

public class InputContentHolder {
    public final FrameworkInputContent content;

    public InputContentHolder(FrameworkInputContent content) {
        this.content = content;
    }

    public static class FrameworkInputContent {
        public final InputContentInfo info;

        public FrameworkInputContent(InputContentInfo info) {
            this.info = info;
        }
    }
}
