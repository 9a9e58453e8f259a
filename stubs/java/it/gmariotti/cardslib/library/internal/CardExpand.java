package it.gmariotti.cardslib.library.internal;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the cards library's CardExpand: the area (layout cardslib_expand) shown when the
 * card is expanded.
 */
public class CardExpand {

    private final Context context;

    public CardExpand(Context context) {
        this.context = context;
    }

    /** Binds the inflated expand view. */
    public void setupInnerViewElements(ViewGroup parent, View view) {
    }

    public Context k() {
        return context;
    }
}
