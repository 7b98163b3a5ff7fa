// Stands in for androidx.fragment's FragmentPagerAdapter (R8 name t): each page is a fragment,
// added to the pager through the framework's FragmentManager of the pager's activity.
package androidx.fragment.app;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public abstract class t extends PagerAdapter {

    public t(q fragmentManager) {
    }

    public abstract k getItem(int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        k fragment = getItem(position);
        ((Activity) container.getContext()).getFragmentManager().beginTransaction()
                .add(container.getId(), fragment).commitNowAllowingStateLoss();
        return fragment;
    }
}
