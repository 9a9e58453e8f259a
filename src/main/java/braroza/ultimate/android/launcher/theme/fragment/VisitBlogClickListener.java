/*
 * A tap first sends the visit_devuser_blog event to the app's tracker, then starts an ACTION_VIEW
 * intent from the owning fragment so a browser shows a fixed blog page.
 */
package braroza.ultimate.android.launcher.theme.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import braroza.ultimate.android.l.theme.ThemeApp;

import com.google.analytics.tracking.android.MapBuilder;

final class VisitBlogClickListener implements View.OnClickListener {

    final AboutFragment owner;

    VisitBlogClickListener(AboutFragment aboutFragment) {
        owner = aboutFragment;
    }

    @Override
    public final void onClick(final View v) {
        ThemeApp.getTracker().send(MapBuilder.createEvent("ui_action", "button_press", "visit_devuser_blog").build());

        final Intent i = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("http://theme-blog.example/"));
        owner.startActivity(i);

    }
}
