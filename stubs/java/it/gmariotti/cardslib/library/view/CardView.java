package it.gmariotti.cardslib.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import it.gmariotti.cardslib.library.R;
import it.gmariotti.cardslib.library.internal.a_2;

/**
 * Stand-in for the cards library's CardView: shows a card as its header row, thumbnail and
 * expand area. The expand area stays hidden until the header or its expand button is tapped;
 * another tap hides it again.
 */
public class CardView extends LinearLayout {

    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setCard(a_2 card) {
        removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());

        View header = inflater.inflate(R.layout.cardslib_header, this, false);
        card.header.setupInnerViewElements(this, header);
        addView(header);

        ImageView thumbnail = (ImageView) inflater.inflate(R.layout.cardslib_thumbnail, this, false);
        thumbnail.setImageResource(card.thumbnail.resource);
        addView(thumbnail);

        final View expand = inflater.inflate(R.layout.cardslib_expand, this, false);
        card.expand.setupInnerViewElements(this, expand);
        expand.setVisibility(GONE);
        addView(expand);

        final View button = header.findViewById(R.id.card_expand_button);
        button.setVisibility(card.header.expandButton ? VISIBLE : GONE);
        OnClickListener toggle = v -> {
            boolean show = expand.getVisibility() != VISIBLE;
            expand.setVisibility(show ? VISIBLE : GONE);
            button.setRotation(show ? 180 : 0);
        };
        header.setOnClickListener(toggle);
        button.setOnClickListener(toggle);
    }
}
