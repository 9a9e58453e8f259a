package braroza.ultimate.android.l.theme;

import android.content.DialogInterface;

/**
 * Quit button of the licence dialog: closes the app.
 */
final class QuitListener implements DialogInterface.OnClickListener {

    final MainActivity activity;

    QuitListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // finish ends only this activity. Other activities in the task stay.
        activity.finish();
    }
}
