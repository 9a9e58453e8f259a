/*
 * Converts the image loader's current and max values into a percentage on the row's progress bar;
 * for example, 512 of 2048 gives 25.
 */
package braroza.ultimate.android.launcher.theme.fragment;

import android.view.View;

import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

final class WallpaperProgressListener implements ImageLoadingProgressListener {
	final WallpaperFragment f;
	final WallpaperViewHolder holder;
	WallpaperProgressListener(WallpaperFragment wallpaperFragment, WallpaperViewHolder holder) {
		this.f = wallpaperFragment;
		this.holder = holder;
	}

	@Override
	public void onProgressUpdate(String imageUri, View view, int current, int max) {
		// If max is 0, the float division gives infinity or NaN, which Math.round turns into
		// Integer.MAX_VALUE or 0.
		holder.progress.setProgress(Math.round(100.0f * current / max));
	}
}
