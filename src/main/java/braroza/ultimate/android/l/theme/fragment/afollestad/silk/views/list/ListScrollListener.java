/*
 * Scroll listener that SilkListView installs on itself. It copies each change of scroll state into
 * both the list and its SilkAdapter, and refreshes the adapter when scrolling stops. On each
 * scroll it tests whether the first or the last row is in view, but only when a SilkScrollListener
 * is set.
 */
package braroza.ultimate.android.l.theme.fragment.afollestad.silk.views.list;

import android.widget.AbsListView;

import braroza.ultimate.android.l.theme.fragment.afollestad.silk.adapters.SilkAdapter;

final class ListScrollListener implements AbsListView.OnScrollListener {

    final SilkListView listView;

    ListScrollListener(SilkListView listView) {
        this.listView = listView;
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        // A repeated report of the same state changes nothing and does not trigger another
        // refresh.
        if (listView.scrollState == scrollState) return;
        listView.scrollState = scrollState;
        // The cast relies on SilkListView.setAdapter having accepted only a SilkAdapter.
        SilkAdapter adapter = (SilkAdapter) listView.getAdapter();
        adapter.scrollState = scrollState;
        // The adapter is refreshed once scrolling stops.
        if (scrollState == SCROLL_STATE_IDLE) adapter.notifyDataSetChanged();
    }

    @Override
    public void onScroll(AbsListView absListView, int first, int visibleCount, int totalCount) {
        // No edge tests are made when every row already fits on screen.
        if (this.listView.scrollListener == null || visibleCount >= totalCount) {
            return;
        }
        if (first == 0) {
            SilkScrollListener listener = this.listView.scrollListener;
        } else if (first + visibleCount == totalCount) {
            SilkScrollListener listener = this.listView.scrollListener;
        }
    }
}
