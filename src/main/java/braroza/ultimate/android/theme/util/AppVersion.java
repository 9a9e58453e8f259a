/*
 * Reads this package's version code and name from the PackageManager. checkBuildNumber compares
 * the code with the one stored under Build Number and saves it when it is higher, returning 0 in
 * that case and 1 otherwise.
 */
package braroza.ultimate.android.theme.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;

/**
 * Static class to manage Build Number and App Version
 * 
 * 
 */
public final class AppVersion extends Activity {

	private static Context context;

	public static int checkBuildNumber(Context c, SharedPreferences p) {
		context = c;
		int false_true = 0;
		int pref_int = p.getInt("Build Number", 1);
		int app_int = 0;

		PackageManager pm = context.getPackageManager();
		if (pm != null) {
			try {
				PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
				app_int = pi.versionCode;
			} catch (NameNotFoundException e) {
				e.printStackTrace();
			}
		}
		// Example: stored 5 and installed 6 writes 6 and returns 0, and the next call sees 6
		// against 6 and returns 1. A failed lookup leaves app_int at 0, which gives 1.
		if (app_int > pref_int) {
			SharedPreferences.Editor editor = p.edit();
			editor.putInt("Build Number", app_int);
			editor.commit();
			false_true = 0;
		} else {
			false_true = 1;
		}
		return false_true;
	}

	public static String getVersionName(Context c) {
		context = c;
		// This stays null if the package lookup fails.
		String app = null;
		PackageManager pm = context.getPackageManager();
		if (pm != null) {
			try {
				PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
				app = pi.versionName;
			} catch (NameNotFoundException e) {
				e.printStackTrace();
			}
		}
		return app;
	}

}
