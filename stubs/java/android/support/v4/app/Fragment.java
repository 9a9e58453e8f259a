package android.support.v4.app;

import android.app.Activity;

/**
 * Stand-in for the support library's Fragment: a framework fragment that also gives its activity
 * (C) and its manager (B) as fields, and its child fragments through the support library's
 * FragmentManager.
 */
public class Fragment extends android.app.Fragment {
    /** The host activity, set on attach. */
    public Activity C;
    /** The manager holding this fragment. */
    public FragmentManager B;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        C = activity;
        B = new FragmentManager(getFragmentManager());
    }

    /** The manager of this fragment's child fragments. */
    public final FragmentManager g() {
        return new FragmentManager(getChildFragmentManager());
    }
}
