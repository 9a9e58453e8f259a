package braroza.ultimate.android.l.theme.icons.core;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;

/**
 * Fragment showing a grid of icons, with a ProgressBar (id pending) over it until the grid is
 * filled.
 */
public class BaseIconsFragment extends Fragment {

	private GridView grid;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(braroza.ultimate.android.l.theme.R.layout.fragment_icons_base, container, false);
		grid = (GridView) view.findViewById(braroza.ultimate.android.l.theme.R.id.icons_grid);
		return view;
	}

	/**
	 * Returns null until onCreateView has run.
	 */
	public GridView getListView() {
		return grid;
	}

	public void setListAdapter(ListAdapter adapter) {
		// Call only after onCreateView. Before that grid is null and this throws.
		grid.setAdapter(adapter);
	}
}
