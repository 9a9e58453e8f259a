/*
 * Shows a grid of icon resource ids and reports a screen view to analytics on each start. onCreate
 * takes the list from the arguments, then onActivityCreated builds an IconsGridAdapter that calls
 * back into getIconView for every cell. The picker flag is copied from IconsFlags at that point.
 * When it is set, tapping a cell applies the icon; otherwise it opens the icon's name dialog.
 */
package braroza.ultimate.android.l.theme.fragment.icons.grid;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import braroza.ultimate.android.l.theme.ThemeApp;
import braroza.ultimate.android.l.theme.fragment.icons.IconsFlags;
import braroza.ultimate.android.l.theme.fragment.icons.grid.adapter.IconsGridAdapter;
import braroza.ultimate.android.l.theme.fragment.icons.grid.adapter.IconsGridCallback;
import braroza.ultimate.android.l.theme.icons.core.BaseIconsFragment;

import com.google.analytics.tracking.android.MapBuilder;

import java.util.ArrayList;

/**
 * Grid of icon resource ids; the list must be supplied through the one-argument constructor before
 * the grid is built. It is kept in the arguments too, so a fragment that the system makes again
 * through the no-argument constructor has it.
 */
public final class IconsGridFragment extends BaseIconsFragment implements
		IconsGridCallback {

	private ArrayList icons;
	private Boolean pickerMode;
	public IconsGridAdapter adapter;
	final String screenName = "Icons_base";

	public IconsGridFragment() {
	}

	public IconsGridFragment(ArrayList arr) {
		this.icons = arr;
		Bundle arguments = new Bundle();
		arguments.putSerializable("icons", arr);
		setArguments(arguments);
	}

	/**
	 * Google analytics
	 */
	@Override
	public void onStart() {
		super.onStart();
		ThemeApp.getTracker().send(
				MapBuilder.createAppView().set("&cd", this.screenName).build());
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getArguments returns null when no arguments were set, so this line relies on the
		// one-argument constructor or on arguments supplied some other way.
		icons = (ArrayList) getArguments().getSerializable("icons");
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {

		super.onActivityCreated(savedInstanceState);

		// Copied once, so changing IconsFlags.enabled later does not change an existing grid's
		// click behaviour.
		pickerMode = IconsFlags.enabled;
		adapter = new IconsGridAdapter(this, this.C.getBaseContext(), icons);
		// The column count comes from an integer resource, so it can differ by screen
		// configuration.
		getListView().setNumColumns(
				getResources().getInteger(braroza.ultimate.android.l.theme.R.integer.column_count_icon));
		setListAdapter(adapter);
		// Item clicks are off, so taps go to the listener set on each cell's overlay.
		getListView().setOnItemClickListener(null);
		// The pending spinner is hidden once the adapter is in place.
		ProgressBar pending = (ProgressBar) getView().findViewById(braroza.ultimate.android.l.theme.R.id.pending);
		pending.setVisibility(View.GONE);

	}

	@Override
	public final View getIconView(int position, View convertView) {
		final IconGridHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(this.C).inflate(
					braroza.ultimate.android.l.theme.R.layout.fragment_icons_grid, null, false);
			holder = new IconGridHolder();
			holder.thumb = (ImageView) convertView.findViewById(braroza.ultimate.android.l.theme.R.id.wp_thumb);
			holder.progress = (ProgressBar) convertView.findViewById(braroza.ultimate.android.l.theme.R.id.progress);
			holder.overlay = convertView.findViewById(braroza.ultimate.android.l.theme.R.id.overlay);
			convertView.setTag(holder);
		} else {
			holder = (IconGridHolder) convertView.getTag();
		}

		// The cast expects Integer drawable ids in the list. The image is set synchronously, so
		// the cell's spinner is hidden at once.
		Integer icon = (Integer) this.icons.get(position);


		holder.progress.setVisibility(View.GONE);
		holder.thumb.setImageResource(icon);

		// A new listener is set on every bind, so a recycled cell never keeps the icon of its
		// earlier position.
		if (this.pickerMode.booleanValue())
			holder.overlay.setOnClickListener(new IconClickListener(this, icon));
		else
			holder.overlay.setOnClickListener(new IconNameClickListener(this, icon));
		return convertView;
	}
}
