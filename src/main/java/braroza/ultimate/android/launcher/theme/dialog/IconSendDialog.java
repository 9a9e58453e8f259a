package braroza.ultimate.android.launcher.theme.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

/**
 * Supplies a ProgressDialog with an indeterminate spinner and a fixed message about preparing
 * icons to send. Touches outside it do not close it, and the public progressDialog field lets code
 * holding this fragment reach the dialog.
 */
public final class IconSendDialog extends DialogFragment 
{

    public ProgressDialog progressDialog;

	@Override
	public final Dialog onCreateDialog(Bundle savedInstanceState)
	{
		this.progressDialog = new ProgressDialog(this.C);
		  this.progressDialog.setMessage("Getting Icons Ready for Send");
		  this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		  this.progressDialog.setCanceledOnTouchOutside(false);
		  this.progressDialog.setCancelable(false);

		return this.progressDialog;
	}

}
