/*
 * Picks a cache directory when an instance is built, preferring external cache and falling back to
 * internal, and maps each URL to a file there. getCacheFile reads the static directory, so it
 * needs a constructor to have run first.
 */
package braroza.ultimate.android.l.theme.fragment.afollestad.silk.cache;

import android.content.Context;

import java.io.File;

public final class ImageCache {

    private static File cacheDir;
    private final Context context;

    public ImageCache(Context context) {
        this.context = context;
        cacheDir = this.context.getExternalCacheDir();
        if (cacheDir == null) {
            cacheDir = this.context.getCacheDir();
        }
        cacheDir.mkdirs();
    }

    public static File getCacheFile(String forUrl) {
        // The URL is used as the file name with .jpeg appended; for example, "abc" maps to
        // abc.jpeg inside cacheDir.
        return new File(cacheDir, forUrl + ".jpeg");
    }

}
