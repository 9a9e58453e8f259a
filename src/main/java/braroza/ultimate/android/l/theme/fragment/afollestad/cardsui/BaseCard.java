package braroza.ultimate.android.l.theme.fragment.afollestad.cardsui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import braroza.ultimate.android.l.theme.R;
import braroza.ultimate.android.l.theme.fragment.afollestad.silk.adapters.SilkAdapter;
import braroza.ultimate.android.l.theme.fragment.afollestad.silk.items.SilkItem;

/**
 * Card list adapter: each CardModel is a card row with its title in titleColor, content, status
 * and an image that bindImage fills. The image is hidden when bindImage returns false.
 */
public class BaseCard extends SilkAdapter {

	protected final Context context;
	protected int titleColor;
	/**
	 * Draws every card with less padding.
	 */
	public boolean tightMode;

	public BaseCard(Context context) {
		this.context = context;
		// Opaque black. The 0xff alpha byte is needed, or the title would be fully transparent.
		titleColor = 0xff000000;
	}

	/**
	 * Subclasses fill image and return true to show it. The default hides every image.
	 */
	protected boolean bindImage(ImageView image, CardModel model) {
		return false;
	}

	@Override
	public View getView(int index, View recycledView, SilkItem item) {
		CardModel model = (CardModel) item;
		View view = recycledView;
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.list_item_card, null, false);
		}
		// Either flag makes the card tight. For example, at density 2.0 normal cards get 32 px of
		// padding and tight ones 16 px.
		int padding = (int) (((tightMode || model.tightMode) ? 8 : 16)
				* context.getResources().getDisplayMetrics().density);
		view.setPadding(padding, padding, padding, padding);

		TextView title = (TextView) view.findViewById(R.id.card_title);
		title.setText(model.title);
		title.setTextColor(titleColor);
		((TextView) view.findViewById(R.id.card_content)).setText(model.content);
		TextView status = (TextView) view.findViewById(R.id.card_status);
		status.setText(model.status);
		// Set on every bind, since a recycled row may come from a card that had a status.
		status.setVisibility(model.status == null ? View.GONE : View.VISIBLE);
		ImageView image = (ImageView) view.findViewById(R.id.card_image);
		image.setVisibility(bindImage(image, model) ? View.VISIBLE : View.GONE);
		return view;
	}
}
