/*
 * Handles taps on the app-theme settings list. Every tap logs an analytics event, and a tap on the
 * first row opens the app theme dialog preloaded with the saved choice.
 */
package braroza.ultimate.android.launcher.theme.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import braroza.ultimate.android.l.theme.ThemeApp;
import braroza.ultimate.android.l.theme.dialog.apptheme.AppThemeDialog;

import com.google.analytics.tracking.android.MapBuilder;

final class AppThemeItemClickListener implements AdapterView.OnItemClickListener {
	final SettingsFragment f;
	AppThemeItemClickListener(SettingsFragment sf) {
		super();
		this.f = sf;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The event is sent before the switch, so a tap on any row is counted, not only the one
		// that opens the dialog.
		ThemeApp.getTracker().send(
				MapBuilder.createEvent("ui_action",
						"button_press",
						"change_app_theme").build());
		switch (position) {
		default:
			break;
		case 0: {
			AppThemeDialog dialog = new AppThemeDialog();
			Bundle bundle = new Bundle();
			// Reads the stored selection from the private "app_theme" preferences so the dialog
			// can preselect it; 0 is used when nothing was saved.
			bundle.putInt("position", f.C.getSharedPreferences("app_theme", Context.MODE_PRIVATE)
					.getInt("position", 0));
			dialog.setArguments(bundle);
			dialog.show(f.B,
					"app_theme_radio");
			break;
		}
		}
	}
}
