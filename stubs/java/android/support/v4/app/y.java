package android.support.v4.app;

import android.app.Activity;
import android.app.FragmentManager;

/**
 * Stand-in for the support library's FragmentManager: wraps a framework fragment manager.
 */
public class y {
    final FragmentManager manager;
    final Activity host;

    y(FragmentManager manager, Activity host) {
        this.manager = manager;
        this.host = host;
    }

    /** Begins a transaction. */
    public FragmentTransaction a() {
        return new FragmentTransaction(manager.beginTransaction(), host);
    }

    /** The fragment added under the tag, or null. */
    public android.app.Fragment a(String tag) {
        return manager.findFragmentByTag(tag);
    }
}
