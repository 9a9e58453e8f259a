/*
 * Passes the image loader's progress for the full wallpaper to the host as current and total
 * values, dropping updates while the fragment is detached and its callback is null.
 */
package braroza.ultimate.android.launcher.theme.fragment;

import android.view.View;

import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

final class WallpaperFullProgressListener implements ImageLoadingProgressListener {

    final WallpaperFullFragment owner;

    WallpaperFullProgressListener(WallpaperFullFragment owner){
        this.owner= owner;
    }



    @Override
    public final void onProgressUpdate(String imageUri, View view, int currentProgress, int finalProgress) {
        if (owner.callback != null) {
            owner.callback.onProgress(currentProgress, finalProgress);
        }
    }


}
