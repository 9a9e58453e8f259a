/*
 * An ImageView whose image load starts in onSizeChanged. A set URL goes to the ImageManager with a
 * TaggedImageCallback; a blank URL makes it load a fallback image through an ImageViewCallback
 * instead. currentUrl records the URL of the latest request, so callbacks that arrive later for
 * older URLs are dropped. An optional placeholder view is shown during a load, and
 * BitmapSetRunnable hides it again.
 */
package braroza.ultimate.android.l.theme.fragment.afollestad.silk.views.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import braroza.ultimate.android.l.theme.fragment.afollestad.silk.images.ImageLoadListener;
import braroza.ultimate.android.l.theme.fragment.afollestad.silk.images.ImageManager;

public class SilkImageView extends ImageView {

    private ImageManager manager;
    private String imageUrl;
    /**
     * fadeEnabled decides whether onSizeChanged passes an ImageLoadListener or null. cacheEnabled
     * is passed to manager.load as its last argument.
     */
    private boolean fadeEnabled = true;
    private boolean cacheEnabled = true;
    protected boolean resizeOnLoad;
    /**
     * TaggedImageCallback compares each delivered URL against this value; while it is null, every
     * bitmap is accepted.
     */
    protected String currentUrl;
    /**
     * Package-private so that BitmapSetRunnable can hide it once the bitmap is set.
     */
    View placeholderView;

    public SilkImageView(Context context) {
        super(context);
    }

    public SilkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SilkImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    protected final void checkManager() {
        if (manager != null && !manager.isReady) {
        }
    }

    protected static Bitmap processBitmap(Bitmap input) {
        return input;
    }

    @Override
    protected final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (manager == null) {
            return;
        }
        ImageLoadListener opts;
        // A null URL, or one that is empty or only whitespace, loads the fallback image instead.
        if (imageUrl == null || imageUrl.trim().isEmpty()) {
            if (manager == null)
                throw new IllegalStateException("You cannot load the fallback image until you have set a SilkImageManager via setManager().");
            checkManager();
            manager.load("aimage://fallback_image", new ImageViewCallback(this), new ImageLoadListener(this));
            return;
        }
        // When both measured dimensions are zero, no request is made here and the load waits for a
        // later size change.
        if (getMeasuredWidth() == 0 && getMeasuredHeight() == 0) {
            checkManager();
            return;
        }
        // Set before the load starts, so replies for any earlier URL fail the match in
        // TaggedImageCallback.
        currentUrl = imageUrl;
        if (fadeEnabled)
            opts = new ImageLoadListener(this);
        else
            opts = null;
        // The placeholder replaces this view until BitmapSetRunnable swaps them back.
        if (placeholderView != null) {
            placeholderView.setVisibility(View.VISIBLE);
            setVisibility(View.GONE);
        }

        manager.load(imageUrl, new TaggedImageCallback(this), opts, cacheEnabled);
    }

}
