package braroza.ultimate.android.l.theme;

import android.app.Application;
import android.content.Context;
import android.os.Environment;

import braroza.ultimate.android.l.theme.icons.core.IconCache;

import com.google.analytics.tracking.android.Tracker;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.File;

/**
 * Application object: owns the image loader and the analytics tracker, loads the icon lists, and
 * measures and clears the cache and temp folders for Settings. Sizes are read from disk on each call.
 */
public class ThemeApp extends Application {

    /**
     * Created with the class, so getTracker returns it even before onCreate runs.
     */
    private static final Tracker tracker = new Tracker();
    private static ImageLoader imageLoader;
    private static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first because the static size and folder helpers below read appContext without a
        // null check.
        appContext = this;
        // A loader of its own for each application object, caching on disk in the cache
        // directory. Loads without options of their own (the synchronous ones) reuse what a
        // display load already put on disk.
        imageLoader = new ImageLoader() {
        };
        imageLoader.init(new ImageLoaderConfiguration.Builder(this)
                .diskCache(new UnlimitedDiskCache(getCacheDir()))
                .defaultDisplayImageOptions(new DisplayImageOptions.Builder()
                        .cacheInMemory(true)
                        .cacheOnDisk(true)
                        .build())
                .build());
        // Fills IconCache's lists once per process start, before any activity can read them.
        IconCache.load(this);
    }

    public static Tracker getTracker() {
        return tracker;
    }

    public static ImageLoader getImageLoader() {
        return imageLoader;
    }

    /** Bytes in the app's cache directories, where the image loader keeps its files. */
    public static long getCacheSize() {
        // getExternalCacheDir returns null when external storage is unavailable, and sizeOf counts
        // null as 0.
        return sizeOf(appContext.getCacheDir()) + sizeOf(appContext.getExternalCacheDir());
    }

    public static void clearCache(Context context) {
        imageLoader.clearMemoryCache();
        imageLoader.clearDiskCache();
        // Empties the directories but keeps them. A null external directory is skipped.
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    /** Bytes in the icon request folder that SendIconRequestTask writes. */
    public static long getTempSize() {
        return sizeOf(iconRequestFolder());
    }

    public static void clearTemp() {
        deleteContents(iconRequestFolder());
    }

    /** The icon request folder, named from string resources like the wallpaper folder. */
    public static File iconRequestFolder() {
        return new File(Environment.getExternalStorageDirectory(),
                appContext.getString(R.string.main_external_storage_folder) + "/"
                        + appContext.getString(R.string.theme_external_storage_folder) + "/"
                        + appContext.getString(R.string.icon_request_external_storage_folder));
    }

    /**
     * For example, a folder holding a 3000-byte file and a subfolder with a 500-byte file gives
     * 3500.
     */
    private static long sizeOf(File file) {
        if (file == null) {
            return 0;
        }
        File[] children = file.listFiles();
        // Not a directory: its own length, 0 when it does not exist.
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += sizeOf(child);
        }
        return size;
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Children go first so that each folder is already empty when delete is called on it.
            // File.delete fails on a non-empty directory.
            deleteContents(child);
            child.delete();
        }
    }
}
