package braroza.ultimate.android.l.theme.fragment.afollestad.silk.images;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import braroza.ultimate.android.l.theme.fragment.afollestad.silk.cache.ImageCache;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads bitmaps from URLs on a background thread, optionally through the ImageCache files, and
 * hands them to their callbacks on the UI thread. isReady is false while a load is running.
 */
public final class ImageManager {

	public boolean isReady = true;
	/**
	 * Counts loads started but not yet delivered. isReady turns true again only when it reaches 0.
	 */
	private int pending;
	/**
	 * A single thread, so loads run one at a time in request order.
	 */
	private final ExecutorService executor = Executors.newSingleThreadExecutor();
	private final Handler handler = new Handler(Looper.getMainLooper());

	public ImageManager(Context context) {
		new ImageCache(context);
	}

	public void load(String url, BitmapCallback callback, ImageLoadListener listener) {
		load(url, callback, listener, false);
	}

	public void load(String url, BitmapCallback callback, ImageLoadListener listener, boolean cache) {
		pending++;
		isReady = false;
		executor.execute(new LoadTask(url, callback, listener, cache));
	}

	/**
	 * One load. It runs first on the loading thread (read the cached file or the URL, transform),
	 * then posts itself to the UI thread to deliver.
	 */
	private final class LoadTask implements Runnable {
		final String url;
		final BitmapCallback callback;
		final ImageLoadListener listener;
		final boolean cache;
		Bitmap bitmap;
		boolean loaded;

		LoadTask(String url, BitmapCallback callback, ImageLoadListener listener, boolean cache) {
			this.url = url;
			this.callback = callback;
			this.listener = listener;
			this.cache = cache;
		}

		@Override
		public void run() {
			// The same object runs twice: first on the executor, then with loaded set on the UI
			// thread.
			if (!loaded) {
				bitmap = callback.transform(read());
				loaded = true;
				// Posted to the main looper so that the callback and the fade run on the UI
				// thread.
				handler.post(this);
				return;
			}
			callback.onBitmapLoaded(url, bitmap);
			// A failed load still reaches the callback with null, but it never fades in.
			if (listener != null && bitmap != null) {
				listener.onImageLoaded();
			}
			pending--;
			isReady = pending == 0;
		}

		private Bitmap read() {
			// The file is named by url.hashCode() and is used only when cache is true.
			File cached = ImageCache.getCacheFile(String.valueOf(url.hashCode()));
			if (cache && cached.exists()) {
				return BitmapFactory.decodeFile(cached.getPath());
			}
			try {
				InputStream in = new URL(url).openStream();
				Bitmap bitmap = BitmapFactory.decodeStream(in);
				in.close();
				if (cache && bitmap != null) {
					FileOutputStream out = new FileOutputStream(cached);
					// Stored as JPEG at quality 90, so a cached image keeps no transparency.
					bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
					out.close();
				}
				return bitmap;
			} catch (Exception e) {
				return null;
			}
		}
	}
}
