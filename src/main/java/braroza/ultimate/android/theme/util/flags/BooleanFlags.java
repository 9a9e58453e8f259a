package braroza.ultimate.android.theme.util.flags;

/**
 * Static flags shared by the whole process; they reset when the process restarts.
 */
public final class BooleanFlags {

	public static boolean wallpaperShown;
	public static boolean manifestLoaded;
	public static boolean openedToSetWallpaper = false;
	public static boolean wallpaperRequestHandled = true;

	/**
	 * 
	 * @return Whether A Full Wallpaper Is Shown, So Back Returns To The Grid
	 */
	public static boolean isWallpaperShown() {
		return wallpaperShown;
	}

	/**
	 * 
	 * @param wallpaperShown
	 *            Whether A Full Wallpaper Is Shown
	 */
	public static void setWallpaperShown(boolean wallpaperShown) {
		BooleanFlags.wallpaperShown = wallpaperShown;
	}

	/**
	 * 
	 * @return Whether The Wallpaper Manifest Is Loaded
	 */
	public static boolean isManifestLoaded() {
		return manifestLoaded;
	}

	/**
	 * 
	 * @param manifestLoaded
	 *            Whether The Wallpaper Manifest Is Loaded
	 */
	public static void setManifestLoaded(boolean manifestLoaded) {
		BooleanFlags.manifestLoaded = manifestLoaded;
	}

	/**
	 * 
	 * @return Whether The App Was Opened To Set A Wallpaper
	 */
	public static boolean isOpenedToSetWallpaper() {
		return openedToSetWallpaper;
	}

	/**
	 * 
	 * @param openedToSetWallpaper
	 *            Whether The App Was Opened To Set A Wallpaper
	 */
	public static void setOpenedToSetWallpaper(boolean openedToSetWallpaper) {
		BooleanFlags.openedToSetWallpaper = openedToSetWallpaper;
	}

	/**
	 * 
	 * @return False While A Request For The Wallpaper Grid Waits For The Manifest
	 */
	public static boolean isWallpaperRequestHandled() {
		return wallpaperRequestHandled;
	}

	/**
	 * 
	 * @param wallpaperRequestHandled
	 *            False While A Request For The Wallpaper Grid Waits For The Manifest
	 */
	public static void setWallpaperRequestHandled(boolean wallpaperRequestHandled) {
		BooleanFlags.wallpaperRequestHandled = wallpaperRequestHandled;
	}

}
