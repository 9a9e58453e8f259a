package braroza.ultimate.android.theme.wallpaper.core;

/**
 * Static size of the wallpaper to crop, shared across the app; it is not set here.
 */
public final class CropSize {

    /**
     * Both are 0 until other code assigns them.
     */
    public static int width;
    public static int height;

}
