package android.support.v4.view;

import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the support library's PagerAdapter: gives a ViewPager its pages.
 */
public abstract class PagerAdapter {

    /** The number of pages. */
    public abstract int getCount();

    /** Makes the page at the position inside the container and returns its object. */
    public abstract Object instantiateItem(ViewGroup container, int position);

    /** Destroys the page whose object instantiateItem returned. */
    public abstract void destroyItem(ViewGroup container, Object object);

    public abstract boolean isViewFromObject(View view, Object object);

    /** The page's title. */
    public CharSequence getPageTitle(int position) {
        return null;
    }
}
