/*
 * A list adapter that holds the wallpaper items but leaves building every view, for the grid and
 * the drop-down alike, to the ViewFactory passed in.
 */
package braroza.ultimate.android.theme.wallpaper.core;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.SpinnerAdapter;

import java.util.ArrayList;

public final class WallpaperAdapter extends BaseAdapter implements SpinnerAdapter {

    private final String tag = "Adapter";
    private final ViewFactory viewFactory;
    private final LayoutInflater inflater;
    private ArrayList items;

    public WallpaperAdapter(ViewFactory viewFactory, Activity context, ArrayList items) {
        // A null list becomes an empty one, so getCount returns 0 instead of failing.
        this.items = items == null ? new ArrayList() : items;
        this.inflater = LayoutInflater.from(context);
        this.viewFactory = viewFactory;
    }

    @Override
    public final int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public final Object getItem(int position) {
        return items != null ? items.get(position) : null;
    }

    @Override
    public final long getItemId(int position) {
        // Positions double as item ids.
        return items != null ? position : 0;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
		// Without a factory each cell is a new empty LinearLayout, and convertView is not reused.
		return this.viewFactory == null ? new LinearLayout(inflater.getContext()) : viewFactory.createView(position, convertView, parent, inflater);
    }

    @Override
    public final View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Drop-down entries use the same factory call, so a spinner shows the same cells as the
        // grid.
        return this.viewFactory == null ? new LinearLayout(inflater.getContext()) : viewFactory.createView(position, convertView, parent, inflater);
    }

}
