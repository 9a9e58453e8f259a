/*
 * Card for one theme icon. Its title color follows the saved app theme, and its image is the
 * Drawable carried by an IconCardModel. The constructor loads the theme position, picks a light or
 * dark title color resource, and stores the resolved color in titleColor. bindImage and getView
 * then expect every model to be an IconCardModel and every image view to be a SilkImageView.
 */
package braroza.ultimate.android.l.theme.fragment.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import braroza.ultimate.android.l.theme.R;
import braroza.ultimate.android.l.theme.fragment.afollestad.cardsui.BaseCard;
import braroza.ultimate.android.l.theme.fragment.afollestad.cardsui.CardModel;
import braroza.ultimate.android.l.theme.fragment.afollestad.cardsui.IconCardModel;
import braroza.ultimate.android.l.theme.fragment.afollestad.silk.items.SilkItem;
import braroza.ultimate.android.l.theme.fragment.afollestad.silk.cache.ImageCache;
import braroza.ultimate.android.l.theme.fragment.afollestad.silk.views.image.SilkImageView;
import braroza.ultimate.android.theme.util.AppThemes;

public final class ThemeIconCard extends BaseCard {

    public ThemeIconCard(Context context) {
        super(context);
        int backColor = R.color.card_title_dark;
        // Overwrites the static AppThemes.themePosition, so every reader of that shared field sees
        // the freshly loaded value once any card is built.
        AppThemes.themePosition = AppThemes.loadThemePosition(this.context);
        // Only themes 1 and 3 use the light title color
        if (AppThemes.themePosition != 0
                && (AppThemes.themePosition == 1
                || (AppThemes.themePosition != 2
                && AppThemes.themePosition == 3))) {
            // Worked cases: position 0 is rejected by the first test and stays dark. Position 2
            // fails both inner tests and stays dark. Position 3 passes the != 2 and == 3 tests and
            // gets the light color.
            backColor = R.color.card_title_light;
        }
        titleColor = this.context.getResources().getColor(backColor);
        imageCache = new ImageCache(context); // Initial ImageCache
    }

    private int defaultColor = 0xffffffff;
    private ImageCache imageCache;

    @Override
    protected boolean bindImage(ImageView image, CardModel model) {
        // A model that is not an IconCardModel throws ClassCastException here, and so does an
        // image view that is not a SilkImageView.
        IconCardModel iconModel = (IconCardModel) model;
        Drawable bmp = iconModel.drawable;

        SilkImageView silk = (SilkImageView) image;
        silk.setImageDrawable(bmp);

        return true;
    }

    @Override
    public View getView(int index, View recycledView, SilkItem data) {
        // The cast makes an item of the wrong type fail here, before the superclass renders it.
        return super.getView(index, recycledView, (IconCardModel) data);
    }
}
