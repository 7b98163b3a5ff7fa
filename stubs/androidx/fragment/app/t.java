// Stands in for androidx.fragment's FragmentPagerAdapter (R8 name t): each page is a fragment,
// added to the pager through the framework's FragmentManager of the pager's activity.
package androidx.fragment.app;

import android.app.Activity;
import android.app.FragmentTransaction;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public abstract class t extends PagerAdapter {
    public final q fragmentManager;
    public FragmentTransaction transaction;

    public t(q fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public abstract k getItem(int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (transaction == null) {
            transaction = ((Activity) container.getContext()).getFragmentManager().beginTransaction();
        }
        k fragment = getItem(position);
        transaction.add(container.getId(), fragment, "android:switcher:" + container.getId() + ":" + position);
        return fragment;
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (transaction != null) {
            transaction.commitNowAllowingStateLoss();
            transaction = null;
        }
    }
}
