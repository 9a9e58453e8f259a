/*
 * Builds a seven-page fragment pager over the icon sections. Positions 0 through 5 each become an
 * IconsGridFragment over one of the six static section lists in IconCache, and position 6 becomes
 * a DocksFragment. getCount fixes the valid positions at 0 to 6. getPageTitle maps the same
 * positions to the string resources icon_section1 to icon_section7. Both switches must change
 * together to keep each page aligned with its tab title.
 */
package braroza.ultimate.android.l.theme.fragment.adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import braroza.ultimate.android.l.theme.R;
import braroza.ultimate.android.l.theme.fragment.icons.grid.DocksFragment;
import braroza.ultimate.android.l.theme.fragment.icons.grid.IconsGridFragment;
import braroza.ultimate.android.l.theme.icons.core.IconCache;

public final class IconSectionPagerAdapter extends FragmentPagerAdapter {
    FragmentManager fragmentManager;
    /**
     * Read only by getPageTitle, to resolve the tab title strings.
     */
    Context context;

    public IconSectionPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.fragmentManager = fm;
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        // Each position maps to the list whose ordinal in its name is one higher. For example,
        // position 3 builds a grid over IconCache.fourthSectionIcons. The static list is read at
        // the moment its fragment is constructed.
        switch (position) {
            case 0:
                fragment = new IconsGridFragment(IconCache.firstSectionIcons);
                break;
            case 1:
                fragment = new IconsGridFragment(IconCache.secondSectionIcons);
                break;
            case 2:
                fragment = new IconsGridFragment(IconCache.thirdSectionIcons);
                break;
            case 3:
                fragment = new IconsGridFragment(IconCache.fourthSectionIcons);
                break;
            case 4:
                fragment = new IconsGridFragment(IconCache.fifthSectionIcons);
                break;
            case 5:
                fragment = new IconsGridFragment(IconCache.sixthSectionIcons);
                break;
            case 6:
                fragment = new DocksFragment();
                break;

            // A position outside 0 to 6 returns null; getCount keeps the pager from asking for
            // one.
            default:
                break;
        }

        return fragment;
    }

    @Override
    public int getCount() {
        // Must equal the number of positions handled in getItem and getPageTitle.
        return 7;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String s = null;
        // Uses the same offset as getItem: position 6 reads icon_section7 and titles the docks
        // page. Any other position falls through and returns null.
        switch (position) {
            case 0:
                s = context.getString(R.string.icon_section1);
                break;
            case 1:
                s = context.getString(R.string.icon_section2);
                break;
            case 2:
                s = context.getString(R.string.icon_section3);
                break;
            case 3:
                s = context.getString(R.string.icon_section4);
                break;
            case 4:
                s = context.getString(R.string.icon_section5);
                break;
            case 5:
                s = context.getString(R.string.icon_section6);
                break;
            case 6:
                s = context.getString(R.string.icon_section7);
                break;
        }
        return s;
    }
}
