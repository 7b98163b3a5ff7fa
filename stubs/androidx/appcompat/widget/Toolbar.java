// Stands in for appcompat's widget.Toolbar: a ViewGroup whose children are searched by title; the
// framework's android.widget.Toolbar does its work (title, layout, the activity's action bar).
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

public class Toolbar extends android.widget.Toolbar {

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
