/*
 * Builds an icon request for IconRequestFragment and hands the resulting text to its callback.
 * onPreExecute calls showIconDialog, doInBackground runs buildArchive off the UI thread, and
 * onPostExecute passes the result to sendIconRequestEmail. Each callback call is skipped when
 * host.callback is null. buildArchive reads the host's items list and folder paths, writes a PNG
 * for each selected item plus an appfilter.xml into themeFilesFolder, zips that folder into
 * iconRequestFolder and then deletes it. The request text is returned even when no file is
 * written.
 */
package braroza.ultimate.android.launcher.theme.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Build;

import braroza.ultimate.android.theme.util.IconRequestItem;
import braroza.ultimate.android.theme.wallpaper.core.NetworkChecker;

import com.crashlytics.android.Crashlytics;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;

final class SendIconRequestTask extends AsyncTask {
	final IconRequestFragment host;

	SendIconRequestTask(IconRequestFragment fragment) {
			host = fragment;
		
	}

	protected final Object doInBackground(Object params[]) {
		// The returned StringBuilder, or null, is what onPostExecute receives.
		return buildArchive();
	}

	protected final void onPostExecute(Object result) {
		StringBuilder sb = (StringBuilder) result;
		
		// sb is null when appfilter.xml could not be written, so the callback receives null in
		// that case.
		if (host.callback != null)
		{
			host.callback.sendIconRequestEmail(sb);
		}
	}

	protected final void onPreExecute() {
		if (host.callback != null){
			host.callback.showIconDialog();
		}
	}

	private StringBuilder buildArchive() {
		// The helper thread starts only when connected and is not awaited; the archive work
		// continues at once.
		if (NetworkChecker.isConnected(host.C))
		{
			(new Thread(new SendUserDataTask(host))).start();
		}
		File targetDirectory = new File(host.themeFilesFolder);
		File iconRequestDir = new File((new StringBuilder()).append(host.iconRequestFolder).append("/").toString());
		// Clearing the request folder first means each run leaves only this run's zip there.
		host.deleteRecursive(iconRequestDir);
		FileOutputStream out = null;
		int valid = 0;
		targetDirectory.mkdirs();
		iconRequestDir.mkdirs();
		StringBuilder iconReqString = new StringBuilder();
		StringBuilder appfilter = new StringBuilder();
		iconReqString.append((new StringBuilder()).append("I am using ").append(Build.DEVICE).append(" with Android version ").append(android.os.Build.VERSION.RELEASE).append("\n\n").toString());
		iconReqString.append("Please add these apps to your list of request :\n\n");
		// Unselected items are skipped, so item indices and the written files need not line up.
		for (int i = 0; i < host.items.size(); i++)
		{
			if (!((IconRequestItem) host.items.get(i)).selected)
				continue;
			appfilter.append((new StringBuilder()).append("<!-- ").append(((IconRequestItem) host.items.get(i)).appName).append(" -->\n").toString());
			// The drawable name is the app name with spaces turned into underscores and then
			// lowercased, so "My App" becomes "my_app"; the same name is used for the PNG file
			// below.
			appfilter.append((new StringBuilder()).append("<item component=\"ComponentInfo{").append(((IconRequestItem) host.items.get(i)).packageName).append("/").append(((IconRequestItem) host.items.get(i)).activityName).append("}\" drawable=\"").append(((IconRequestItem) host.items.get(i)).appName.replace(" ", "_").toLowerCase()).append("\"/>\n").toString());
			iconReqString.append((new StringBuilder()).append(((IconRequestItem) host.items.get(i)).appName).append("\n").toString());
			iconReqString.append((new StringBuilder()).append(((IconRequestItem) host.items.get(i)).packageName).append("/").append(((IconRequestItem) host.items.get(i)).activityName).append("\n").toString());
			iconReqString.append((new StringBuilder()).append("https://play.google.com/store/apps/details?id=").append(((IconRequestItem) host.items.get(i)).packageName).append("\n").toString());
			iconReqString.append("\n");
			iconReqString.append("\n");
			Bitmap bitmap_icon = ((BitmapDrawable) ((IconRequestItem) host.items.get(i)).icon).getBitmap();
			try{
				out = new FileOutputStream((new StringBuilder()).append(host.themeFilesFolder).append("/").append(((IconRequestItem) host.items.get(i)).appName.replace(" ", "_").toLowerCase()).append(".png").toString());
				bitmap_icon.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
				out.flush();
				out.close();
				// Counts only the items whose PNG was written.
				valid++;
			}
			catch (FileNotFoundException e){
				Crashlytics.logException(e);
			} catch (IOException e){
				Crashlytics.logException(e);
			} finally {
				// A failed compress or flush would otherwise leave the stream open.
				if (out != null) {
					try {
						out.close();
					} catch (IOException e) {
					}
				}
			}
		}

		// With nothing selected or no PNG written, no appfilter or zip is made, but the text is still
		// returned.
		if(valid != 0){
			// The writers are closed on failure too.
			try (FileWriter writer = new FileWriter((new StringBuilder()).append(host.themeFilesFolder).append("/appfilter.xml").toString());
				BufferedWriter out1 = new BufferedWriter(writer))
			{
				out1.write(appfilter.toString());
			}
			catch (Exception exception)
			{
				// Returning here skips the zip and cleanup steps, so targetDirectory is left in
				// place and the email callback gets null.
				return null;
			}

			// appfilter.xml is written before this call so that it is included in the zip, which
			// is named from the device and the release joined by a hyphen.
			host.zipDirectory(host.themeFilesFolder, (new StringBuilder()).append(host.iconRequestFolder).append("/").append(Build.DEVICE).append("-").append(android.os.Build.VERSION.RELEASE).append(".zip").toString());
			// After zipping, the loose PNGs and appfilter.xml are removed, leaving only the zip.
			host.deleteRecursive(targetDirectory);
		}

		return iconReqString;
	}
}
