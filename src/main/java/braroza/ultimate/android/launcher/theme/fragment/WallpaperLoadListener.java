package braroza.ultimate.android.launcher.theme.fragment;

import android.graphics.Bitmap;

/**
 * This reports load progress to the host callbacks, then builds scaledBitmap once the image is
 * available.
 */
final class WallpaperLoadListener extends com.e.a.b.a.m {

    final WallpaperFullFragment owner;

    WallpaperLoadListener(WallpaperFullFragment owner){
        this.owner= owner;
    }

        @Override
        public final void a() {
            // callback is cleared on detach, so a load that finishes later only rescales.
            if (owner.callback != null) {
                owner.callback.onImageLoadStart();
            }
        }

        @Override
        public final void b() {
            // A failed load ends the progress too; there is nothing to scale.
            if (owner.callback != null) {
                owner.callback.onImageLoadComplete();
            }
        }

        @Override
        public final void a(final Bitmap bitmap) {
            if (owner.callback != null) {
                owner.callback.onImageLoadComplete();
            }
            owner.scaleImage();
        }
}
