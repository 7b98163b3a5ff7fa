// Stands in for androidx.viewpager's PagerAdapter: the pages of a ViewPager and their titles.
package androidx.viewpager.widget;

import android.view.ViewGroup;

public abstract class PagerAdapter {
    public abstract int getCount();

    public CharSequence getPageTitle(int position) {
        return null;
    }

    /** Adds the page's view to the pager. */
    public abstract Object instantiateItem(ViewGroup container, int position);
}
