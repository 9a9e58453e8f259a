/*
 * Keeps a dock cell's three views in the cell's tag so recycling skips lookups.
 */
package braroza.ultimate.android.l.theme.fragment.icons.grid;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

final class DocksGridHolder {
	ImageView thumb;
	ProgressBar progress;
	View overlay;
}
