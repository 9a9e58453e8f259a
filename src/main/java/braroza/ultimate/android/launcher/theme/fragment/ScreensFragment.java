/*
 * Shows the theme screenshots as swipeable pages. The fragment inflates its layout, and once the
 * activity exists it attaches a ScreenshotPagerAdapter to the pager, which takes its images from
 * getPreviewIds. Each start also reports the screen name to analytics.
 */
package braroza.ultimate.android.launcher.theme.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import braroza.ultimate.android.l.theme.ThemeApp;
import braroza.ultimate.android.theme.util.HackyViewPager;

import com.google.analytics.tracking.android.MapBuilder;

public final class ScreensFragment extends Fragment {

	final String tag = "ScreensFrag";

	@Override
	public void onStart() {
		super.onStart();

		// Google Analytics
		ThemeApp.getTracker().send(
				MapBuilder.createAppView()
						.set("&cd", tag).build());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(
				braroza.ultimate.android.l.theme.R.layout.fragment_screenshots,
				container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// getView is usable here because onCreateView has already returned the inflated layout.
		HackyViewPager pager = (HackyViewPager) getView()
				.findViewById(braroza.ultimate.android.l.theme.R.id.view_pager);
		pager.setAdapter(new ScreenshotPagerAdapter(this));

	}

	/**
	 * Returns a new array on each call, listing the four preview drawables in page order; the
	 * adapter's page count is the length of this array.
	 */
	public static int[] getPreviewIds() {
		return new int[] {
				braroza.ultimate.android.l.theme.R.drawable.theme_preview1,
				braroza.ultimate.android.l.theme.R.drawable.theme_preview2,
				braroza.ultimate.android.l.theme.R.drawable.theme_preview3,
				braroza.ultimate.android.l.theme.R.drawable.theme_preview4 };
	}

}
