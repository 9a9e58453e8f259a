/*
 * Shows the about screen by inflating fragment_about. On each start it reports a screen view
 * tagged "AboutFrag" to the analytics tracker. Once the activity exists, it attaches a click
 * listener, built with this fragment, to each of four text views.
 */
package braroza.ultimate.android.launcher.theme.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import braroza.ultimate.android.l.theme.ThemeApp;

import com.google.analytics.tracking.android.MapBuilder;

public final class AboutFragment extends Fragment {
	/**
	 * Screen name sent as the "&cd" field of each app-view hit.
	 */
	final String tag;

	public AboutFragment() {
		tag = "AboutFrag";
	}

	@Override
	public final void onStart() {
		super.onStart();
		// report this screen to analytics
		ThemeApp.getTracker().send(MapBuilder.createAppView().set("&cd", tag).build());
	}

	@Override
	public final View onCreateView(LayoutInflater ltf, ViewGroup vg, Bundle bundle) {
		// attachToRoot is false because the fragment manager adds the returned view to vg itself.
		return ltf.inflate(braroza.ultimate.android.l.theme.R.layout.fragment_about, vg, false);
	}

	@Override
	public final void onActivityCreated(Bundle bundle) {
		// This runs after onCreateView, so getView() returns the inflated layout and the four
		// findViewById lookups can reach their text views.
		super.onActivityCreated(bundle);

		//VISIT BLOG
		((TextView) getView().findViewById(braroza.ultimate.android.l.theme.R.id.visitbigdxblog)).setOnClickListener(new VisitBlogClickListener(this));

		//VISIT THEMES
		((TextView) getView().findViewById(braroza.ultimate.android.l.theme.R.id.visitbigdxthemes)).setOnClickListener(new PayPalClickListener(this));

		//FOLLOW
		((TextView) getView().findViewById(braroza.ultimate.android.l.theme.R.id.followbigdx)).setOnClickListener(new TwitterClickListener(this));

		//FOLLOW ON GOOGLE PLUS
		((TextView) getView().findViewById(braroza.ultimate.android.l.theme.R.id.gplusbigdx)).setOnClickListener(new GooglePlusClickListener(this));
	}
}
