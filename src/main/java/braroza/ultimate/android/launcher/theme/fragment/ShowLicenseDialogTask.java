/*
 * Shows the activity's license dialog on the UI thread, using id 1 when the flag is true and id 0
 * otherwise.
 */
package braroza.ultimate.android.launcher.theme.fragment;

final class ShowLicenseDialogTask implements Runnable {

	final boolean b;
	final LicenseFragment f;

	ShowLicenseDialogTask(LicenseFragment fragment, boolean b) {
		this.f = fragment;
		this.b = b;
	}

	@Override
	public void run() {
		f.activity.showDialog(b ? 1 : 0);
	}
}
