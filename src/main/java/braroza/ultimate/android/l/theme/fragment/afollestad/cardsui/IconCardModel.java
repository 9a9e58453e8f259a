package braroza.ultimate.android.l.theme.fragment.afollestad.cardsui;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Card that also carries an image: drawable, with name the drawable's resource name.
 */
public final class IconCardModel extends CardModel {

	public String name;
	public Drawable drawable;

	public IconCardModel(String title, String body, String status) {
		super(title, body, status);
	}

	/**
	 * Returns this for chaining. drawableRes must exist, or the resource lookups throw
	 * NotFoundException.
	 */
	public IconCardModel setDrawable(Context context, int drawableRes) {
		name = context.getResources().getResourceEntryName(drawableRes);
		drawable = context.getResources().getDrawable(drawableRes);
		return this;
	}
}
