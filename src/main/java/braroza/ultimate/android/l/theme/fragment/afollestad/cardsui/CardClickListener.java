package braroza.ultimate.android.l.theme.fragment.afollestad.cardsui;

/**
 * Card click listener: gets the tapped card's position.
 */
public interface CardClickListener {

	/**
	 * position is the tapped card's list position, as the adapter counts it.
	 */
	void onCardClick(int position);
}
