package it.gmariotti.cardslib.library.internal;

import android.content.Context;

/**
 * Stand-in for the cards library's Card: its header, thumbnail and expand parts, shown by
 * {@link it.gmariotti.cardslib.library.view.CardView}.
 */
public class a_2 {

    public CardHeader header;
    public q thumbnail;
    public CardExpand expand;

    public a_2(Context context) {
    }

    public void a(CardHeader header) {
        this.header = header;
    }

    public void a(q thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void a(CardExpand expand) {
        this.expand = expand;
    }
}
