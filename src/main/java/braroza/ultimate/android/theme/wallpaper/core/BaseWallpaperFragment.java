/*
 * An abstract fragment that inflates a grid layout and fills it with wallpaper cells. It passes
 * itself to WallpaperAdapter as the ViewFactory, so concrete subclasses decide how each cell looks
 * through createView.
 */
package braroza.ultimate.android.theme.wallpaper.core;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import braroza.ultimate.android.l.theme.R;
import braroza.ultimate.android.l.theme.wallpaper.core.ui.TwoWayGridView;
import braroza.ultimate.android.l.theme.wallpaper.core.ui.WallpaperView;

import java.util.ArrayList;

public abstract class BaseWallpaperFragment extends Fragment
        implements AdapterView.OnItemLongClickListener, ViewFactory, WallpaperView {

    private View rootView;
    private TwoWayGridView gridView;
    private WallpaperAdapter adapter;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Without a container no view is inflated and gridView stays null, so setWallpapers can
        // only follow a call that returned a view.
        if (container == null) {
            return null;
        }
		rootView = inflater.inflate(braroza.ultimate.android.l.theme.R.layout.fragment_wallpaper_grid_base,
				container, false);
        gridView = (TwoWayGridView) rootView.findViewById(braroza.ultimate.android.l.theme.R.id.grid);
        return rootView;
    }

    public final void setWallpapers(ArrayList listings) {
		adapter = new WallpaperAdapter(this, getActivity(), listings);
        gridView.setAdapter(adapter);
		// Both the column count and the row count come from the same integer resource.
		gridView.setNumColumns(super.getResources().getInteger(
				braroza.ultimate.android.l.theme.R.integer.column_count_wallpaper));
		gridView.setNumRows(super.getResources().getInteger(
				braroza.ultimate.android.l.theme.R.integer.column_count_wallpaper));
        // This fragment receives item clicks, and long clicks are switched off.
        gridView.setOnItemClickListener(this);
        gridView.setLongClickable(false);
        gridView.setClickable(true);
    }

}
