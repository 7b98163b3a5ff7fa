// Stands in for androidx.fragment's FragmentPagerAdapter: each page is a fragment,
// added to the pager through the framework's FragmentManager of the pager's activity.
package androidx.fragment.app;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public abstract class FragmentPagerAdapter extends PagerAdapter {

    public FragmentPagerAdapter(FragmentManager fragmentManager) {
    }

    public abstract Fragment getItem(int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = getItem(position);
        ((Activity) container.getContext()).getFragmentManager().beginTransaction()
                .add(container.getId(), fragment).commitNowAllowingStateLoss();
        return fragment;
    }
}
