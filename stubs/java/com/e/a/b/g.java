package com.e.a.b;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.e.a.b.a.f;
import com.e.a.b.a.h;
import com.e.a.b.a.m;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * Stand-in for the image loader (Universal Image Loader's ImageLoader): an instance of Universal
 * Image Loader 1.9.5 of its own, caching on disk in the context's cache directory.
 */
public final class g {

    private final ImageLoader loader = new ImageLoader() {
    };

    /** Options of synchronous loads: they reuse what a display load already put on disk. */
    private final DisplayImageOptions syncOptions = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .build();

    public g(Context context) {
        loader.init(new ImageLoaderConfiguration.Builder(context)
                .diskCache(new UnlimitedDiskCache(context.getCacheDir()))
                .build());
    }

    /**
     * Loads url into view. listener hears start, failure and the loaded bitmap, progress the
     * bytes loaded; both are called on the main thread.
     */
    public void a(String url, ImageView view, d_2 options, final m listener, final f progress) {
        loader.displayImage(url, view, options.options, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String uri, View view) {
                listener.a();
            }

            @Override
            public void onLoadingFailed(String uri, View view, FailReason reason) {
                listener.b();
            }

            @Override
            public void onLoadingComplete(String uri, View view, Bitmap bitmap) {
                listener.a(bitmap);
            }

            @Override
            public void onLoadingCancelled(String uri, View view) {
            }
        }, (uri, shown, current, total) -> progress.a(current, total));
    }

    /** Loads url on the calling thread, decoded at most size; null if it fails. */
    public Bitmap a(String url, h size) {
        return loader.loadImageSync(url, new ImageSize(size.width, size.height), syncOptions);
    }

    /** Clears the memory and disk caches. */
    public void b() {
        loader.clearMemoryCache();
        loader.clearDiskCache();
    }
}
