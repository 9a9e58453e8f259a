package braroza.ultimate.android.theme.wallpaper.core;

/**
 * How a bitmap is drawn into a target: FIT uses the whole source, CROP the centred part with the
 * target's aspect ratio.
 */
public final class ScaleMode {

    /**
     * Plain int constants, passed and compared as raw values.
     */
    public static final int FIT = 0;
    public static final int CROP = 1;
}
