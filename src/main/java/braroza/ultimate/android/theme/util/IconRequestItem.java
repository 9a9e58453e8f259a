package braroza.ultimate.android.theme.util;

import android.graphics.drawable.Drawable;

/**
 * One launchable app that the icon pack lacks, and whether the user picked it for the request.
 */
public final class IconRequestItem {

	public final String appName;
	public final String packageName;
	public final String activityName;
	public final Drawable icon;
	/**
	 * The only mutable field. The adapter's check box writes it and SendUserDataTask reads it.
	 */
	public boolean selected;

	public IconRequestItem(String appName, String packageName, String activityName, Drawable icon,
			boolean selected) {
		this.appName = appName;
		this.packageName = packageName;
		this.activityName = activityName;
		this.icon = icon;
		this.selected = selected;
	}
}
