/*
 * Walks the fragment's items and sends one analytics event per selected item. Each event has
 * category icon_request, action requested_app and the label package/activity.
 */
package braroza.ultimate.android.launcher.theme.fragment;

import braroza.ultimate.android.l.theme.ThemeApp;
import braroza.ultimate.android.theme.util.IconRequestItem;

import com.google.analytics.tracking.android.MapBuilder;

/**
 * Reports each selected app (package/activity) of an icon request to analytics.
 */
final class SendUserDataTask implements Runnable {

	final IconRequestFragment host;

	SendUserDataTask(IconRequestFragment fragment) {
		host = fragment;
	}

	@Override
	public final void run() {
		for (Object entry : host.items) {
			IconRequestItem item = (IconRequestItem) entry;
			// Unselected items send nothing, so with none selected no event goes out.
			if (item.selected) {
				ThemeApp.getTracker().send(MapBuilder.createEvent("icon_request", "requested_app",
						item.packageName + "/" + item.activityName).build());
			}
		}
	}
}
