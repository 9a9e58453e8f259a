/*
 * Clears the app cache when its settings button is tapped and confirms with a toast. It then hides
 * the original size label and shows a second label with the freshly measured cache size.
 */
package braroza.ultimate.android.launcher.theme.fragment;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import braroza.ultimate.android.l.theme.ThemeApp;

final class CacheClearListener implements View.OnClickListener {

	final TextView text2, textUpdated;
	final SettingsFragment f;

	CacheClearListener(SettingsFragment settingsFragment, TextView text2,
			TextView textUpdated) {
		this.f = settingsFragment;
		this.text2 = text2;
		this.textUpdated = textUpdated;
	}

	@Override
	public void onClick(View v) {
		ThemeApp.clearCache(f.C);
		Toast.makeText(f.C, "Cache Cleared Successfully",
				Toast.LENGTH_SHORT).show();
		text2.setVisibility(View.GONE);
		textUpdated.setVisibility(View.VISIBLE);
		// The size is measured after clearCache, so the label shows what remains after clearing
		// rather than the old size.
		long updatedCache = ThemeApp.getCacheSize();
		textUpdated.setText(SettingsFragment.formatSize(updatedCache));
	}
}
