package android.support.v4.view;

import android.view.View;

/**
 * Stand-in for the support library's ViewCompat.
 */
public final class ViewCompat {

    private ViewCompat() {
    }

    /** The view's layout direction. */
    public static int getLayoutDirection(View view) {
        return view.getLayoutDirection();
    }
}
