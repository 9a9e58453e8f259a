package braroza.ultimate.android.l.theme.fragment.icons.grid.adapter;

import android.view.View;

/**
 * Builds the view of one grid cell for IconsGridAdapter.
 */
public interface IconsGridCallback {

	/**
	 * convertView is either null or a cell built earlier. Return the view to show at position.
	 */
	View getIconView(int position, View convertView);
}
