/*
 * An action bar navigation listener that also receives wallpaper selection and refresh callbacks.
 */
package braroza.ultimate.android.theme.wallpaper.core;

import android.app.ActionBar;

public interface WallpaperListener extends ActionBar.OnNavigationListener {

    void onWallpaperSelected(Wallpaper wallpaper);
    void onRefresh();

}
