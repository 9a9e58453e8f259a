package it.gmariotti.cardslib.library.internal;

import android.content.Context;

/**
 * Stand-in for the cards library's CardThumbnail: a drawable resource shown in the card's
 * thumbnail (layout cardslib_thumbnail).
 */
public class q {

    public int resource;

    public q(Context context) {
    }

    /** Same as {@link #q(Context)}; the byte only tells the constructors apart. */
    public q(Context context, byte unused) {
    }

    public void a(int resource) {
        this.resource = resource;
    }
}
