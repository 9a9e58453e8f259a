/*
 * Shows the contact screen and reports it to analytics on every start. Once the activity exists,
 * it wires the send button to an email listener that holds the text field. It also wires four
 * image buttons to listeners that open the app_website, app_gplus, app_twitter and app_blog
 * addresses. Each listener keeps a reference to this fragment for strings and starting activities.
 */
package braroza.ultimate.android.launcher.theme.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import braroza.ultimate.android.l.theme.ThemeApp;
import com.google.analytics.tracking.android.MapBuilder;

public final class ContactFragment extends Fragment {
	final String tag = "ContactFrag";
	public ImageButton socialButton;
	public Button sendButton;

	@Override
	public final void onStart() {
		super.onStart();
                // The &cd parameter carries the screen name, so each start is recorded under
                // ContactFrag.
                ThemeApp.getTracker().send(MapBuilder.createAppView().set("&cd", tag).build());
	}

	@Override
	public final View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
		return layoutInflater.inflate(braroza.ultimate.android.l.theme.R.layout.fragment_contact, container, false);
	}

	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// The inherited field R (the fragment's view) hides the resource class, so that one is written out in full
		final EditText editText = (EditText) getView().findViewById(braroza.ultimate.android.l.theme.R.id.editText);

		sendButton = (Button) C.findViewById(braroza.ultimate.android.l.theme.R.id.button);
		sendButton.setOnClickListener(new ContactEmailListener(this, editText));

		// socialButton is reused for each image button, so after this method it refers only to the
		// blog button.
		socialButton = (ImageButton) C.findViewById(braroza.ultimate.android.l.theme.R.id.website);
		socialButton.setOnClickListener(new WebsiteClickListener(this));

		socialButton = (ImageButton) C.findViewById(braroza.ultimate.android.l.theme.R.id.gplus);
		socialButton.setOnClickListener(new GplusClickListener(this));

		socialButton = (ImageButton) C.findViewById(braroza.ultimate.android.l.theme.R.id.twitter);
		socialButton.setOnClickListener(new ContactTwitterClickListener(this));

		socialButton = (ImageButton) C.findViewById(braroza.ultimate.android.l.theme.R.id.blog);
		socialButton.setOnClickListener(new BlogClickListener(this));
	}

}
