/*
 * Shows one icon at a large size with its name, in an AlertDialog built from the dialog_icon
 * layout. The resource ID and name come from the two-argument constructor; the no-argument
 * constructor leaves them at 0 and null. The preview's side length is chosen from the screen size
 * and density names. A neutral Close button is handled by IconDialogCloseListener.
 */
package braroza.ultimate.android.launcher.theme.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import braroza.ultimate.android.l.theme.MainActivity;
import braroza.ultimate.android.l.theme.R;
import braroza.ultimate.android.theme.util.ScreenUtils;

public final class IconDialog extends DialogFragment
{
	final String tag;
	private TextView nameText;
	public ImageView iconView;
	private Activity activity;
	public String iconName;
	public int iconResId;
	public int iconSize;

	public IconDialog()
	{
		tag = "ChangelogDialog";
		activity = MainActivity.activityInstance;
	}
	/**
	 * Sets the two fields onCreateDialog reads: resId goes to setImageResource and name to the
	 * label text.
	 */
	public IconDialog(int resId, String name) {
	    tag = "ChangelogDialog";
	    this.iconResId = resId;
	    this.iconName = name;
	    this.activity = MainActivity.activityInstance;
	  }

	@Override
	public final Dialog onCreateDialog(Bundle savedInstanceState)
	{
		AlertDialog.Builder localBuilder = new AlertDialog.Builder(C);
		View localView = C.getLayoutInflater().inflate(R.layout.dialog_icon, null, false);
		// setView returns the builder, so the neutral Close button is chained onto the same
		// builder. That button dismisses through IconDialogCloseListener.
		localBuilder.setView(localView).setNeutralButton("Close", new IconDialogCloseListener(this));
	      if (localView != null)
	      {
	        this.nameText = ((TextView)localView.findViewById(R.id.icon_name));
	        this.iconView = ((ImageView)localView.findViewById(R.id.icon));
	      }
	       // Preview size depends on the screen size and density bucket
	       if (ScreenUtils.getScreenSizeName(activity).equalsIgnoreCase("small") && ((ScreenUtils.getDensityName(activity).equalsIgnoreCase("hdpi")) || (ScreenUtils.getDensityName(activity).equalsIgnoreCase("mdpi"))))
	       {
	         // The first match wins; for example, normal with xxhdpi gives 300 and large with
	         // xhdpi gives 400. Every value here is larger than the ChangelogDialog column width
	         // for the same screen pair.
	         this.iconSize = 100;
	       }
	       else if (ScreenUtils.getScreenSizeName(activity).equalsIgnoreCase("normal") && ((ScreenUtils.getDensityName(activity).equalsIgnoreCase("hdpi")) || (ScreenUtils.getDensityName(activity).equalsIgnoreCase("mdpi"))))
	       {
	         this.iconSize = 150;
	       }
	       else if ((ScreenUtils.getScreenSizeName(activity).equalsIgnoreCase("normal") && (ScreenUtils.getDensityName(activity).equalsIgnoreCase("xhdpi"))))
	       {
	         this.iconSize = 200;
	       }
	       else if ((ScreenUtils.getScreenSizeName(activity).equalsIgnoreCase("normal") && (ScreenUtils.getDensityName(activity).equalsIgnoreCase("xxhdpi"))))
	       {
	         this.iconSize = 300;
	       }
	       else if ((ScreenUtils.getScreenSizeName(activity).equalsIgnoreCase("large") && (ScreenUtils.getDensityName(activity).equalsIgnoreCase("hdpi"))))
	       {
	         this.iconSize = 250;
	       }
	       else if ((ScreenUtils.getScreenSizeName(activity).equalsIgnoreCase("large")) && ((ScreenUtils.getDensityName(activity).equalsIgnoreCase("xxhdpi")) || (ScreenUtils.getDensityName(activity).equalsIgnoreCase("xhdpi"))))
	       {
	         this.iconSize = 400;
	       }
	       else if ((ScreenUtils.getScreenSizeName(activity).equalsIgnoreCase("xlarge") && (ScreenUtils.getDensityName(activity).equalsIgnoreCase("hdpi"))))
	       {
	         this.iconSize = 300;
	       }
	       else if ((ScreenUtils.getScreenSizeName(activity).equalsIgnoreCase("xlarge")) && ((ScreenUtils.getDensityName(activity).equalsIgnoreCase("xxhdpi")) || (ScreenUtils.getDensityName(activity).equalsIgnoreCase("xhdpi"))))
	       {
	         this.iconSize = 450;
	       }
	       else 
	       {
	         // Fallback for unlisted pairs, such as small with xhdpi or any xxxhdpi screen.
	         this.iconSize = 300;
	       }
	        this.nameText.setText(this.iconName);
		    this.iconView.setImageResource(this.iconResId);
		    // Width and height both take iconSize in pixels, which gives a square preview.
		    // setLayoutParams is called again so the view applies the changed values.
		    ViewGroup.LayoutParams params = iconView.getLayoutParams();
		    params.height = iconSize;
		    params.width = iconSize;
		    this.iconView.setLayoutParams(params);
	     
		return localBuilder.create();
	}
}
