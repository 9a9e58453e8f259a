package android.support.v4.app;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;

/**
 * Stand-in for the support library's ListFragment: a fragment whose view holds a list with id
 * android:id/list (a GridView in this app's layouts).
 */
public class aj extends Fragment {
    /** The list in the fragment's view. */
    public GridView b;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        b = (GridView) view.findViewById(android.R.id.list);
    }

    /** Sets the list's adapter. */
    public final void a(ListAdapter adapter) {
        b.setAdapter(adapter);
    }

    /** The list. */
    public final GridView s() {
        return b;
    }
}
