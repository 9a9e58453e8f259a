/*
 * Shows a two-line row for each setting, taking the first line from firstLines and the second from
 * secondLines at the same index. firstLines is also the list handed to ArrayAdapter, so its length
 * sets the row count.
 */
package braroza.ultimate.android.l.theme.fragment.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import braroza.ultimate.android.l.theme.R;

public final class SettingsListAdapter extends ArrayAdapter {
    private final Context context;
    private final String[] firstLines;
    private final String[] secondLines;

    public SettingsListAdapter(Context context, String[] firstLines,
                               String[] secondLines) {
        super(context, R.layout.fragment_settings_list_item, firstLines);
        this.context = context;
        this.firstLines = firstLines;
        this.secondLines = secondLines;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflates a new row on every call instead of filling convertView. Passing parent with
        // attachToRoot false gives the row the parent's layout params without adding it to the
        // parent.
        View rowView = inflater.inflate(R.layout.fragment_settings_list_item,
                parent, false);
        if (rowView != null) {
            TextView firstLine = (TextView) rowView.findViewById(R.id.firstLine);
            TextView secondLine = (TextView) rowView.findViewById(R.id.secondLine);

            firstLine.setText(firstLines[position]);
            // secondLines must hold at least as many entries as firstLines, or this index throws
            // ArrayIndexOutOfBoundsException.
            secondLine.setText(secondLines[position]);
        }

        return rowView;
    }
}
