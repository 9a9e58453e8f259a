/*
 * Logs the follow_devuser button press to the shared analytics tracker, then asks the system to
 * show a fixed profile page through an ACTION_VIEW intent launched by the owning fragment.
 */
package braroza.ultimate.android.launcher.theme.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import braroza.ultimate.android.l.theme.ThemeApp;

import com.google.analytics.tracking.android.MapBuilder;

final class TwitterClickListener implements View.OnClickListener {

    final AboutFragment owner;

    TwitterClickListener(AboutFragment aboutFragment) {
        owner = aboutFragment;
    }

    @Override
    public final void onClick(final View v) {
        ThemeApp.getTracker().send(MapBuilder.createEvent("ui_action", "button_press", "follow_devuser").build());
        final Intent i = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("http://www.twitter.com/sample_studio"));
        owner.startActivity(i);
    }
}
