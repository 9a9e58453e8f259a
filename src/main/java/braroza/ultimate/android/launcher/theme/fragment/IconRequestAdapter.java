/*
 * Adapts a list of IconRequestItem rows for a ListView, binding each item's icon, app name and
 * selected flag. Check box changes are written straight back into that item. The adapter itself is
 * the check box listener and finds the item through the box's tag, so one listener serves every
 * recycled row.
 */
package braroza.ultimate.android.launcher.theme.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import braroza.ultimate.android.l.theme.R;
import braroza.ultimate.android.theme.util.IconRequestItem;

import java.util.ArrayList;

/**
 * Rows of IconRequestItems: icon, name and a check box that sets the item's selected flag.
 */
final class IconRequestAdapter extends BaseAdapter implements CompoundButton.OnCheckedChangeListener {

	final Context context;
	/**
	 * Raw list: each element is cast to IconRequestItem when bound, so an element of any other
	 * type fails with ClassCastException.
	 */
	final ArrayList items;

	IconRequestAdapter(Context context, ArrayList items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// Positions double as ids, so an id stays tied to an item only while the list is not
		// reordered.
		return position;
	}

	@Override
	public final View getView(int position, View view, ViewGroup parent) {
		// The listener is attached once per inflated row; recycled rows keep it and are only
		// rebound below.
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.fragment_icon_request_item, parent, false);
			((CheckBox) view.findViewById(R.id.request_check)).setOnCheckedChangeListener(this);
		}
		IconRequestItem item = (IconRequestItem) items.get(position);
		((ImageView) view.findViewById(R.id.request_icon)).setImageDrawable(item.icon);
		((TextView) view.findViewById(R.id.request_name)).setText(item.appName);
		CheckBox check = (CheckBox) view.findViewById(R.id.request_check);
		// The tag is set first, so the change this may fire writes the item's own state back.
		check.setTag(item);
		check.setChecked(item.selected);
		return view;
	}

	/**
	 * Fires for user taps and also for setChecked in getView; in both cases the tag names the item
	 * that row currently shows.
	 */
	@Override
	public final void onCheckedChanged(CompoundButton button, boolean checked) {
		((IconRequestItem) button.getTag()).selected = checked;
	}
}
