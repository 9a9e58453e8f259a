package it.gmariotti.cardslib.library.internal;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the cards library's CardHeader: the header row (layout cardslib_header) and
 * whether it shows the expand button.
 */
public class CardHeader {

    private final Context context;
    public boolean expandButton;

    public CardHeader(Context context) {
        this.context = context;
    }

    /** Binds the inflated header view. */
    public void setupInnerViewElements(ViewGroup parent, View view) {
    }

    public Context k() {
        return context;
    }

    /** Shows the expand button. */
    public void e() {
        expandButton = true;
    }
}
