/*
 * Handles the Get button of LauncherDialog. It builds a market view intent for the dialog's
 * packageName and starts it, then dismisses the dialog whether or not a store app answered.
 */
package braroza.ultimate.android.launcher.theme.dialog;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

/**
 * Get button of the launcher dialog: opens the launcher's store page, then closes the dialog.
 */
final class LauncherGetListener implements View.OnClickListener
{
  final LauncherDialog launcherDialog;

  LauncherGetListener(LauncherDialog paramLauncherDialog)
  {
	  this.launcherDialog = paramLauncherDialog;
  }

  @Override
  public final void onClick(View paramView)
  {
    Intent storeIntent = new Intent(Intent.ACTION_VIEW)
        .setData(Uri.parse("market://details?id=" + launcherDialog.packageName));
    try {
      launcherDialog.C.startActivity(storeIntent);
    } catch (ActivityNotFoundException e) {
      Toast.makeText(launcherDialog.C, "Cannot Find Play Store to open", Toast.LENGTH_SHORT).show();
    }
    this.launcherDialog.dismiss();
  }
}
