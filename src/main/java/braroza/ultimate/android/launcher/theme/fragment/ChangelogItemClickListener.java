/*
 * Handles taps on the theme settings list. Each tap is logged to analytics, and only the first row
 * opens the changelog dialog; other positions do nothing beyond the log.
 */
package braroza.ultimate.android.launcher.theme.fragment;

import android.view.View;
import android.widget.AdapterView;

import braroza.ultimate.android.l.theme.ThemeApp;
import braroza.ultimate.android.launcher.theme.dialog.ChangelogDialog;

import com.google.analytics.tracking.android.MapBuilder;

final class ChangelogItemClickListener implements AdapterView.OnItemClickListener {
	final SettingsFragment f;

	ChangelogItemClickListener(SettingsFragment sf) {
		super();
		this.f = sf;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		ThemeApp
				.getTracker()
				.send(
						MapBuilder.createEvent("ui_action",
								"button_press",
								"changlog_dialog_from_settings").build());
		switch (position) {
		default:
			break;

		case 0:
			// The tag "Dialog" identifies this dialog in the fragment manager.
			new ChangelogDialog().show(f.B,
					"Dialog");
			break;
		}

	}
}
