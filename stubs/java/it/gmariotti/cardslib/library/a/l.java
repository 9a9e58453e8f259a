package it.gmariotti.cardslib.library.a;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the cards library's CardHeader: the header row (layout cardslib_header) and
 * whether it shows the expand button.
 */
public class l {

    private final Context context;
    public boolean expandButton;

    public l(Context context) {
        this.context = context;
    }

    /** Binds the inflated header view. */
    public void a(View view) {
    }

    public Context k() {
        return context;
    }

    /** Shows the expand button. */
    public void e() {
        expandButton = true;
    }
}
