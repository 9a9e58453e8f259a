package braroza.ultimate.android.launcher.theme.dialog;

import android.content.DialogInterface;

/**
 * Neutral-button handler for IconDialog. It dismisses the DialogInterface that the click comes
 * from, which is the AlertDialog that IconDialog builds.
 */
final class IconDialogCloseListener implements DialogInterface.OnClickListener
{

	final IconDialog iconDialog;
	
	IconDialogCloseListener(IconDialog paramIconDialog)
	{
		iconDialog = paramIconDialog;
	}
	  
	@Override
	public final void onClick(DialogInterface paramDialogInterface, int paramInt)
	{
		paramDialogInterface.dismiss();
	}
}
