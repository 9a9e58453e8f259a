/*
 * Clears the temp storage when its settings button is tapped and shows a toast. It then hides the
 * original label and shows a second label with the size measured after clearing.
 */
package braroza.ultimate.android.launcher.theme.fragment;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import braroza.ultimate.android.l.theme.ThemeApp;

final class TempClearListener implements View.OnClickListener {

	final TextView text2, textUpdated;
	final SettingsFragment f;

	TempClearListener(SettingsFragment settingsFragment, TextView text2,
			TextView textUpdated) {
		this.f = settingsFragment;
		this.text2 = text2;
		this.textUpdated = textUpdated;
	}

	@Override
	public void onClick(View v) {
		ThemeApp.clearTemp();
		Toast.makeText(f.C, "Temp Cleared Successfully",
				Toast.LENGTH_SHORT).show();
		text2.setVisibility(View.GONE);
		textUpdated.setVisibility(View.VISIBLE);
		// The size is read after clearTemp, so the label reflects what remains after clearing.
		long updatedAppDirectory = ThemeApp.getTempSize();
		textUpdated.setText(SettingsFragment.formatSize(updatedAppDirectory));
	}
}
