/*
 * Reports the full-screen wallpaper's loading events to the host and starts scaling once the image
 * is ready. Start, failure and completion each go through the owner's callback and are skipped
 * while it is null after detach.
 */
package braroza.ultimate.android.launcher.theme.fragment;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

final class WallpaperLoadListener extends SimpleImageLoadingListener {

    final WallpaperFullFragment owner;

    WallpaperLoadListener(WallpaperFullFragment owner){
        this.owner= owner;
    }

        @Override
        public final void onLoadingStarted(String imageUri, View view) {
            if (owner.callback != null) {
                owner.callback.onImageLoadStart();
            }
        }

        @Override
        public final void onLoadingFailed(String imageUri, View view, FailReason failReason) {
            // A failed load ends the progress too; there is nothing to scale.
            if (owner.callback != null) {
                owner.callback.onImageLoadComplete();
            }
        }

        @Override
        public final void onLoadingComplete(String imageUri, View view, final Bitmap bitmap) {
            if (owner.callback != null) {
                owner.callback.onImageLoadComplete();
            }
            // Scaling follows every successful load, even after detach, since scaleImage uses
            // owner.activity, which onDetach leaves set; it then loads the image again
            // synchronously at the max size.
            owner.scaleImage();
        }
}
