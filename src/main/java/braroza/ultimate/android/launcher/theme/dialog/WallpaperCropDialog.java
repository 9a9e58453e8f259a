package braroza.ultimate.android.launcher.theme.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

/**
 * Spinner dialog shown while a wallpaper is prepared for cropping.
 */
public final class WallpaperCropDialog extends DialogFragment 
{

    public ProgressDialog progressDialog;

	@Override
	public final Dialog onCreateDialog(Bundle savedInstanceState)
	{
		this.progressDialog = new ProgressDialog(this.C);
		ProgressDialog localProgressDialog = this.progressDialog;
		String str = "Getting Wallpaper Ready for Crop";
		localProgressDialog.setMessage(str);
		localProgressDialog = this.progressDialog;
		int i = ProgressDialog.STYLE_SPINNER;
		localProgressDialog.setProgressStyle(i);
		// Neither outside taps nor the back key close it, so the code that started the work must
		// dismiss it.
		this.progressDialog.setCanceledOnTouchOutside(false);
		this.progressDialog.setCancelable(false);

		return this.progressDialog;
	}
}
