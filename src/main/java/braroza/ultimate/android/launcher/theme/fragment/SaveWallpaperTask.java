/*
 * Saves a copy of the wallpaper to storage on a worker thread. Instead of the fragment's scaled
 * bitmap, it asks the shared image loader synchronously for the wallpaper URL at most
 * wall_max_width by wall_max_height, so the file is not the fitted and cropped version
 * ApplyWallpaperTask writes. onSaveStart fires before the work and onSaveComplete after it, both
 * on the UI thread and both skipped while the fragment's callback is null.
 */
package braroza.ultimate.android.launcher.theme.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;

import braroza.ultimate.android.l.theme.R;
import braroza.ultimate.android.l.theme.ThemeApp;

import com.crashlytics.android.Crashlytics;
import com.nostra13.universalimageloader.core.assist.ImageSize;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * This saves the wallpaper at the max wallpaper size, as <name>.jpg, into wallpaperDir, then
 * returns that file to the host, or null when the save failed.
 */
final class SaveWallpaperTask extends AsyncTask {

        final WallpaperFullFragment owner;

    SaveWallpaperTask(WallpaperFullFragment owner){
        this.owner= owner;
    }

        @Override
        protected final Object doInBackground(final Object[] args) {
            return saveWallpaperFile();
        }

        @Override
        protected final void onPostExecute(final Object obj) {
            File wallpaperFile = (File) obj;
            if (owner.callback != null) {
                owner.callback.onSaveComplete(wallpaperFile);
            }
        }

        @Override
        protected final void onPreExecute() {
            if (owner.callback != null) {
                owner.callback.onSaveStart();
            }
        }

    private File saveWallpaperFile() {
        if (!owner.wallpaperDir.exists()) {
            owner.wallpaperDir.mkdirs();
        }

        // Any earlier file of the same name is removed first, so a failed save cannot leave the
        // old image in its place.
        File file = new File(owner.wallpaperDir, owner.wallpaperData.name + ".jpg");
        if (file.exists()) {
            file.delete();
        }

        FileOutputStream fileOutputStream = null;
        boolean saved = false;
        try {
            fileOutputStream = new FileOutputStream(file);
            // loadImageSync blocks this worker thread until the image comes from cache or network
            // and yields null when loading fails; compress on null then throws a
            // NullPointerException, caught below.
            final Bitmap bitmap = ThemeApp.getImageLoader()
                    .loadImageSync(owner.wallpaperData.url, new ImageSize(owner.getResources().getInteger(R.integer.wall_max_width), owner.getResources().getInteger(R.integer.wall_max_height)));
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            // saved turns true only after flush and close succeed, so any exception above keeps it
            // false.
            saved = true;

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        } catch (IOException e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        } catch (NullPointerException e2) {
            e2.printStackTrace();
            Crashlytics.logException(e2);
        } finally {
            // A failed load or write would otherwise leave the stream open.
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                }
            }
        }
        // The media-mounted broadcast, which asks the system to rescan the folder, is sent only up
        // to API 18 because later releases refuse it from apps; it goes out whether or not the
        // save worked.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            owner.activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse(
                    "file://" + owner.wallpaperDir.toString())));
        }
        // A failed save leaves no empty or partial file behind.
        if (!saved) {
            file.delete();
            return null;
        }
        return file;
    }
}
