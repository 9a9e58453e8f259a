package android.support.v4.app;

import android.app.Activity;

/**
 * Stand-in for the support library's FragmentActivity: an activity giving its fragment manager
 * as a y.
 */
public class FragmentActivity extends Activity {
    private y supportManager;

    public y getSupportFragmentManager() {
        if (supportManager == null) {
            supportManager = new y(getFragmentManager(), this);
        }
        return supportManager;
    }
}
