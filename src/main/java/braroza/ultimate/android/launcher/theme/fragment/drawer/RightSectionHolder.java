/*
 * Keeps a section row's label in its tag, with the adapter that built it.
 */
package braroza.ultimate.android.launcher.theme.fragment.drawer;

import android.widget.TextView;

final class RightSectionHolder {
    RightSectionHolder(RightMenuAdapter rightMenuAdapter) {
		this.adapter = rightMenuAdapter;
	}

	final RightMenuAdapter adapter;
    TextView label;
}
