// Stands in for appcompat's AppCompatTextHelper; the framework TextView handles its own text attributes and drawable tints.
package app.hook;

import android.util.AttributeSet;
import android.widget.TextView;

public class TextHelper {
    public TextHelper(TextView view) {
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
    }

    public void updateDrawableState() {
    }
}
