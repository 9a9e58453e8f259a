package braroza.ultimate.android.launcher.theme.fragment;

import android.content.Context;
import android.os.AsyncTask;

import braroza.ultimate.android.theme.util.AppFilter;
import braroza.ultimate.android.theme.util.AppLoader;

/**
 * Loads the app filter, then the launchable apps it leaves out, off the UI thread; the fragment
 * shows them when done.
 */
final class LoadAppsTask extends AsyncTask {

	IconRequestFragment host;
	final Context context;

	LoadAppsTask(IconRequestFragment fragment) {
		host = fragment;
		// The application context is used, so the background work does not hold the activity's
		// context.
		context = fragment.C.getApplicationContext();
	}

	@Override
	protected final Object doInBackground(Object params[]) {
		// The filter is loaded first because the app list is what it leaves out.
		AppFilter.loadAppFilter(context);
		AppLoader.loadLaunchableApps(context);
		return null;
	}

	@Override
	protected final void onPostExecute(Object result) {
		// host may be a later fragment than the one that started the load.
		host.showApps();
	}
}
