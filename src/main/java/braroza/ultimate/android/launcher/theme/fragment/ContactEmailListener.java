/*
 * Starts an email to the app_email address when the send button of ContactFragment is tapped. The
 * subject is built from the app name and the body is whatever the fragment's text field holds. The
 * user picks the mail app from a chooser, and the field is then cleared.
 */
package braroza.ultimate.android.launcher.theme.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import braroza.ultimate.android.l.theme.R;
import braroza.ultimate.android.l.theme.ThemeApp;
import com.google.analytics.tracking.android.MapBuilder;

final class ContactEmailListener implements View.OnClickListener {

	final ContactFragment fragment;
	final EditText emailField;

	ContactEmailListener(ContactFragment fragment, EditText emailField) {
		this.fragment = fragment;
		this.emailField = emailField;
	}

	@Override
	public final void onClick(View v) {
                ThemeApp.getTracker().send(MapBuilder.createEvent("ui_action", "button_press", "contact_email").build());

		String myEmail = emailField.getText().toString();

		Intent sendEmail = new Intent(Intent.ACTION_SEND);
		sendEmail.setType("text/plain");
		sendEmail.putExtra(Intent.EXTRA_EMAIL, new String[] { fragment.C.getResources().getString(R.string.app_email) });
		sendEmail.putExtra(Intent.EXTRA_SUBJECT, "Theme Support for " + fragment.C.getResources().getString(R.string.app_name));
		sendEmail.putExtra(Intent.EXTRA_TEXT, myEmail);
		// With a chooser the user picks the mail app on every send instead of one default being
		// used.
		fragment.C.startActivity(Intent.createChooser(sendEmail, "Send eMail.."));
		// Cleared as soon as the chooser starts, whether or not a message is sent; an empty field
		// still sends an intent, with an empty body.
		emailField.setText("");
	}
}
