/*
 * Restarts the activity with theme value 1; LicenseCallback.allow posts this task 1.5 seconds
 * after the license is granted.
 */
package braroza.ultimate.android.launcher.theme.fragment;

import braroza.ultimate.android.theme.util.ThemeRestarter;

final class LicenseRestartTask implements Runnable {

	final LicenseCallback c;

	LicenseRestartTask(LicenseCallback cb) {
		this.c = cb;
	}

	@Override
	public void run() {
		ThemeRestarter.restartWithTheme(
				c.f.activity, 1);

	}

}
