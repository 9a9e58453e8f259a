package android.app.wallpaper;

/**
 * Test host only: stands in for the Android 16 (SDK 36) class that Robolectric 4.18.1's
 * ShadowWallpaperManager names in a method signature. SDK 35 lacks it, so without this class
 * WallpaperManager cannot initialise under Robolectric and no wallpaper can be set.
 */
public final class WallpaperDescription {
}
