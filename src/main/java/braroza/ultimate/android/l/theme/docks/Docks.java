package braroza.ultimate.android.l.theme.docks;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import braroza.ultimate.android.l.theme.R;
import braroza.ultimate.android.l.theme.icons.core.IconApplier;

/**
 * Dock picker for launchers: a grid of the dock images; a tap returns the tapped one to the
 * caller.
 */
public final class Docks extends Activity implements AdapterView.OnItemClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_docks_list_base);
		GridView grid = (GridView) findViewById(android.R.id.list);
		// DockAdapter's items must be boxed drawable ids, because onItemClick casts them to
		// Integer.
		grid.setAdapter(new DockAdapter(this));
		grid.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// Returns the tapped dock to the caller and finishes this activity.
		IconApplier.apply(this, ((Integer) parent.getItemAtPosition(position)).intValue());
	}
}
