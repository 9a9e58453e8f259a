package braroza.ultimate.android.theme.wallpaper.core;

import java.util.ArrayList;

/**
 * Receives the outcome of the wallpaper manifest download from ManifestHandler.
 */
public interface WallpaperHost {

    /** @param categories the parsed categories, or null when loading failed */
    void onWallpapersLoaded(ArrayList categories);
}
