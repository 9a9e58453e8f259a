/*
 * Supplies one zoomable PhotoView per preview drawable to the screenshots pager, creating pages on
 * demand and removing them when the pager discards them.
 */
package braroza.ultimate.android.launcher.theme.fragment;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import braroza.ultimate.android.l.theme.wallpaper.core.photoview.PhotoView;

final class ScreenshotPagerAdapter extends PagerAdapter {
	final ScreensFragment f;

	ScreenshotPagerAdapter(ScreensFragment screensFragment) {
		super();
		this.f = screensFragment;
	}

	/**
	 * Filled once per adapter from getPreviewIds, so getCount returns 4.
	 */
	private int[] previewIds = ScreensFragment.getPreviewIds();

	@Override
	public int getCount() {
		return previewIds.length;
	}

	@Override
	public Object instantiateItem(ViewGroup container, final int position) {
		PhotoView photoView = new PhotoView(container.getContext());

		// position is trusted to be below getCount(), which is the array length.
		photoView.setImageResource(previewIds[position]);
		container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		// The view itself is returned as the page key. That is why isViewFromObject can compare by
		// identity and destroyItem can cast the key back to a View.
		return photoView;
	}

	@Override
	public void destroyItem(ViewGroup container, Object object) {
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object o) {
		return view == o;
	}
}
