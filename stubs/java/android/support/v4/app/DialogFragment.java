package android.support.v4.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;

/**
 * Stand-in for the support library's DialogFragment: a framework dialog fragment whose dialog is
 * built by b().
 */
public class DialogFragment extends android.app.DialogFragment {
    /** The host activity, set on attach. */
    public Activity C;
    /** The dialog shown, once built. */
    public Dialog f;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        C = activity;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        f = b();
        return f;
    }

    /** Builds the dialog. */
    public Dialog b() {
        return new Dialog(C, getTheme());
    }

    /** Shows the dialog, added to the manager under the tag. */
    public void a(y manager, String tag) {
        show(manager.manager, tag);
    }

    public void show(y manager, String tag) {
        a(manager, tag);
    }

    /** Dismisses the dialog. */
    public void a(boolean allowStateLoss) {
        if (allowStateLoss) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }

    /** Sets the arguments. */
    public final void e(Bundle args) {
        setArguments(args);
    }

    public final Resources f() {
        return getResources();
    }
}
