/*
 * When posted, it puts a loaded bitmap on the owning callback's SilkImageView. TaggedImageCallback
 * posts it with view.post, so it runs on the view's UI thread. It re-lays out the view when
 * resizeOnLoad is set, swaps the placeholder for the image, and calls checkManager.
 */
package braroza.ultimate.android.l.theme.fragment.afollestad.silk.views.image;

import android.graphics.Bitmap;
import android.view.View;

final class BitmapSetRunnable implements Runnable {

    final TaggedImageCallback owner;
    final Bitmap bitmap;
    final String url;

    BitmapSetRunnable(TaggedImageCallback owner, Bitmap bitmap, String url) {
        this.owner = owner;
        this.bitmap = bitmap;
        this.url = url;
    }

    @Override
    public void run() {
        owner.view.setImageBitmap(bitmap);
        if (owner.view.resizeOnLoad) {
            owner.view.requestLayout();
            owner.view.invalidate();
        }
        // Undoes the visibility swap that onSizeChanged makes before a URL load starts.
        if (owner.view.placeholderView != null) {
            owner.view.placeholderView.setVisibility(View.GONE);
            owner.view.setVisibility(View.VISIBLE);
        }
        owner.view.checkManager();
    }
}
