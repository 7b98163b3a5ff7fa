// Stands in for androidx.fragment's Fragment on top of the framework Fragment, with the members the tree reads.
package androidx.fragment.app;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

import java.util.UUID;

public class Fragment extends android.app.Fragment {
    public String mWho = UUID.randomUUID().toString();
    public boolean mFromLayout;
    public int mFragmentId;
    public int mContainerId;
    public String mTag;
    public boolean mRetainInstance;
    public boolean mDetached;
    public boolean mHidden;
    public Bundle mArguments;
    public boolean mMenuVisible = true;
    public Lifecycle.State mMaxState = Lifecycle.State.RESUMED;

    // The fragments here are added through the framework's manager, never to a stand-in one.
    public FragmentManager getParentFragmentManager() {
        return null;
    }
}
