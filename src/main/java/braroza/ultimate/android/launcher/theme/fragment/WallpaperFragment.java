/*
 * Shows a list of wallpaper thumbnails passed in through the fragment arguments and reports a tap
 * to the hosting activity. onCreate builds the image options, onAttach records the activity as the
 * listener when it implements WallpaperListener, and onActivityCreated reads the wallpapers and
 * hands them to the base class. createView then loads each thumbnail asynchronously, with one view
 * holder shared by the image callback and the progress listener.
 */
package braroza.ultimate.android.launcher.theme.fragment;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import braroza.ultimate.android.l.theme.ThemeApp;
import braroza.ultimate.android.theme.util.flags.BooleanFlags;
import braroza.ultimate.android.theme.wallpaper.core.BaseWallpaperFragment;
import braroza.ultimate.android.theme.wallpaper.core.Wallpaper;
import braroza.ultimate.android.theme.wallpaper.core.WallpaperListener;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import com.google.analytics.tracking.android.MapBuilder;

import java.util.ArrayList;

public final class WallpaperFragment extends BaseWallpaperFragment {

	private final String tag = "WallpaperFrag";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Loading and failure show the same placeholder drawable. Memory and disk caching avoid
		// fetching a thumbnail again, and resetting the view clears a reused ImageView's old image
		// before the new one arrives.
		DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
		builder.showImageOnLoading(braroza.ultimate.android.l.theme.R.drawable.app_ic_wallpaper_item_image);
		builder.showImageOnFail(braroza.ultimate.android.l.theme.R.drawable.app_ic_wallpaper_item_image);
		builder.cacheInMemory(true);
		builder.cacheOnDisk(true);
		builder.resetViewBeforeLoading(true);
		this.imageOptions = builder.bitmapConfig(Bitmap.Config.ARGB_8888).build();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Retaining the instance keeps the wallpapers and image options across configuration
		// changes instead of recreating the fragment.
		setRetainInstance(true);
		// The list is read from the key "WallpaperFrag_data", which is the tag plus "_data", so
		// the caller must store it under exactly that key.
		wallpapers = (ArrayList) getArguments()
				.getSerializable(tag + "_data");

		// A null or empty list is not passed to the base class.
		if (wallpapers != null && !wallpapers.isEmpty()) {
			super.setWallpapers(wallpapers);
		}
	}

	DisplayImageOptions imageOptions;

	@Override
	public void onStart() {
		super.onStart();

		// Google Analytics
		ThemeApp.getTracker().send(
				MapBuilder.createAppView()
						.set("&cd", tag).build());
	}

	@Override
	public void onAttach(Activity att) {
		super.onAttach(att);
		if (att instanceof WallpaperListener) {
			listener = (WallpaperListener) att;
		}
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		// Returning false leaves the long click unconsumed.
		return false;
	}

	private ArrayList<Wallpaper> wallpapers;

	@Override
	public View createView(final int position, View convertView,
			ViewGroup parent, LayoutInflater inflater) {
		WallpaperViewHolder holder = null;
		// A new row is inflated and its child views are cached in a holder stored as the view tag.
		// A recycled row gets the same holder back from its tag, which skips the findViewById
		// calls.
		if (convertView == null) {
			convertView = inflater.inflate(
					braroza.ultimate.android.l.theme.R.layout.fragment_wallpaper,
					parent, false);
			holder = new WallpaperViewHolder();
			if (convertView != null) {
				holder.thumb = (ImageView) convertView
						.findViewById(braroza.ultimate.android.l.theme.R.id.wp_thumb);
				holder.progress = (ProgressBar) convertView
						.findViewById(braroza.ultimate.android.l.theme.R.id.progress);
				convertView.setTag(holder);
			}
		} else {
			holder = (WallpaperViewHolder) convertView.getTag();
		}

		// Assumes wallpapers was filled in onActivityCreated; with no saved data it is null here.
		final Wallpaper wallpaper = wallpapers.get(position);

		// Both listeners share this holder, so progress and visibility changes land on this row's
		// progress bar.
		ThemeApp.getImageLoader().displayImage(wallpaper.thumbUrl, holder.thumb, imageOptions,
				new WallpaperImageCallback(this, holder),
				new WallpaperProgressListener(this, holder));

		return convertView;
	}

	@Override
	public void onItemClick(int position) {
		// The wallpaper-shown flag is set before the listener is notified; listener is only
		// assigned in onAttach when the activity implements WallpaperListener.
		BooleanFlags.setWallpaperShown(true);
		listener.onWallpaperSelected(wallpapers.get(position));
	}

	private WallpaperListener listener;
}
