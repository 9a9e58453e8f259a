/*
 * Backs a grid with a caller-supplied list. The count and items come straight from the list, each
 * position doubles as its id, and building each cell view is left to the callback, which receives
 * the recycled view.
 */
package braroza.ultimate.android.l.theme.fragment.icons.grid.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

/**
 * Adapter over a list of icons whose cells are built by the callback.
 */
public final class IconsGridAdapter extends BaseAdapter {

	private final IconsGridCallback callback;
	private final ArrayList icons;

	public IconsGridAdapter(IconsGridCallback callback, Context context, ArrayList icons) {
		this.callback = callback;
		this.icons = icons;
	}

	@Override
	public int getCount() {
		return icons.size();
	}

	@Override
	public Object getItem(int position) {
		return icons.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The parent ViewGroup is not passed on, so the callback has to build cells without it.
		return callback.getIconView(position, convertView);
	}
}
