package braroza.ultimate.android.launcher.theme.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import braroza.ultimate.android.l.theme.ThemeApp;
import braroza.ultimate.android.l.theme.licensing.LicenseChecker;
import braroza.ultimate.android.l.theme.licensing.Obfuscator;
import braroza.ultimate.android.l.theme.licensing.ServerPolicy;

import com.google.analytics.tracking.android.MapBuilder;

/**
 * Licensing view. Runs the license check once the activity is created.
 */
public final class LicenseFragment extends Fragment {

    private LicenseChecker licenseChecker;
    public final String tag = "LicenseFrag";

    Activity activity;
    @Override
    public void onAttach(Activity att) {
	super.onAttach(att);
	activity = att;
    }

    @Override
    public void onStart() {
	super.onStart();

	// Google Analytics
	ThemeApp.getTracker().send(MapBuilder.createAppView()
		.set("&cd", tag).build());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
	    Bundle savedInstanceState) {
	return inflater.inflate(
		braroza.ultimate.android.l.theme.R.layout.fragment_license,
		container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
	super.onActivityCreated(savedInstanceState);

	String deviceId = Settings.Secure.getString(activity.getContentResolver(),
		Settings.Secure.ANDROID_ID);

	LicenseCallback lcb = new LicenseCallback(this);
	// The checker is kept in a field so onDestroy can release it.
	licenseChecker = new LicenseChecker(activity, new ServerPolicy(
		activity, new Obfuscator(SALT, activity.getPackageName(),
			deviceId)), BASE64_PUBLIC_KEY); // Your public LICENSE_KEY
	// The result arrives later through LicenseCallback, which reads the activity field set in
	// onAttach.
	licenseChecker.checkAccess(lcb);
    }

    @Override
    public void onDestroy() {
	super.onDestroy();
	// This assumes the checker was created in onActivityCreated; if that never ran, the field is
	// null here.
	licenseChecker.onDestroy();
    }

    // Salt for the obfuscator (placeholder values)
    private static final byte[] SALT = new byte[] { 0, 0, 0, 0, 0,
	    0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
	    0, 0 };

    private static final String BASE64_PUBLIC_KEY = "YOUR_BASE64_PUBLIC_KEY";
}
