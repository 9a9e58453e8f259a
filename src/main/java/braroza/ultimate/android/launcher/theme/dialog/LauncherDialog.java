/*
 * Asks whether to visit an app's Play Store page, using the dialog_launcher layout with an icon, a
 * header taken from title and a sentence built from appName. The four-argument constructor
 * supplies these values along with packageName. The get button goes to a LauncherGetListener and
 * the cancel button to a LauncherCancelListener, which dismisses this fragment.
 */
package braroza.ultimate.android.launcher.theme.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import braroza.ultimate.android.l.theme.MainActivity;
import braroza.ultimate.android.l.theme.R;

public final class LauncherDialog extends DialogFragment
{
	final String tag;
	public TextView headerText;
	public TextView detailsText;
	public ImageView iconView;
	public Button getButton;
	public Button cancelButton;
	public Activity activity;
	public String appName;
	public String packageName;
	public String title;
	public int iconResId;

	public LauncherDialog()
	{
		tag = "LauncherDialog";
		activity = MainActivity.activityInstance;
	}
	/**
	 * packageName is stored here but not read in this class. It is public, so LauncherGetListener,
	 * which receives this dialog, can reach it.
	 */
	public LauncherDialog(int resId, String theAppName, String theTitle, String thePackageName) {
	    tag = "LauncherDialog";
	    this.iconResId = resId;
	    this.appName = theAppName;
	    this.title = theTitle;
	    this.packageName = thePackageName;
	  }

	@Override
	public final Dialog onCreateDialog(Bundle savedInstanceState)
	{
		AlertDialog.Builder localBuilder = new AlertDialog.Builder(C);
		View localView = C.getLayoutInflater().inflate(R.layout.dialog_launcher, null, false);
		localBuilder.setView(localView);
		if (localView != null)
	      {
	    	this.iconView = ((ImageView)localView.findViewById(R.id.launcher_icon));
		    this.headerText = ((TextView)localView.findViewById(R.id.launcher_header));
		    this.detailsText = ((TextView)localView.findViewById(R.id.launcher_details));
		    this.getButton = ((Button)localView.findViewById(R.id.launcher_get));
		    this.cancelButton = ((Button)localView.findViewById(R.id.launcher_cancel));
		  }
		  this.headerText.setText(title);
		  // For example, appName "Example" yields "Do you want to visit the Example Play Store
		  // Page?". String concatenation turns a null appName, as left by the no-argument
		  // constructor, into the word null.
		  this.detailsText.setText("Do you want to visit the " + appName + " Play Store Page?");
		  this.iconView.setImageResource(iconResId);
		  this.getButton.setOnClickListener(new LauncherGetListener(this));
		  this.cancelButton.setOnClickListener(new LauncherCancelListener(this));
		return localBuilder.create();
	}
}
