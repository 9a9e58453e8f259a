package braroza.ultimate.android.l.theme.wallpaper.core.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The image view of the full wallpaper and of the theme previews.
 */
public class PhotoView extends ImageView {

    public PhotoView(Context context) {
        super(context);
    }

    /**
     * Layout inflation calls this two-argument constructor.
     */
    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
