/*
 * Writes the fragment's scaled bitmap to <name>.jpg in its wallpaper folder and hands the host two
 * file URIs: that image and a <name>_crop.jpg path, which is not written here. AsyncTask runs
 * onPreExecute and onPostExecute on the UI thread, reporting onApplyStart and onApplyComplete
 * through the owner's callback, with saveWallpaperFiles on a worker thread in between. The task
 * reads scaledBitmap, targetWidth and targetHeight, which WallpaperFullFragment.scaleImage fills
 * after the image loads, and publishes the target size through the static CropSize fields.
 */
package braroza.ultimate.android.launcher.theme.fragment;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.Toast;

import braroza.ultimate.android.theme.wallpaper.core.CropSize;

import com.crashlytics.android.Crashlytics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

final class ApplyWallpaperTask extends AsyncTask {

    final WallpaperFullFragment owner;

    ApplyWallpaperTask(WallpaperFullFragment owner){
        this.owner= owner;
    }

        @Override
        protected final Object doInBackground(final Object[] args) {
            return saveWallpaperFiles();
        }

        @Override
        protected final void onPostExecute(final Object result) {
            List<Uri> wallpapers = (List<Uri>) result;
            if (owner.callback != null) {
                owner.callback.onApplyComplete(wallpapers);
            }
        }

        @Override
        protected final void onPreExecute() {
            if (owner.callback != null) {
                owner.callback.onApplyStart();
            }
        }

    /**
     * The list stays empty when writing fails, because both URIs are added only after the stream
     * closes; CropSize is then left unchanged as well.
     */
    private List<Uri> saveWallpaperFiles() {
        List<Uri> list = new ArrayList<>();
        OutputStream outputStream = null;
        try {
            if (!owner.wallpaperDir.exists()) {
                owner.wallpaperDir.mkdirs();
            }

            File originalFile = new File(owner.wallpaperDir, owner.wallpaperData.name + ".jpg");
            File croppedFile = new File(owner.wallpaperDir, owner.wallpaperData.name + "_crop.jpg");

            // The crop file is removed only together with an existing original, so a crop file
            // lying there with no original survives.
            if (originalFile.exists()) {
                originalFile.delete();
                croppedFile.delete();
            }
            outputStream = new FileOutputStream(originalFile);
            // The image is JPEG at quality 100. scaledBitmap is set by scaleImage() once the image
            // has loaded; without it this is a NullPointerException, reported below as a failure.
            owner.scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.flush();
            outputStream.close();
            Uri o1 = Uri.parse("file://" + originalFile.toString());
            Uri o2 = Uri.parse("file://" + croppedFile.toString());


            // Callers get the written image at index 0 and the crop path at index 1.
            list.add(0, o1);
            list.add(1, o2);

                  // This assignment is global static state.
                  CropSize.height= owner.targetHeight;
                  CropSize.width= owner.targetWidth;


        } catch (IOException | NullPointerException e) {
            // this runs on a worker thread, the toast has to be shown on the UI thread
            owner.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(owner.activity, "Something Went Wrong, Please Try Again!", Toast.LENGTH_SHORT)
                            .show();
                }
            });
            e.printStackTrace();
            Crashlytics.logException(e);
        } finally {
            // A failed write would otherwise leave the stream open.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                }
            }
        }
        return list;
    }
}
