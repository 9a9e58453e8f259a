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
 * bar's home icon. DrawerLayout calls b(), c() and a(View, float) when a drawer opens, closes
 * and slides.
 */
public class ActionBarDrawerToggle {
    public final Activity a;
    public final DrawerLayout b;
    /** Whether the drawer image replaces the up indicator. */
    public boolean c = true;
    /** The theme's up indicator. */
    public Drawable d;
    /** The drawer image. */
    public Drawable e;
    /** The drawer image's resource id. */
    public final int f;
    private final int openDescription;
    private final int closeDescription;

    public ActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout, int drawerImageRes,
            int openDescription, int closeDescription) {
        a = activity;
        b = drawerLayout;
        f = drawerImageRes;
        this.openDescription = openDescription;
        this.closeDescription = closeDescription;
        d = d();
        e = activity.getResources().getDrawable(drawerImageRes);
    }

    /** Syncs the action bar's home icon and its description with the start drawer. */
    public void a() {
        ActionBar actionBar = a.getActionBar();
        if (actionBar == null) {
            return;
        }
        View drawer = b.a(Gravity.START);
        boolean open = drawer != null && DrawerLayout.h(drawer);
        actionBar.setHomeAsUpIndicator(c ? e : d);
        actionBar.setHomeActionContentDescription(open ? closeDescription : openDescription);
    }

    /** Reads the theme's up indicator. */
    public Drawable d() {
        TypedArray attrs = a.obtainStyledAttributes(new int[] { android.R.attr.homeAsUpIndicator });
        Drawable indicator = attrs.getDrawable(0);
        attrs.recycle();
        return indicator;
    }

    /** A drawer opened. */
    public void b() {
        a();
    }

    /** A drawer closed. */
    public void c() {
        a();
    }

    /** A drawer slid to the offset (0 closed, 1 open). */
    public void a(View drawerView, float slideOffset) {
    }
}
