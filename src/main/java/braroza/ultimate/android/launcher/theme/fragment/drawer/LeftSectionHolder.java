/*
 * Keeps a section row's label in its tag, along with the adapter that made it.
 */
package braroza.ultimate.android.launcher.theme.fragment.drawer;

import android.widget.TextView;

final class LeftSectionHolder {
    LeftSectionHolder(LeftMenuAdapter leftMenuAdapter) {
		this.adapter = leftMenuAdapter;
	}

	final LeftMenuAdapter adapter;
    TextView label;

}
