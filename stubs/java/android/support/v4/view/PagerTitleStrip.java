package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the support library's PagerTitleStrip: placed inside a ViewPager, it shows the
 * titles of the previous, current and next pages; tapping a side title moves the pager there.
 */
public class PagerTitleStrip extends LinearLayout {
    private final TextView[] titles = new TextView[3];

    public PagerTitleStrip(Context context) {
        this(context, null);
    }

    public PagerTitleStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < titles.length; i++) {
            titles[i] = new TextView(context);
            titles[i].setGravity(Gravity.CENTER);
            titles[i].setSingleLine();
            titles[i].setPadding(padding, padding, padding, padding);
            titles[i].setAlpha(i == 1 ? 1f : 0.6f);
            addView(titles[i], new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    /** Shows the titles around the pager's current page. */
    void update(final ViewPager pager, PagerAdapter adapter, int current) {
        for (int i = 0; i < titles.length; i++) {
            final int position = current - 1 + i;
            boolean exists = adapter != null && position >= 0 && position < adapter.getCount();
            titles[i].setText(exists ? adapter.getPageTitle(position) : null);
            // Tapping a side title moves the pager; the library's PagerTitleStrip is not
            // interactive.
            titles[i].setOnClickListener(exists && i != 1 ? v -> pager.setCurrentItem(position) : null);
        }
    }
}
