package braroza.ultimate.android.theme.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

/**
 * Static Class To Load List Of Apps So We Can Request
 * 
 * 
 */
public final class AppLoader {

	// --------------------------VARIABLES---------------------------//

	final static ArrayList launchableApps = new ArrayList();

	// --------------------------VARIABLES---------------------------//

	/**
	 * Retrieve LaunchableApps
	 * 
	 * @param context
	 */
	public static void loadLaunchableApps(Context context) {

		ArrayList appFilterList = AppFilter.getAppFilter();

		final PackageManager pm = context.getPackageManager();

		Intent mainIntent = new Intent(Intent.ACTION_MAIN);
		mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);

		List<ResolveInfo> activities = pm.queryIntentActivities(mainIntent, 0);

		if (activities != null && !activities.isEmpty()) {
			// Each app has its own try, so one failing app leaves the apps after it listed.
			for (ResolveInfo info : activities) {
				try {
					String pack = info.activityInfo.packageName + "/"
							+ info.activityInfo.name;
					// Entries are matched exactly as "package/activity", the same form AppFilter
					// builds.
					if (!appFilterList.contains(pack)) {
						String appName = info.loadLabel(pm).toString();
						String packageName = info.activityInfo.packageName;
						String activityName = info.activityInfo.name;
						Drawable icon = pm.getApplicationIcon(packageName);
						IconRequestItem iconItem = new IconRequestItem(appName,
								packageName, activityName, icon, false);
						launchableApps.add(iconItem);
					}
				} catch (Exception e) {
				}
			}
		}
	}

	/**
	 * 
	 * @return List Of Launchable Apps Missing From The App Filter
	 */
	public static ArrayList getLaunchableApps() {
		return launchableApps;
	}
}
