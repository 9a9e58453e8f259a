package com.e.a.b;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * Stand-in for the image loader's display options builder; builds Universal Image Loader's
 * DisplayImageOptions.
 */
public final class e_2 {

    /** Drawable resource shown while loading. */
    public int b;
    /** Drawable resource shown when loading fails. */
    public int c;
    /** Cache the loaded bitmap in memory. */
    public boolean h;
    /** Cache the downloaded image on disk. */
    public boolean i;
    /** Clear the view before loading, so a recycled view never shows its old image. */
    public boolean m;

    private Bitmap.Config config = Bitmap.Config.ARGB_8888;

    /** Sets the config of decoded bitmaps. */
    public e_2 a(Bitmap.Config config) {
        this.config = config;
        return this;
    }

    public d_2 a() {
        return new d_2(new DisplayImageOptions.Builder()
                .showImageOnLoading(b)
                .showImageOnFail(c)
                .cacheInMemory(h)
                .cacheOnDisk(i)
                .resetViewBeforeLoading(m)
                .bitmapConfig(config)
                .build());
    }
}
