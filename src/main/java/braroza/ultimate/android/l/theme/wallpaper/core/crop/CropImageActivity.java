/*
 * Runs one crop per launch. onCreate hands the launching intent to a background task. crop then
 * decodes the image, cuts the centre, shrinks it, writes the JPEG and sets the wallpaper. The
 * task's onPostExecute reports the result on the UI thread and finishes the activity. Any
 * IOException or RuntimeException thrown in crop is logged to Crashlytics and becomes
 * RESULT_CANCELED.
 */
package braroza.ultimate.android.l.theme.wallpaper.core.crop;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;

import com.crashlytics.android.Crashlytics;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Crops the source image (the intent's data) to the centred largest region of aspect_x:aspect_y,
 * scales it to at most max_x by max_y, writes it as JPEG to the "output" Uri and sets it as the
 * wallpaper. Returns RESULT_OK with the output Uri, or RESULT_CANCELED when any step fails.
 */
public final class CropImageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new CropTask().execute(getIntent());
    }

    private Uri crop(Intent request) throws IOException {
        Uri output = request.getParcelableExtra("output");
        // Missing extras read as 0. A zero or negative value in either pair turns that pair's step
        // off, so there is no aspect crop or no scaling.
        int aspectX = request.getIntExtra("aspect_x", 0);
        int aspectY = request.getIntExtra("aspect_y", 0);
        int maxX = request.getIntExtra("max_x", 0);
        int maxY = request.getIntExtra("max_y", 0);

        Bitmap source;
        // decodeStream returns null for data it cannot read; that case and a missing output Uri
        // both surface as IOException.
        try (InputStream in = getContentResolver().openInputStream(request.getData())) {
            source = BitmapFactory.decodeStream(in);
        }
        if (source == null || output == null) {
            throw new IOException("No image to crop");
        }
        int width = source.getWidth();
        int height = source.getHeight();
        if (aspectX > 0 && aspectY > 0) {
            // Cross-multiplying in long compares width/height with aspectX/aspectY without
            // division or int overflow. Example: 4000x3000 at 9:16 gives 36000 > 12000, so width
            // becomes 3000*9/16 = 1687 and height stays 3000.
            if ((long) width * aspectY > (long) height * aspectX) {
                width = (int) ((long) height * aspectX / aspectY);
            } else {
                height = (int) ((long) width * aspectY / aspectX);
            }
        }
        // The offsets centre the region; in the example x = (4000-1687)/2 = 1156 and y = 0.
        Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - width) / 2,
                (source.getHeight() - height) / 2, width, height);
        float scale = 1f;
        if (maxX > 0 && maxY > 0) {
            // Capping at 1 means the image is only shrunk, never enlarged, and the smaller ratio
            // keeps both sides in bounds. Example: 1687x3000 with max 1080x1920 gives min(0.6402,
            // 0.64) = 0.64, which scales to 1080x1920.
            scale = Math.min(1f, Math.min((float) maxX / width, (float) maxY / height));
        }
        if (scale < 1f) {
            // Math.max keeps each side at least one pixel when rounding a tiny side would give
            // zero.
            cropped = Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(width * scale)),
                    Math.max(1, Math.round(height * scale)), true);
        }
        try (OutputStream out = getContentResolver().openOutputStream(output)) {
            cropped.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        // The wallpaper is set from the in-memory bitmap, and only after the file write did not
        // throw.
        WallpaperManager.getInstance(this).setBitmap(cropped);
        return output;
    }

    /** Does the work off the UI thread, then answers the caller. */
    private final class CropTask extends AsyncTask<Intent, Void, Uri> {

        @Override
        protected Uri doInBackground(Intent... requests) {
            try {
                return crop(requests[0]);
            } catch (IOException | RuntimeException e) {
                Crashlytics.logException(e);
                return null;
            }
        }

        @Override
        protected void onPostExecute(Uri output) {
            if (output != null) {
                setResult(RESULT_OK, new Intent().setData(output).putExtra("output", output));
            } else {
                setResult(RESULT_CANCELED);
            }
            finish();
        }
    }
}
