/*
 * Builds the settings screen: labels with the current cache and temp sizes, buttons that clear
 * them, and two lists filled from string-array resources. The clear buttons go to
 * CacheClearListener and TempClearListener, which reuse formatSize to relabel. Taps on the first
 * list go to AppThemeItemClickListener and taps on the second to ChangelogItemClickListener. Each
 * of these helpers keeps a reference to this fragment.
 */
package braroza.ultimate.android.launcher.theme.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import braroza.ultimate.android.l.theme.ThemeApp;
import braroza.ultimate.android.l.theme.fragment.adapters.SettingsListAdapter;

import com.google.analytics.tracking.android.MapBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SettingsFragment extends Fragment {

	final String tag = "SettingsFrag";

	@Override
	public void onStart() {
		super.onStart();

		// Google Analytics
		ThemeApp.getTracker().send(
				MapBuilder.createAppView()
						.set("&cd", tag).build());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(
				braroza.ultimate.android.l.theme.R.layout.fragment_settings_list,
				container, false);
	}

	/**
	 * Turns a byte count into decimal units of 1000. Values below 1000, including zero and
	 * negatives, print as whole bytes, so 999 gives "999 B". Otherwise exp is the base-1000
	 * logarithm truncated, and it picks the prefix: for 1500 the log ratio is about 1.06, so exp
	 * is 1, the prefix is 'k', and 1500/1000 prints "1.5 kB". The largest long is about 9.2e18, so
	 * exp is at most 6 and charAt stays within "kMGTPE".
	 */
	public static String formatSize(long size) {
		long unit = 1000;
		if (size < unit)
			return size + " B";
		int exp = (int) (Math.log(size) / Math.log(unit));
		String pre = "" + ("kMGTPE").charAt(exp - 1);
		// String.format uses the default locale, so the decimal separator follows the device
		// language.
		return String.format("%.1f %sB", size / Math.pow(unit, exp), pre);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		ListView mListView1 = (ListView) getView()
				.findViewById(braroza.ultimate.android.l.theme.R.id.listview_theme_app);
		ListView mListView2 = (ListView) getView()
				.findViewById(braroza.ultimate.android.l.theme.R.id.listview_theme);

		TextView cacheText = (TextView) getView()
				.findViewById(braroza.ultimate.android.l.theme.R.id.cachetext);
		TextView cacheTextUpdated = (TextView) getView()
				.findViewById(braroza.ultimate.android.l.theme.R.id.cachetextupdated);
		Button cacheButton = (Button) getView()
				.findViewById(braroza.ultimate.android.l.theme.R.id.cachebutton);

		TextView appDirectoryText = (TextView) getView()
				.findViewById(braroza.ultimate.android.l.theme.R.id.appdirectorytext);
		TextView appDirectoryTextUpdated = (TextView) getView()
				.findViewById(braroza.ultimate.android.l.theme.R.id.appdirectorytextupdated);
		Button appDirectoryButton = (Button) getView()
				.findViewById(braroza.ultimate.android.l.theme.R.id.appdirectorybutton);
		// The initial labels carry a "Current ... Size" prefix, while the clear listeners later
		// show only the bare formatted size in the second label.
		cacheText.setText("Current Cache Size "
				+ formatSize(ThemeApp.getCacheSize()));
		appDirectoryText.setText("Current Temp Size "
				+ formatSize(ThemeApp.getTempSize()));
		// Each listener receives the label to hide and the label to show, so the pairs must stay
		// cacheText with cacheTextUpdated and appDirectoryText with appDirectoryTextUpdated.
		cacheButton.setOnClickListener(new CacheClearListener(this, cacheText,
				cacheTextUpdated));
		appDirectoryButton.setOnClickListener(new TempClearListener(this,
				appDirectoryText, appDirectoryTextUpdated));

		// Theme App Lists
		String[] themeAppStrings = getResources().getStringArray(
				braroza.ultimate.android.l.theme.R.array.settings_theme_app);
		List<String> themeAppList = new ArrayList<String>();
		Collections.addAll(themeAppList, themeAppStrings);

		String[] themeStrings = getResources().getStringArray(
				braroza.ultimate.android.l.theme.R.array.settings_theme);
		List<String> themeList = new ArrayList<String>();
		Collections.addAll(themeList, themeStrings);

		String[] themeAppDetailsStrings = getResources().getStringArray(
				braroza.ultimate.android.l.theme.R.array.settings_details_theme_app);
		List<String> themeAppDetailsList = new ArrayList<String>();
		Collections.addAll(themeAppDetailsList, themeAppDetailsStrings);

		String[] themeDetailsStrings = getResources().getStringArray(
				braroza.ultimate.android.l.theme.R.array.settings_details_theme);
		List<String> themeDetailsList = new ArrayList<String>();
		Collections.addAll(themeDetailsList, themeDetailsStrings);

		// Each list gets its title array together with its matching details array.
		mListView1.setAdapter(new SettingsListAdapter(C,
				themeAppStrings, themeAppDetailsStrings));

		mListView2.setAdapter(new SettingsListAdapter(C,
				themeStrings, themeDetailsStrings));

		mListView1.setOnItemClickListener(new AppThemeItemClickListener(this));

		mListView2.setOnItemClickListener(new ChangelogItemClickListener(this));

	}

}
