package android.support.v4.app;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;

/**
 * Stand-in for the support library's ListFragment: a fragment whose view holds a list with id
 * android:id/list (a GridView in this app's layouts).
 */
public class ListFragment extends Fragment {
    private GridView list;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        list = (GridView) view.findViewById(android.R.id.list);
    }

    public final void setListAdapter(ListAdapter adapter) {
        list.setAdapter(adapter);
    }

    /**
     * The library's getListView returns a ListView, not a GridView.
     */
    public final GridView getListView() {
        return list;
    }
}
