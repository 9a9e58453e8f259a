package braroza.ultimate.android.l.theme.fragment.afollestad.silk.images;

import braroza.ultimate.android.l.theme.fragment.afollestad.silk.views.image.SilkImageView;

/**
 * Load option that fades its view in when the image arrives.
 */
public final class ImageLoadListener {

	final SilkImageView view;

	public ImageLoadListener(SilkImageView view) {
		this.view = view;
	}

	void onImageLoaded() {
		// Starts from transparent, so a view that is already showing fades in again from zero.
		view.setAlpha(0f);
		// A 300 ms fade to fully opaque.
		view.animate().alpha(1f).setDuration(300);
	}
}
