package braroza.ultimate.android.l.theme.wallpaper.core.ui;

/**
 * Receives taps on the wallpaper grid.
 */
public interface WallpaperView {

    /**
     * position is the tapped cell's adapter position.
     */
    void onItemClick(int position);
}
