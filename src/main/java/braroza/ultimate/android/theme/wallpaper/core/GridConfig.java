package braroza.ultimate.android.theme.wallpaper.core;

/**
 * Static grid size shared across the app; it is not set here.
 */
public final class GridConfig {

    public static int gridRows;
    public static int gridColumns;

}
