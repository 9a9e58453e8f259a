/*
 * Shows the dock icons from IconCache.dockIcons as image cells and reports a screen view to
 * analytics on each start. IconsGridAdapter calls back into getIconView for each cell, which binds
 * the resource id at that position. The picker flag is copied from IconsFlags once the activity is
 * created. When it is set, tapping a cell's thumbnail applies that icon through
 * DocksClickListener.
 */
package braroza.ultimate.android.l.theme.fragment.icons.grid;

import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import braroza.ultimate.android.l.theme.ThemeApp;
import braroza.ultimate.android.l.theme.fragment.icons.IconsFlags;
import braroza.ultimate.android.l.theme.fragment.icons.grid.adapter.IconsGridAdapter;
import braroza.ultimate.android.l.theme.fragment.icons.grid.adapter.IconsGridCallback;
import braroza.ultimate.android.l.theme.icons.core.IconCache;

import com.google.analytics.tracking.android.MapBuilder;

import java.util.ArrayList;

public final class DocksFragment extends ListFragment implements
		IconsGridCallback {

	private ArrayList icons;
	private Boolean pickerMode;
	private final String cacheKey = "docks_cache";
	private final String positionKey = "docks_position";
	public IconsGridAdapter adapter;
	private int position = -1;
	final String screenName = "Icons_docks";

	/**
	 * Google analytics
	 */
	@Override
	public void onStart() {
		super.onStart();
		// Sends one app view with the screen name in the &cd field every time the fragment starts,
		// including returns to it.
		ThemeApp.getTracker().send(
				MapBuilder.createAppView().set("&cd", this.screenName).build());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
		return inflater.inflate(braroza.ultimate.android.l.theme.R.layout.activity_docks_list_base, null);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// Calls super.onCreate rather than super.onActivityCreated, so the superclass's
		// onActivityCreated step does not run.
		super.onCreate(savedInstanceState);

		// Copied once, so changing IconsFlags.enabled later leaves this list's tap behaviour as it
		// was.
		pickerMode = IconsFlags.enabled;
		icons = IconCache.dockIcons;
		adapter = new IconsGridAdapter(this, this.C.getBaseContext(), icons);
		setListAdapter(adapter);
		super.getListView();
		// Item clicks are off, so taps reach only the thumbnail listener set in getIconView.
		getListView().setOnItemClickListener(null);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Skipped while the list is still null, before onActivityCreated has run.
		if (this.icons != null) {
			outState.putSerializable("docks_cache", icons);
			outState.putInt("docks_position", position);
		}

		super.onSaveInstanceState(outState);
	}

	@Override
	public final View getIconView(int position, View convertView) {
		final DocksGridHolder holder;
		// With no recycled cell, inflate one and keep its views in a holder tag; otherwise reuse
		// the tag's holder.
		if (convertView == null) {
			convertView = LayoutInflater.from(this.C).inflate(
					braroza.ultimate.android.l.theme.R.layout.activity_docks_list, null, false);
			holder = new DocksGridHolder();
			holder.thumb = (ImageView) convertView.findViewById(braroza.ultimate.android.l.theme.R.id.wp_thumb);
			holder.progress = (ProgressBar) convertView.findViewById(braroza.ultimate.android.l.theme.R.id.progress);
			holder.overlay = convertView.findViewById(braroza.ultimate.android.l.theme.R.id.overlay);
			convertView.setTag(holder);
		} else {
			holder = (DocksGridHolder) convertView.getTag();
		}

		// Expects Integer drawable ids and a position below the list size. The image is set
		// synchronously, so the spinner is hidden at once.
		Integer icon = (Integer) this.icons.get(position);


		holder.progress.setVisibility(View.GONE);
		holder.thumb.setImageResource(icon);

		// In picker mode a new listener is set on every bind, replacing the one left by the cell's
		// earlier position.
		if (this.pickerMode.booleanValue()) {
			holder.thumb.setOnClickListener(new DocksClickListener(this, icon));
		}
		return convertView;
	}

}
