package braroza.ultimate.android.l.theme.fragment.afollestad.silk.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import braroza.ultimate.android.l.theme.fragment.afollestad.silk.items.SilkItem;

import java.util.ArrayList;

/**
 * Adapter over a list of SilkItems; subclasses build each row from its item.
 */
public abstract class SilkAdapter extends BaseAdapter {

	/**
	 * The list's scroll state, set by the SilkListView showing this adapter.
	 */
	public int scrollState;
	private final ArrayList items = new ArrayList();

	public void add(SilkItem item) {
		items.add(item);
		// Each add refreshes the list, so adding many items triggers one refresh per item.
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so an item's id changes when items before it change.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Rows are built by the three-argument getView. The parent is not passed on.
		return getView(position, convertView, (SilkItem) items.get(position));
	}

	public abstract View getView(int index, View recycledView, SilkItem item);
}
