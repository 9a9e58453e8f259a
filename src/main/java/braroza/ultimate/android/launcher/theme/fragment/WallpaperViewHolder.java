/*
 * Holds a wallpaper row's thumbnail and progress bar, stored as the row's view tag.
 */
package braroza.ultimate.android.launcher.theme.fragment;

import android.widget.ImageView;
import android.widget.ProgressBar;

final class WallpaperViewHolder {
	ImageView thumb;
	ProgressBar progress;
}
