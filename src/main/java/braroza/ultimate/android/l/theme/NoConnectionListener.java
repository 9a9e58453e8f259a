package braroza.ultimate.android.l.theme;

import android.content.DialogInterface;

/**
 * "Okay" button of the no-connection dialogs: only closes the dialog.
 */
final class NoConnectionListener implements DialogInterface.OnClickListener {

    /**
     * The activity is accepted but not kept, because the button needs only the dialog.
     */
    NoConnectionListener(MainActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
