package braroza.ultimate.android.l.theme;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import braroza.ultimate.android.launcher.theme.fragment.LicenseFragment;

/**
 * Positive button of the licence dialog: Retry runs the licence check again, Buy opens this app's
 * store page.
 */
final class BuyListener implements DialogInterface.OnClickListener {

    final MainActivity activity;
    /**
     * Set once in the constructor, so a given listener always takes the same path.
     */
    final boolean retry;

    BuyListener(MainActivity activity, boolean retry) {
        this.activity = activity;
        this.retry = retry;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (retry) {
            activity.getSupportFragmentManager().beginTransaction().add(new LicenseFragment(), "LicenseFrag").commit();
            // Returning here keeps a retry from also opening the store page.
            return;
        }
        Intent buyIntent = new Intent(Intent.ACTION_VIEW)
                .setData(Uri.parse("market://details?id=" + activity.getPackageName()));
        try {
            activity.startActivity(buyIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "Cannot Find Play Store to open", Toast.LENGTH_SHORT).show();
        }
    }
}
