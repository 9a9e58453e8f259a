/*
 * Builds a changelog dialog from the dialog_changelog layout and puts the version name from
 * AppVersion in its text view. The integer resource changelogicons picks the mode. At 0, an icon
 * grid is sized from the screen size and density names and filled by an IconLoadTask. At any other
 * value the grid is hidden. Both modes wire the layout's close button to a ChangelogCloseListener,
 * which dismisses this fragment.
 */
package braroza.ultimate.android.launcher.theme.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import braroza.ultimate.android.l.theme.MainActivity;
import braroza.ultimate.android.l.theme.R;
import braroza.ultimate.android.l.theme.dialog.task.IconLoadTask;
import braroza.ultimate.android.theme.util.AppVersion;
import braroza.ultimate.android.theme.util.ScreenUtils;

public final class ChangelogDialog extends DialogFragment
{
	final String tag;
	private TextView changelogText;
	private Activity activity;
	private GridView iconGrid;
	public IconLoadTask iconLoadTask;
	public Button closeButton;
	public int iconSize;

	public ChangelogDialog()
	{
		tag = "ChangelogDialog";
		// activity is read from MainActivity.activityInstance once, at construction, so every size
		// and density check below uses whatever that static field held then.
		activity = MainActivity.activityInstance;
	}

	@Override
	public final Dialog onCreateDialog(Bundle savedInstanceState)
	{
		AlertDialog.Builder localBuilder = new AlertDialog.Builder(C);
		View localView = C.getLayoutInflater().inflate(R.layout.dialog_changelog, null, false);
		localBuilder.setView(localView);
		// Only a value of exactly 0 shows icons; any other value, such as 1, takes the else branch
		// and hides the grid.
		if (getResources().getInteger(R.integer.changelogicons) == 0) {
			 if (localView != null)
		      {
		        this.changelogText = ((TextView)localView.findViewById(R.id.changelog));
		        this.iconGrid = ((GridView)localView.findViewById(R.id.icon_grid));
		        this.closeButton = ((Button)localView.findViewById(R.id.changelog_close));
		      }
		       // Grid column width depends on the screen size and density bucket
		       if (ScreenUtils.getScreenSizeName(activity).equalsIgnoreCase("small") && ((ScreenUtils.getDensityName(activity).equalsIgnoreCase("hdpi")) || (ScreenUtils.getDensityName(activity).equalsIgnoreCase("mdpi"))))
		       {
		         // Branches are tested in order, the first match wins, and names are compared
		         // ignoring case. For example, normal with xhdpi gives 96, large with xxhdpi gives
		         // 96, and xlarge with xhdpi gives 144.
		         this.iconSize = 48;
		       }
		       else if (ScreenUtils.getScreenSizeName(activity).equalsIgnoreCase("normal") && ((ScreenUtils.getDensityName(activity).equalsIgnoreCase("hdpi")) || (ScreenUtils.getDensityName(activity).equalsIgnoreCase("mdpi"))))
		       {
		         this.iconSize = 72;
		       }
		       else if ((ScreenUtils.getScreenSizeName(activity).equalsIgnoreCase("normal") && (ScreenUtils.getDensityName(activity).equalsIgnoreCase("xhdpi"))))
		       {
		         this.iconSize = 96;
		       }
		       else if ((ScreenUtils.getScreenSizeName(activity).equalsIgnoreCase("normal") && (ScreenUtils.getDensityName(activity).equalsIgnoreCase("xxhdpi"))))
		       {
		         this.iconSize = 144;
		       }
		       else if ((ScreenUtils.getScreenSizeName(activity).equalsIgnoreCase("large") && (ScreenUtils.getDensityName(activity).equalsIgnoreCase("hdpi"))))
		       {
		         this.iconSize = 72;
		       }
		       else if ((ScreenUtils.getScreenSizeName(activity).equalsIgnoreCase("large")) && ((ScreenUtils.getDensityName(activity).equalsIgnoreCase("xxhdpi")) || (ScreenUtils.getDensityName(activity).equalsIgnoreCase("hdpi"))))
		       {
		         // In practice this branch is reached by large with xxhdpi, which gives 96.
		         this.iconSize = 96;
		       }
		       else if ((ScreenUtils.getScreenSizeName(activity).equalsIgnoreCase("xlarge") && (ScreenUtils.getDensityName(activity).equalsIgnoreCase("hdpi"))))
		       {
		         this.iconSize = 96;
		       }
		       else if ((ScreenUtils.getScreenSizeName(activity).equalsIgnoreCase("xlarge")) && ((ScreenUtils.getDensityName(activity).equalsIgnoreCase("xxhdpi")) || (ScreenUtils.getDensityName(activity).equalsIgnoreCase("xhdpi"))))
		       {
		         this.iconSize = 144;
		       }
		       else 
		       {
		         // Fallback for any pair not listed above, such as small with xhdpi or any xxxhdpi
		         // screen, because xxxhdpi does not equal xxhdpi.
		         this.iconSize = 96;
		       }
		        this.changelogText.setText(AppVersion.getVersionName(this.C));
			    // The column count comes from the column_count_icon integer resource, so it can
			    // differ per resource qualifier. setColumnWidth takes the iconSize chosen above as
			    // raw pixels.
			    this.iconGrid.setNumColumns(this.getResources().getInteger(R.integer.column_count_icon));
			    this.iconGrid.setColumnWidth(iconSize);
			    // The columns widen to fill the spare grid width.
			    this.iconGrid.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
			    // The task gets the grid through its constructor and gets its context before
			    // execute(), so both are in place when it starts.
			    this.iconLoadTask = new IconLoadTask(this.iconGrid);
			    this.iconLoadTask.context = C;
			    this.iconLoadTask.execute();
	     
		}
		else {
			 if (localView != null)
		      {
		        // The lookups repeat in this branch because it still needs changelogText for the
		        // version and closeButton for the listener below.
		        this.changelogText = ((TextView)localView.findViewById(R.id.changelog));
		        this.iconGrid = ((GridView)localView.findViewById(R.id.icon_grid));
		        this.closeButton = ((Button)localView.findViewById(R.id.changelog_close));
		      }
			    // GONE drops the grid from layout entirely, so it keeps no space, and no load task
			    // is started in this mode.
			    this.iconGrid.setVisibility(View.GONE);
			    this.changelogText.setText(AppVersion.getVersionName(this.C));
		}
		// Runs after either branch. closeButton is a button inside the custom layout, not an
		// AlertDialog button, so it needs its own listener to dismiss.
		closeButton.setOnClickListener(new ChangelogCloseListener(this));
		return localBuilder.create();
	}
}
