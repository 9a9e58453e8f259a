/*
 * Click handler that dismisses the ChangelogDialog passed to its constructor; ChangelogDialog
 * attaches one to its close button in both of its display modes.
 */
package braroza.ultimate.android.launcher.theme.dialog;

import android.view.View;

final class ChangelogCloseListener implements View.OnClickListener
{
  final ChangelogDialog changelogDialog;
  
	ChangelogCloseListener(ChangelogDialog paramChangelogDialog)
	{
		changelogDialog = paramChangelogDialog;
	}
	  
	@Override
	public final void onClick(View paramView)
	  {
		    this.changelogDialog.dismiss();
	  }
}
