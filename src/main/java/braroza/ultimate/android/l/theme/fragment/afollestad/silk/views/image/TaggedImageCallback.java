/*
 * Bitmap callback for URL loads. A bitmap is applied only if its URL still equals the view's
 * currentUrl, or if currentUrl is null. It is then posted to the view, so the bitmap is set on the
 * UI thread by BitmapSetRunnable.
 */
package braroza.ultimate.android.l.theme.fragment.afollestad.silk.views.image;

import android.graphics.Bitmap;

import braroza.ultimate.android.l.theme.fragment.afollestad.silk.images.BitmapCallback;

final class TaggedImageCallback implements BitmapCallback {

    final SilkImageView view;

    TaggedImageCallback(SilkImageView view) {
        this.view = view;
    }

    @Override
    public Bitmap transform(Bitmap input) {
        return SilkImageView.processBitmap(input);
    }

    @Override
    public void onBitmapLoaded(String url, Bitmap bitmap) {
        // For example, if the view requested a.jpg and then b.jpg, a late a.jpg reply is not set.
        if (view.currentUrl == null || view.currentUrl.equals(url)) {
            view.post(new BitmapSetRunnable(this, bitmap, url));
            return;
        }
        // The view now shows another source, so this bitmap is not set.
        view.checkManager();
    }
}
