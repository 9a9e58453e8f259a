package braroza.ultimate.android.launcher.theme.fragment;

import android.graphics.Bitmap;
import android.view.View;

/**
 * Shows the row's progress bar at zero when a load starts and hides it on completion or failure.
 */
final class WallpaperImageCallback extends com.e.a.b.a.m {
	final WallpaperFragment f;
	final WallpaperViewHolder holder;
	WallpaperImageCallback(WallpaperFragment wallpaperFragment, WallpaperViewHolder holder) {
		this.f = wallpaperFragment;
		this.holder = holder;
	}

	@Override
	public void a() {
		holder.progress.setProgress(0);
		holder.progress.setVisibility(View.VISIBLE);
	}

	@Override
	public void b() {
		holder.progress.setVisibility(View.GONE);
	}

	@Override
	public void a(Bitmap loadedImage) {
		holder.progress.setVisibility(View.GONE);
	}
}
