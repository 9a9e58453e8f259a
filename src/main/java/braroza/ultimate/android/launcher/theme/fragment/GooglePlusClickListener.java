/*
 * Handles a tap by sending a ui_action/button_press analytics event through the app's shared
 * tracker, then opening a fixed profile page with an ACTION_VIEW intent started from the owning
 * AboutFragment.
 */
package braroza.ultimate.android.launcher.theme.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import braroza.ultimate.android.l.theme.ThemeApp;

import com.google.analytics.tracking.android.MapBuilder;

final class GooglePlusClickListener implements View.OnClickListener {

    final AboutFragment owner;

    GooglePlusClickListener(AboutFragment aboutFragment) {
        owner = aboutFragment;
    }

    @Override
    public final void onClick(final View v) {
        ThemeApp.getTracker().send(MapBuilder.createEvent("ui_action", "button_press", "gplus_devuser").build());
        final Intent i = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://plus.google.com/+JaneDoe/posts"));
        owner.startActivity(i);
    }
}
