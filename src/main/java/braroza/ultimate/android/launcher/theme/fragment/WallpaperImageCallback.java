/*
 * Drives a row's progress bar from its thumbnail load. When loading starts the bar is reset to 0
 * and shown, and it is hidden again whether loading completes or fails.
 */
package braroza.ultimate.android.launcher.theme.fragment;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

final class WallpaperImageCallback extends SimpleImageLoadingListener {
	final WallpaperFragment f;
	final WallpaperViewHolder holder;
	WallpaperImageCallback(WallpaperFragment wallpaperFragment, WallpaperViewHolder holder) {
		this.f = wallpaperFragment;
		this.holder = holder;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
		// The reset to 0 is needed because recycled rows reuse holders and would otherwise show
		// the previous load's progress.
		holder.progress.setProgress(0);
		holder.progress.setVisibility(View.VISIBLE);
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		holder.progress.setVisibility(View.GONE);
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		holder.progress.setVisibility(View.GONE);
	}
}
