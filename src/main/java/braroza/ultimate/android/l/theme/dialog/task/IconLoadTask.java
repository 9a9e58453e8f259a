/*
 * Runs IconCache.resolve in the background using the caller's context, then on the UI thread wraps
 * the returned drawable ids in an IconsGridAdapter and sets it on the grid fixed at construction.
 * The adapter's callback builds or reuses ImageViews, and it reads context again while cells are
 * drawn, so context must stay set after the task finishes.
 */
package braroza.ultimate.android.l.theme.dialog.task;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ImageView;

import braroza.ultimate.android.l.theme.R;
import braroza.ultimate.android.l.theme.fragment.icons.grid.adapter.IconsGridAdapter;
import braroza.ultimate.android.l.theme.fragment.icons.grid.adapter.IconsGridCallback;
import braroza.ultimate.android.l.theme.icons.core.IconCache;

import java.util.ArrayList;

/**
 * Resolves the changelog icons (drawable names in changelog_icons, missing ones skipped) off the UI
 * thread, then gives the grid an adapter of them. The caller sets context before execute.
 */
public final class IconLoadTask extends AsyncTask<Void, Void, ArrayList> {

    /**
     * The constructor leaves this unset, so it must be assigned before execute or doInBackground
     * fails on null.
     */
    public Context context;
    private final GridView grid;

    public IconLoadTask(GridView grid) {
        this.grid = grid;
    }

    @Override
    protected ArrayList doInBackground(Void... params) {
        return IconCache.resolve(context.getResources(), R.array.changelog_icons, context.getPackageName());
    }

    @Override
    protected void onPostExecute(final ArrayList icons) {
        grid.setAdapter(new IconsGridAdapter(new IconsGridCallback() {
            @Override
            public View getIconView(int position, View view) {
                ImageView image = (ImageView) view;
                if (image == null) {
                    // When there is no recycled cell, a new ImageView is made that fills the
                    // column width, and setAdjustViewBounds lets its height follow the drawable's
                    // aspect ratio.
                    image = new ImageView(context);
                    image.setAdjustViewBounds(true);
                    image.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                            AbsListView.LayoutParams.WRAP_CONTENT));
                }
                // resolve only ever adds boxed Integer ids, so this cast holds for every position.
                image.setImageResource((Integer) icons.get(position));
                return image;
            }
        }, context, icons));
    }
}
