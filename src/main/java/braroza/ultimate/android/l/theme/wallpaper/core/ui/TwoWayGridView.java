package braroza.ultimate.android.l.theme.wallpaper.core.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

/**
 * The wallpaper grid. It scrolls vertically, so its columns are set and its rows follow from the
 * items; taps go to a WallpaperView.
 */
public class TwoWayGridView extends GridView {

    public TwoWayGridView(Context context) {
        super(context);
    }

    public TwoWayGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Rows only bind a horizontally scrolling grid; this one scrolls vertically, so nothing changes. */
    public void setNumRows(int rows) {
    }

    /**
     * This overload takes a WallpaperView and passes on only the position, dropping the item view
     * and id. GridView's own overload for plain listeners still works.
     */
    public void setOnItemClickListener(final WallpaperView view) {
        super.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View item, int position, long id) {
                view.onItemClick(position);
            }
        });
    }
}
