package com.e.a.b.a;

/**
 * Stand-in for the image loader's image size (Universal Image Loader's ImageSize): the largest
 * width and height a synchronously loaded bitmap may have.
 */
public final class h {

    public final int width;
    public final int height;

    public h(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
