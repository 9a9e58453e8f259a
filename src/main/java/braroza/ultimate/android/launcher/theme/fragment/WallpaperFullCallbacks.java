/*
 * Host-side hooks the full-screen wallpaper screen calls for image load progress and for the start
 * and end of loading, saving and applying.
 */
package braroza.ultimate.android.launcher.theme.fragment;

import java.io.File;
import java.util.List;

public interface WallpaperFullCallbacks {

    void onProgress(int currentRate, int totalRate);

    void onSaveComplete(File f);

    void onApplyComplete(List list);

    void onApplyStart();

    void onSaveStart();

    void onImageLoadStart();
    void onImageLoadComplete();

}
