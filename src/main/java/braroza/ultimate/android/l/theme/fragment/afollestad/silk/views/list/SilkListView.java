/*
 * A ListView that accepts only SilkAdapter instances. Each of its constructors installs a
 * ListScrollListener, which keeps scrollState in step and reads the optional SilkScrollListener.
 */
package braroza.ultimate.android.l.theme.fragment.afollestad.silk.views.list;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListAdapter;
import android.widget.ListView;

import braroza.ultimate.android.l.theme.fragment.afollestad.silk.adapters.SilkAdapter;

public class SilkListView extends ListView {

    /**
     * The last state that ListScrollListener recorded; it starts at 0, the value of
     * SCROLL_STATE_IDLE.
     */
    int scrollState;
    SilkScrollListener scrollListener;

    public SilkListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public SilkListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SilkListView(Context context) {
        super(context);
        init();
    }

    private void init() {
        // Replacing this listener through setOnScrollListener would stop updates to scrollState
        // and to the adapter's scroll state.
        setOnScrollListener(new ListScrollListener(this));
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Any other adapter fails here. A null adapter also fails, because instanceof is false for
        // null.
        if (!(adapter instanceof SilkAdapter))
            throw new RuntimeException("The SilkListView only accepts SilkAdapters.");
        setAdapter((SilkAdapter) adapter);
    }

    public void setAdapter(SilkAdapter adapter) {
        super.setAdapter(adapter);
    }

    public void setOnSilkScrollListener(SilkScrollListener listener) {
        this.scrollListener = listener;
    }
}
