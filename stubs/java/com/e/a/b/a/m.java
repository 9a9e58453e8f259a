package com.e.a.b.a;

import android.graphics.Bitmap;

/**
 * Stand-in for the image loader's loading listener (Universal Image Loader's
 * SimpleImageLoadingListener). Every callback is empty; subclasses override the ones they need.
 */
public class m {

    /** The load has started. */
    public void a() {
    }

    /** The load has failed. */
    public void b() {
    }

    /** The image is loaded (and shown, when loaded into a view). */
    public void a(Bitmap bitmap) {
    }
}
