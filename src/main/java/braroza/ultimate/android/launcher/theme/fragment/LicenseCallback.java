package braroza.ultimate.android.launcher.theme.fragment;

import android.os.Handler;
import android.widget.Toast;

import braroza.ultimate.android.l.theme.MainActivity;
import braroza.ultimate.android.l.theme.licensing.LicenseCheckerCallback;

/**
 * Receives the license result; each branch returns early if the activity is finishing, so no UI
 * work is done for a closing screen.
 */
final class LicenseCallback implements LicenseCheckerCallback {
	final LicenseFragment f;

	LicenseCallback(LicenseFragment fragment) {
		this.f = fragment;
	}

	@Override
	public void allow() {
		if (f.activity.isFinishing()) {
			// Don't update UI if Activity is finishing.
			return;
		}
		// We're OK! Welcome!
		f.activity
				.getSharedPreferences("PREFERENCE", 0)
				.edit().putBoolean("license_check", true)
				.commit();
		Toast.makeText(
				f.activity,
				"App has been Licensed. Thank you for purchasing",
				Toast.LENGTH_SHORT).show();

		// Theme Restarter
		final Handler handler = new Handler();
		// The 1500 ms delay lets the toast show before the theme restart runs on this thread's
		// looper.
		handler.postDelayed(new LicenseRestartTask(this), 1500);
	}

	@Override
	public void dontAllow(final int errorCode) {
		Integer.toString(errorCode);
		if (f.activity.isFinishing()) {
			// Don't update UI if Activity is finishing.
			return;
		}
		// Posted to the UI handler so the dialog is shown on the main thread whatever thread calls
		// back.
		MainActivity.getUiHandler().post(
				new ShowLicenseDialogTask(f, errorCode == 291));
	}

	@Override
	public void applicationError(int policyReason) {
		Integer.toString(policyReason);
		if (f.activity.isFinishing()) {
			// Don't update UI if Activity is finishing.
			return;
		}
		// If unable to check the license, say error.

		MainActivity.getUiHandler().post(
				new ShowLicenseDialogTask(f, policyReason == 291));
	}
}
