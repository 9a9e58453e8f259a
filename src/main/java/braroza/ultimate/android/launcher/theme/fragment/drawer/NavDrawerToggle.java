/*
 * Drawer listener that BaseDrawerActivity installs. It switches the action bar title to the
 * activity title when a drawer opens and back to currentTitle when one closes, invalidating the
 * options menu each time. As a drawer moves, it slides contentFrame sideways so the content
 * follows the drawer's edge.
 */
package braroza.ultimate.android.launcher.theme.fragment.drawer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.animation.TranslateAnimation;

import braroza.ultimate.android.l.theme.R;

final class NavDrawerToggle extends ActionBarDrawerToggle {

    final BaseDrawerActivity activity;

    NavDrawerToggle(BaseDrawerActivity activity, Activity act, DrawerLayout drawerLayout, int drawerImageRes, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        super(act, drawerLayout, drawerImageRes, openDrawerContentDescRes, closeDrawerContentDescRes);
        this.activity = activity;
    }

    @Override
    public final void onDrawerClosed(View drawerView) {
        activity.getActionBar().setTitle(activity.currentTitle);
        activity.invalidateOptionsMenu();
        // activity.drawerToggle is this instance, so its own indicator is re-synced.
        activity.drawerToggle.syncState();
    }

    @Override
    public final void onDrawerOpened(View drawerView) {
        activity.getActionBar().setTitle(activity.title);
        activity.invalidateOptionsMenu();
        activity.drawerToggle.syncState();
    }

    @SuppressLint("NewApi")
    @Override
    public final void onDrawerSlide(View drawerView, float slideOffset) {
        // The left drawer pushes the content right by its width times the offset: a 300-pixel
        // drawer at offset 0.5 gives 150. Any other drawer id is treated as the right drawer.
        if (drawerView.getId() == R.id.left_drawer) {
            float moveFactor = (activity.leftDrawerList.getWidth() * slideOffset);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                activity.contentFrame.setTranslationX(moveFactor);
            else {
                // Before Honeycomb there is no setTranslationX, so a zero-length animation from
                // lastOffset with fillAfter holds the content at its new offset.
                TranslateAnimation anim = new TranslateAnimation(activity.lastOffset, moveFactor, 0, 0);
                anim.setDuration(0);
                anim.setFillAfter(true);
                activity.contentFrame.startAnimation(anim);
                activity.lastOffset = moveFactor;
            }

        } else {
            // Negated so the content moves left; a 300-pixel drawer at offset 0.5 gives -150.
            float moveFactor = (activity.rightDrawerList.getWidth() * slideOffset) * -1;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                activity.contentFrame.setTranslationX(moveFactor);
            else {
                TranslateAnimation anim = new TranslateAnimation(activity.lastOffset, moveFactor, 0, 0);
                anim.setDuration(0);
                anim.setFillAfter(true);
                activity.contentFrame.startAnimation(anim);
                activity.lastOffset = moveFactor;
            }

        }
    }


}
