package braroza.ultimate.android.l.theme.wallpaper.core.crop;

import android.content.Intent;
import android.net.Uri;

/**
 * Starts a crop request: the intent carries the source image as its data; the caller adds the
 * extras and the target class.
 */
public final class CropIntentBuilder {

    public final Intent intent;

    public CropIntentBuilder(Uri source) {
        // Only the data is set here. CropImageActivity reads output, aspect_x, aspect_y, max_x and
        // max_y from the extras.
        intent = new Intent().setData(source);
    }
}
