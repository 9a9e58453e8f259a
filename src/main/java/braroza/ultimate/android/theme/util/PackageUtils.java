package braroza.ultimate.android.theme.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;

/**
 * Class to manage Apps Packages Name
 * 
 * 
 */
public final class PackageUtils {

	// -----------------------VARIABLES-------------------------//

	public static Context context;
	/**
	 * Set to "Installed" once a launcher card finds its launcher installed.
	 */
	public static String isInstalled;

	// -----------------------VARIABLES-------------------------//

	/**
	 * Check if package is installed, use then by case
	 * 
	 * @param packageName
	 *            Package name to check if is installed or not
	 * @param context
	 * @return If package is installed or not
	 */
	public static boolean isAppInstalled(String packageName, Context context) {
		boolean appInstalledOrNot;
		PackageUtils.context = context;
		PackageManager pManager = context.getPackageManager();
		// A missing PackageManager counts the package as installed.
		if (pManager != null) {
			try {
				pManager.getPackageInfo(packageName,
						PackageManager.GET_ACTIVITIES);
				appInstalledOrNot = true;
			} catch (NameNotFoundException e) {
				appInstalledOrNot = false;
			}
		} else {
			appInstalledOrNot = true;
		}
		return appInstalledOrNot;
	}

	/**
	 * Checks If A Package Is Installed Using The Context Stored By The Last
	 * Call To isAppInstalled Or The Context Set By The Caller, So It Works Only
	 * After One Of Them.
	 * 
	 * @param packageName
	 * @return If package is installed or not
	 */
	public static boolean isPackageInstalled(String packageName) {
		boolean appInstalledOrNot;
		PackageManager pManager = context.getPackageManager();
		if (pManager != null) {
			try {
				pManager.getPackageInfo(packageName,
						PackageManager.GET_ACTIVITIES);
				appInstalledOrNot = true;
			} catch (NameNotFoundException e) {
				appInstalledOrNot = false;
			}
		} else {
			appInstalledOrNot = true;
		}
		return appInstalledOrNot;
	}

}
