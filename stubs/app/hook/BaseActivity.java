// Stands in for androidx.fragment's FragmentActivity, on the framework Activity: the base of the
// settings activity, with its fragment manager.
package app.hook;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

public class BaseActivity extends Activity {
    public final FragmentManager supportFragmentManager = new FragmentManager();

    public FragmentManager getSupportFragmentManager() {
        return supportFragmentManager;
    }
}
