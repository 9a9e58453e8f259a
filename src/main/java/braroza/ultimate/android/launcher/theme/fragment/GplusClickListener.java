/*
 * Opens the address in the app_gplus string resource with a view intent when the gplus button of
 * ContactFragment is tapped, after recording the tap as an analytics event.
 */
package braroza.ultimate.android.launcher.theme.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import braroza.ultimate.android.l.theme.R;
import braroza.ultimate.android.l.theme.ThemeApp;
import com.google.analytics.tracking.android.MapBuilder;

final class GplusClickListener implements View.OnClickListener {

	final ContactFragment fragment;

	GplusClickListener(ContactFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
                ThemeApp.getTracker().send(MapBuilder.createEvent("ui_action", "button_press", "visit_gplus").build());
		// Any RuntimeException from reading the string or starting the activity is printed and
		// dropped, so the screen stays as it was.
		try {
			Intent browserIntent = new Intent(
					android.content.Intent.ACTION_VIEW)
					.setData(Uri.parse(fragment.getString(R.string.app_gplus)));
			fragment.startActivity(browserIntent);
		} catch (RuntimeException e) {
			e.printStackTrace();
		}
	}
}
