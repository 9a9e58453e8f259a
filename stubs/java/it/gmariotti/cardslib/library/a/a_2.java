package it.gmariotti.cardslib.library.a;

import android.content.Context;

/**
 * Stand-in for the cards library's Card: its header, thumbnail and expand parts, shown by
 * {@link it.gmariotti.cardslib.library.view.CardView}.
 */
public class a_2 {

    public l header;
    public q thumbnail;
    public k expand;

    public a_2(Context context) {
    }

    public void a(l header) {
        this.header = header;
    }

    public void a(q thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void a(k expand) {
        this.expand = expand;
    }
}
