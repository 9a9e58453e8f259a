package braroza.ultimate.android.l.theme.fragment.afollestad.cardsui;

import braroza.ultimate.android.l.theme.fragment.afollestad.silk.items.SilkItem;

/**
 * One card of a BaseCard list: a title, its content and a status line (none when null).
 */
public class CardModel implements SilkItem {

	public final String title;
	public final String content;
	/**
	 * Null hides the status line in BaseCard.
	 */
	public final String status;
	/**
	 * Draws the card with less padding.
	 */
	public boolean tightMode;

	/**
	 * tightMode starts false. Either it or BaseCard.tightMode shrinks the padding.
	 */
	public CardModel(String title, String content, String status) {
		this.title = title;
		this.content = content;
		this.status = status;
	}
}
