package braroza.ultimate.android.launcher.theme.fragment;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import braroza.ultimate.android.l.theme.ThemeApp;
import braroza.ultimate.android.theme.util.AppLoader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Lists the launchable apps the icon pack lacks, each with a check box; Send builds the request
 * (SendIconRequestTask) for the checked ones. The apps are loaded once per process, off the UI
 * thread (LoadAppsTask).
 */
public final class IconRequestFragment extends Fragment implements View.OnClickListener {

	/**
	 * ThemeApp's icon request folder; the request zip is written here.
	 */
	public static String iconRequestFolder;
	/**
	 * The one app list load of the process; while it runs, its host is the fragment shown last.
	 */
	static LoadAppsTask appLoader;

	/**
	 * The host; null while detached.
	 */
	IconRequestCallback callback;
	ArrayList items;
	/**
	 * Staging folder for appfilter.xml and the PNGs, inside iconRequestFolder.
	 */
	String themeFilesFolder;
	ListView list;
	View progress;

	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		// The cast fails at attach when the activity does not implement IconRequestCallback.
		callback = (IconRequestCallback) activity;
	}

	@Override
	public final void onDetach() {
		super.onDetach();
		callback = null;
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Static, so the path stays set after this fragment is gone.
		iconRequestFolder = ThemeApp.iconRequestFolder().getPath();
		themeFilesFolder = iconRequestFolder + "/files";
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(braroza.ultimate.android.l.theme.R.layout.fragment_icon_request, container, false);
		list = (ListView) view.findViewById(braroza.ultimate.android.l.theme.R.id.icon_request_list);
		progress = view.findViewById(braroza.ultimate.android.l.theme.R.id.icon_request_progress);
		view.findViewById(braroza.ultimate.android.l.theme.R.id.icon_request_send).setOnClickListener(this);
		// The first fragment starts the load. A later one shows the finished result at once, or
		// becomes host of the running load so its onPostExecute reaches the fragment on screen.
		if (appLoader == null) {
			appLoader = new LoadAppsTask(this);
			appLoader.execute();
		} else if (appLoader.getStatus() == AsyncTask.Status.FINISHED) {
			showApps();
		} else {
			appLoader.host = this;
		}
		return view;
	}

	/**
	 * Called once the app list is loaded.
	 */
	final void showApps() {
		items = AppLoader.getLaunchableApps();
		list.setAdapter(new IconRequestAdapter(C, items));
		progress.setVisibility(View.GONE);
	}

	@Override
	public final void onClick(View view) {
		// Send does nothing until the list has loaded.
		if (items != null) {
			new SendIconRequestTask(this).execute();
		}
	}

	/**
	 * Children are removed first because File.delete fails on a folder that is not empty. A failed
	 * delete is ignored.
	 */
	final void deleteRecursive(File file) {
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				deleteRecursive(child);
			}
		}
		file.delete();
	}

	/**
	 * Writes every file of folder into zipFile.
	 */
	final void zipDirectory(String folder, String zipFile) {
		try {
			ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(zipFile));
			byte[] buffer = new byte[8192];
			for (File file : new File(folder).listFiles()) {
				// Entries are flat, named by the file name alone.
				zip.putNextEntry(new ZipEntry(file.getName()));
				FileInputStream in = new FileInputStream(file);
				// read returns -1 at the end, so the loop stops there.
				for (int count; (count = in.read(buffer)) > 0;) {
					zip.write(buffer, 0, count);
				}
				in.close();
				zip.closeEntry();
			}
			zip.close();
		} catch (IOException e) {
		}
	}
}
