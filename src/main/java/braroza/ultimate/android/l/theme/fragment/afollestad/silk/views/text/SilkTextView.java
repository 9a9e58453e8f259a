/*
 * A TextView that loads the Roboto-Light.ttf asset in each constructor and sets it as the
 * typeface. This runs after the superclass constructor, so it overrides any typeface set through
 * XML attributes.
 */
package braroza.ultimate.android.l.theme.fragment.afollestad.silk.views.text;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class SilkTextView extends TextView {

    public SilkTextView(Context context) {
        super(context);

        applyFont(context);
    }

    public SilkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        applyFont(context);
    }

    public SilkTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        applyFont(context);
    }

    private void applyFont(Context context) {
        try {
            setTypeface(Typeface.createFromAsset(context.getAssets(), "Roboto-Light.ttf"));
        } catch (RuntimeException e) {
            // A missing asset makes createFromAsset throw a RuntimeException, which is rethrown
            // with a hint placed before the original message.
            throw new RuntimeException("Make sure you copied the 'assets' folder from Silk to your own project; " + e.getMessage());
        }
    }
}
