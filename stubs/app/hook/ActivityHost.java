// Stands in for androidx.fragment's FragmentHostCallback: its context and the fragment manager it creates.
package app.hook;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

public class ActivityHost<E> {
    public Context mContext;
    // mFragmentManager, a FragmentManagerImpl
    public final FragmentManager holder = new ContentFragment();
}
