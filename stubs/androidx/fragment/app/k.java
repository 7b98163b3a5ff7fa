// Stands in for androidx.fragment's Fragment (R8 name k) on top of the framework Fragment, with the minified members the tree reads.
package androidx.fragment.app;

import android.app.Fragment;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

import java.util.UUID;

public class k extends Fragment {
    // mWho, mFromLayout, mFragmentId, mContainerId, mTag, mRetainInstance, mDetached, mHidden,
    // mArguments, mMenuVisible and mMaxState.
    public String ۥ۟ۤ = UUID.randomUUID().toString();
    public boolean ۥ۠ۡ;
    public int ۥۡ۟;
    public int ۥۡ۠;
    public String ۥۡۡ;
    public boolean ۥۡۤ;
    public boolean ۥ۠۠;
    public boolean ۥۣۡ;
    public Bundle ۥ۟ۥ;
    public boolean ۥۡۢ = true;
    public Lifecycle.State ۥۢۥ = Lifecycle.State.RESUMED;

    // getParentFragmentManager: the fragments here are added through the framework's manager, never to a stand-in one.
    public q ۥ۠ۧ() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ۥۢۡ(savedInstanceState);
    }

    // onCreate under its minified name
    public void ۥۢۡ(Bundle savedInstanceState) {
    }

    // onSaveInstanceState under its minified name; only a subclass that nothing shows overrides it.
    public void ۥۢۨ(Bundle outState) {
    }

    // mCalled, set by the lifecycle methods
    public boolean ۥۡۦ;

    @Override
    public void onResume() {
        super.onResume();
        ۥۢۧ();
    }

    // onResume under its minified name
    public void ۥۢۧ() {
        ۥۡۦ = true;
    }

    // getString under its minified name
    public final String ۥۡۥ(int resId) {
        return getString(resId);
    }
}
