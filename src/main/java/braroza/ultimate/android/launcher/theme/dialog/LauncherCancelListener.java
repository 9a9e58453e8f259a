package braroza.ultimate.android.launcher.theme.dialog;

import android.view.View;

/**
 * Click handler that dismisses the LauncherDialog passed to its constructor; LauncherDialog
 * attaches it to its cancel button.
 */
final class LauncherCancelListener implements View.OnClickListener
{

  final LauncherDialog launcherDialog;
  
  LauncherCancelListener(LauncherDialog paramLauncherDialog)
  {
	  this.launcherDialog = paramLauncherDialog;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.launcherDialog.dismiss();
  }
}
