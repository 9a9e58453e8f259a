package braroza.ultimate.android.l.theme.dialog.task;

import android.content.Context;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import braroza.ultimate.android.l.theme.R;

import java.util.ArrayList;

/**
 * Resolves the changelog icons (drawable names in changelog_icons, missing ones skipped) off the UI
 * thread, then gives the grid an adapter of them. The caller sets context before execute.
 */
public final class IconLoadTask extends AsyncTask<Void, Void, ArrayList<Integer>> {

    public Context context;
    private final GridView grid;

    public IconLoadTask(GridView grid) {
        this.grid = grid;
    }

    @Override
    protected ArrayList<Integer> doInBackground(Void... params) {
        Resources resources = context.getResources();
        ArrayList<Integer> icons = new ArrayList<>();
        for (String name : resources.getStringArray(R.array.changelog_icons)) {
            int id = resources.getIdentifier(name, "drawable", context.getPackageName());
            if (id != 0) {
                icons.add(id);
            }
        }
        return icons;
    }

    @Override
    protected void onPostExecute(final ArrayList<Integer> icons) {
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return icons.size();
            }

            @Override
            public Object getItem(int position) {
                return icons.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View view, ViewGroup parent) {
                ImageView image = (ImageView) view;
                if (image == null) {
                    image = new ImageView(context);
                    image.setAdjustViewBounds(true);
                    image.setLayoutParams(new AbsListView.LayoutParams(-1, -2));
                }
                image.setImageResource(icons.get(position));
                return image;
            }
        });
    }
}
