package android.support.v4.app;

import android.app.Activity;

/**
 * Stand-in for the support library's DialogFragment: a framework dialog fragment, shown through
 * the support library's FragmentManager.
 */
public class DialogFragment extends android.app.DialogFragment {
    /** The host activity, set on attach. */
    public Activity C;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        C = activity;
    }

    /** Shows the dialog, added to the manager under the tag. */
    public void show(FragmentManager manager, String tag) {
        show(manager.manager, tag);
    }
}
