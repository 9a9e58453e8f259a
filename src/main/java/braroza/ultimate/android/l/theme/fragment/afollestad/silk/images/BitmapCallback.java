package braroza.ultimate.android.l.theme.fragment.afollestad.silk.images;

import android.graphics.Bitmap;

/**
 * Receives an ImageManager load: transform runs on the loading thread, onBitmapLoaded on the UI
 * thread with the transformed bitmap (null when the load failed).
 */
public interface BitmapCallback {

	/**
	 * input is null when the read failed, so transform must accept null.
	 */
	Bitmap transform(Bitmap input);

	void onBitmapLoaded(String url, Bitmap bitmap);
}
