/*
 * Supplies drawable resource ids to an adapter view, one ImageView per entry with the drawable as
 * its background. The ids are resolved once, in the constructor, from the names in the dock_pack
 * string array against the host app's package name. Names with no matching drawable are dropped,
 * so positions follow the array order with those names removed.
 */
package braroza.ultimate.android.l.theme.docks;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import braroza.ultimate.android.l.theme.R;

import java.util.ArrayList;

final class DockAdapter extends BaseAdapter {
    final Docks host;
    /**
     * Holds boxed Integer drawable ids; getItem returns these boxed values, and the item id is
     * simply the position.
     */
    private ArrayList icons;

    public DockAdapter(Docks docks) {
        icons = new ArrayList();
        host = docks;
        loadIcons(host.getResources(), host.getApplication().getPackageName());
    }

    public final int getCount() {
        return icons.size();
    }

    public final Object getItem(int i) {
        return icons.get(i);
    }

    public final long getItemId(int i) {
        return i;
    }

    /**
     * A recycled view is reused as it is; only its background is reset for position i.
     */
    public final View getView(int i, View view, ViewGroup viewgroup) {
        if (view == null) {
            ImageView imageview = new ImageView(host);
            imageview.setLayoutParams(new android.widget.AbsListView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            view = imageview;
        }
        view.setBackgroundResource(((Integer) icons.get(i)).intValue());
        return view;
    }

    private void loadIcons(Resources resources, String packageName) {
        String names[] = resources.getStringArray(R.array.dock_pack);
        int count = names.length;
        int index = 0;
        while (index < count) {
            String name = names[index];
            // getIdentifier returns 0 when no drawable has that name, so such names are skipped;
            // for names a, b, c with b missing, positions 0 and 1 hold a and c.
            if (resources.getIdentifier(name, "drawable", packageName) != 0) {
                int id = resources.getIdentifier(name, "drawable", packageName);
                if (id != 0) {
                    icons.add(Integer.valueOf(id));
                }
            }
            index++;
        }
    }
}
