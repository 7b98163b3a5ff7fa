// Stands in for androidx.core's InputConnectionCompat.OnCommitContentListener (onCommitContent named performReceiveContent here).
package app.hook;

import android.os.Bundle;

public interface HashHelper {
    boolean performReceiveContent(InputContentHolder content, int flags, Bundle opts);
}
