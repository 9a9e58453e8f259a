/*
 * One-shot layout listener. Once the action bar container has been laid out, it inserts a view
 * painted with the statusbar_background layer at the top of the content frame, as tall as the
 * container's top margin. It then pushes the content root down by that height plus the action
 * bar's height.
 */
package braroza.ultimate.android.launcher.theme.fragment.drawer;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import braroza.ultimate.android.l.theme.R;

final class StatusBarInsetListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final BaseDrawerActivity drawerActivity;
    final View actionBarContainer;
    final Drawable background;
    final ViewGroup rootGroup;
    final View contentView;

    StatusBarInsetListener(BaseDrawerActivity drawerActivity, View actionBarContainer, Drawable background, ViewGroup rootGroup, View contentView) {
        this.drawerActivity = drawerActivity;
        this.actionBarContainer = actionBarContainer;
        this.background = background;
        this.rootGroup = rootGroup;
        this.contentView = contentView;
    }

    @Override
    public final void onGlobalLayout() {
        // It removes itself first so the work runs once, even though adding a view causes another
        // layout pass.
        ViewTreeObserver observer = this.actionBarContainer.getViewTreeObserver();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            observer.removeGlobalOnLayoutListener(this);
        } else {
            observer.removeOnGlobalLayoutListener(this);
        }
        Drawable statusBarBg = BaseDrawerActivity.findLayerDrawable(this.background, R.id.statusbar_background, "statusbar_background");
        // A 25-pixel top margin, for example, gives a 25-pixel strip.
        int statusBarHeight = ((ViewGroup.MarginLayoutParams) this.actionBarContainer.getLayoutParams()).topMargin;
        View v = new View(this.drawerActivity);

        BaseDrawerActivity.setViewBackground(v, statusBarBg);
        // Index 0 places the view beneath the other children.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                statusBarHeight, Gravity.TOP | Gravity.FILL_HORIZONTAL);
        // Index 0 puts the strip beneath the other children.
        this.rootGroup.addView(v, 0, lp);
        ViewGroup.MarginLayoutParams cp = (ViewGroup.MarginLayoutParams) this.contentView.getLayoutParams();
        // For example, a 25-pixel status bar plus a 56-pixel action bar gives the content root a
        // top margin of 81.
        cp.topMargin = (statusBarHeight + this.drawerActivity.getActionBar().getHeight());
        this.contentView.setLayoutParams(cp);
    }
}
