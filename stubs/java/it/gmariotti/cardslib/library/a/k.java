package it.gmariotti.cardslib.library.a;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the cards library's CardExpand: the area (layout cardslib_expand) shown when the
 * card is expanded.
 */
public class k {

    private final Context context;

    public k(Context context) {
        this.context = context;
    }

    /** Binds the inflated expand view. */
    public void a(View view) {
    }

    public Context k() {
        return context;
    }
}
