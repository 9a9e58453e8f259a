package braroza.ultimate.android.l.theme.fragment.afollestad.cardsui;

/**
 * Card click listener: a(position) gets the tapped card's position.
 */
public interface i {

	void a(int position);
}
