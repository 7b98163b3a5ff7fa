// Stands in for androidx.fragment's FragmentHostCallback: its context and the fragment manager it creates.
package app.hook;

import android.content.Context;

import androidx.fragment.app.q;

public class ActivityHost<E> {
    // mContext
    public Context ۥ۟ۦ;
    // mFragmentManager, a FragmentManagerImpl
    public final q holder = new ContentFragment();
}
