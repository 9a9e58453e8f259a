/*
 * On a tap, records a button_press analytics event and then opens a fixed payment page in whatever
 * app handles ACTION_VIEW for web addresses; startActivity throws ActivityNotFoundException when
 * no app does.
 */
package braroza.ultimate.android.launcher.theme.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import braroza.ultimate.android.l.theme.ThemeApp;

import com.google.analytics.tracking.android.MapBuilder;

final class PayPalClickListener implements View.OnClickListener {

    final AboutFragment owner;

    PayPalClickListener(AboutFragment aboutFragment) {
        owner = aboutFragment;
    }

    @Override
    public final void onClick(final View v) {
        ThemeApp.getTracker().send(MapBuilder.createEvent("ui_action", "button_press", "visit_devuser_playstore").build());
        final Intent i = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("http://paypal.com/cgi-bin/webscr?cmd=_s-xclick&hosted_button_id=YOUR_BUTTON_ID"));
        owner.startActivity(i);
    }
}
