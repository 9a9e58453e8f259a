package android.support.v4.app;

import android.app.ActionBar;
import android.app.Activity;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;

/**
 * Stand-in for the support library's ActionBarDrawerToggle: shows the drawer image as the action
 * bar's home icon. DrawerLayout calls onDrawerOpened, onDrawerClosed and onDrawerSlide when a
 * drawer opens, closes and slides.
 */
public class ActionBarDrawerToggle {
    public final Activity mActivity;
    public final DrawerLayout mDrawerLayout;
    /** Whether the drawer image replaces the up indicator. */
    public boolean mDrawerIndicatorEnabled = true;
    /** The theme's up indicator. */
    public Drawable mThemeImage;
    public Drawable mDrawerImage;
    public final int mDrawerImageResource;
    private final int openDescription;
    private final int closeDescription;

    public ActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout, int drawerImageRes,
            int openDescription, int closeDescription) {
        mActivity = activity;
        mDrawerLayout = drawerLayout;
        mDrawerImageResource = drawerImageRes;
        this.openDescription = openDescription;
        this.closeDescription = closeDescription;
        mThemeImage = getThemeUpIndicator();
        mDrawerImage = activity.getResources().getDrawable(drawerImageRes);
    }

    /** Syncs the action bar's home icon and its description with the start drawer. */
    public void syncState() {
        ActionBar actionBar = mActivity.getActionBar();
        if (actionBar == null) {
            return;
        }
        View drawer = mDrawerLayout.findDrawerWithGravity(Gravity.START);
        boolean open = drawer != null && DrawerLayout.isDrawerOpen(drawer);
        actionBar.setHomeAsUpIndicator(mDrawerIndicatorEnabled ? mDrawerImage : mThemeImage);
        actionBar.setHomeActionContentDescription(open ? closeDescription : openDescription);
    }

    public Drawable getThemeUpIndicator() {
        TypedArray attrs = mActivity.obtainStyledAttributes(new int[] { android.R.attr.homeAsUpIndicator });
        Drawable indicator = attrs.getDrawable(0);
        attrs.recycle();
        return indicator;
    }

    public void onDrawerOpened(View drawerView) {
        syncState();
    }

    public void onDrawerClosed(View drawerView) {
        syncState();
    }

    /** The drawer slid to the offset (0 closed, 1 open). */
    public void onDrawerSlide(View drawerView, float slideOffset) {
    }
}
