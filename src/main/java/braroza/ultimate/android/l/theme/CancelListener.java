package braroza.ultimate.android.l.theme;

import android.content.DialogInterface;

/**
 * Cancelling the licence dialog closes the app, as Quit does.
 */
final class CancelListener implements DialogInterface.OnCancelListener {

    final MainActivity activity;

    CancelListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // A cancel, for example with Back, ends the activity just as Quit does.
        activity.finish();
    }
}
