/*
 * Holds only the current page and destroys it on every page change, unlike the support ViewPager,
 * which keeps neighbouring pages alive and animates between them.
 */
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stand-in for the support library's ViewPager: shows one page of its adapter at a time, in a
 * container view with a generated id, and moves to the next or previous page on a horizontal
 * swipe. The page it leaves is destroyed. PagerTitleStrip children sit on top of the page.
 */
public class ViewPager extends ViewGroup {
    private final int touchSlop;
    private PagerAdapter adapter;
    private int current;
    private FrameLayout page;
    private Object pageObject;
    private float downX;
    private float downY;

    public ViewPager(Context context) {
        this(context, null);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(PagerAdapter adapter) {
        dropPage();
        this.adapter = adapter;
        current = 0;
        showPage();
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return current;
    }

    public void setCurrentItem(int item) {
        // An out-of-range item is ignored here, whereas the support ViewPager clamps it to the
        // first or last page.
        if (adapter == null || item < 0 || item >= adapter.getCount() || item == current) {
            return;
        }
        dropPage();
        current = item;
        showPage();
    }

    private void dropPage() {
        if (page != null) {
            adapter.destroyItem(page, pageObject);
            removeView(page);
            page = null;
            pageObject = null;
        }
    }

    private void showPage() {
        if (adapter != null && current < adapter.getCount()) {
            page = new FrameLayout(getContext());
            page.setId(View.generateViewId());
            addView(page);
            pageObject = adapter.instantiateItem(page, current);
        }
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof PagerTitleStrip) {
                ((PagerTitleStrip) getChildAt(i)).update(this, adapter, current);
            }
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightSpec);
        int top = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof PagerTitleStrip) {
                measureChild(child, widthSpec, heightSpec);
                top += child.getMeasuredHeight();
            }
        }
        if (page != null) {
            page.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.max(0, height - top), MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int top = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof PagerTitleStrip) {
                child.layout(0, top, r - l, top + child.getMeasuredHeight());
                top += child.getMeasuredHeight();
            }
        }
        if (page != null) {
            page.layout(0, top, r - l, b - t);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
            return false;
        }
        float dx = Math.abs(event.getX() - downX);
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && dx > touchSlop
                && dx > Math.abs(event.getY() - downY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (page != null) {
                    page.setTranslationX(event.getX() - downX);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (page != null) {
                    page.setTranslationX(0);
                }
                float dx = event.getX() - downX;
                // A release past a quarter of the width turns one page; the support ViewPager also
                // weighs fling velocity.
                if (event.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(dx) > getWidth() / 4f) {
                    setCurrentItem(dx < 0 ? current + 1 : current - 1);
                }
                return true;
            default:
                return true;
        }
    }
}
