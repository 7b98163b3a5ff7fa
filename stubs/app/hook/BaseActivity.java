// Stands in for androidx.fragment's FragmentActivity, on the framework Activity: the base of the
// settings activity, with its fragment manager.
package app.hook;

import android.app.Activity;

import androidx.fragment.app.q;

public class BaseActivity extends Activity {
    public final q supportFragmentManager = new q();

    public q getSupportFragmentManager() {
        return supportFragmentManager;
    }
}
