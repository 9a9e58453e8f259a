/*
 * Turns list item clicks into card clicks by registering a CardClickListener, which also makes
 * this view its own item click listener. Each click passes only the position on.
 */
package braroza.ultimate.android.l.theme.fragment.afollestad.cardsui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;

import braroza.ultimate.android.l.theme.fragment.afollestad.silk.views.list.SilkListView;

/**
 * List of cards; a tapped card's position goes to the card click listener.
 */
public class CardListView extends SilkListView implements AdapterView.OnItemClickListener {

	private CardClickListener cardClickListener;

	public CardListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Only this method registers the view for item clicks, so onItemClick is not wired up before a
	 * listener is set.
	 */
	public void setOnCardClickListener(CardClickListener listener) {
		cardClickListener = listener;
		setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		cardClickListener.onCardClick(position);
	}
}
