// Stands in for appcompat's AppCompatDelegateImpl: its action mode view and the fade animator on it.
package app.hook;

import android.view.View;

public class ViewHolder {
    public View view;
    public ViewState2 animator;
}
