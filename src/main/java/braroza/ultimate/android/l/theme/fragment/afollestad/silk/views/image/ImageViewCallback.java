/*
 * Bitmap callback used by SilkImageView's fallback-image load. It passes bitmaps through
 * processBitmap unchanged and sets the result on the view directly, on whatever thread delivers
 * it. It does no URL check and no placeholder handling, unlike TaggedImageCallback.
 */
package braroza.ultimate.android.l.theme.fragment.afollestad.silk.views.image;

import android.graphics.Bitmap;

import braroza.ultimate.android.l.theme.fragment.afollestad.silk.images.BitmapCallback;

final class ImageViewCallback implements BitmapCallback {

    final SilkImageView view;

    ImageViewCallback(SilkImageView view) {
        this.view = view;
    }

    @Override
    public Bitmap transform(Bitmap input) {
        return SilkImageView.processBitmap(input);
    }

    @Override
    public void onBitmapLoaded(String tag, Bitmap bitmap) {
        view.setImageBitmap(bitmap);
        // With resizeOnLoad set, the view is laid out again, because the new bitmap may have a
        // different size.
        if (view.resizeOnLoad) {
            view.requestLayout();
            view.invalidate();
        }
        view.checkManager();
    }
}
