/*
 * Stores a theme index in a static field, then finishes the activity and starts a new instance of
 * its class, which can read that index as it rebuilds.
 */
package braroza.ultimate.android.theme.util;

import android.app.Activity;
import android.content.Intent;

public final class ThemeRestarter {

	// ---------------RESTART WITH NEW THEME
	// SYSTEM-----------------//

	public static int themeIndex;

	public static void restartWithTheme(Activity context, int index) {
		// Setting Current Theme
		themeIndex = index;

		context.finish();
		Intent intent = new Intent(context, context.getClass());
		context.startActivity(intent);

	}

}
