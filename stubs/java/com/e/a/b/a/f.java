package com.e.a.b.a;

/**
 * Stand-in for the image loader's progress listener (Universal Image Loader's
 * ImageLoadingProgressListener).
 */
public interface f {

    /** Bytes loaded so far of the total. */
    void a(int current, int total);
}
