// Stands in for androidx.core's ContentInfoCompat: its details are the framework's ContentInfo.
package app.hook;

import android.view.ContentInfo;

public class ContentPayload {
    public ContentInfo details;
}
