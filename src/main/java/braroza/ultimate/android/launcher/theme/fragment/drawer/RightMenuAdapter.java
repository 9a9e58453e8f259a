/*
 * Builds right drawer rows from NavMenuItem entries in the same way as the left adapter, but with
 * the right-hand item and header layouts. getType picks the row: 1 gives an icon row with label
 * and drawable, 0 a section label, and 2 a fixed header. Because getItemViewType returns that same
 * type, recycled rows come back only for entries of the same kind, so the tag holder matches.
 * Clickability follows each item's isEnabled.
 */
package braroza.ultimate.android.launcher.theme.fragment.drawer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import braroza.ultimate.android.l.theme.R;

public final class RightMenuAdapter extends ArrayAdapter<NavMenuItem> {
    private LayoutInflater inflater;

    public RightMenuAdapter(Context context, NavMenuItem[] objects) {
        super(context, R.layout.activity_drawer_item_right, objects);
        this.inflater = LayoutInflater.from(context);
    }

    public final View getView(int position, View convertView, ViewGroup parent) {

    	// A holder is non-null after inflating a new row and null for a recycled one, which then
    	// supplies it through its tag.
    	RightItemHolder mViewHolder = null;
    	RightSectionHolder sHolder = null;
    	NavMenuItem item = getItem(position);
    	
    	if (item.getType() == 1) {
    		// Type 1 entries must be IconMenuItem for this cast.
    		IconMenuItem iItem = (IconMenuItem) item;

    	    if (convertView == null) {

    	        convertView = inflater.inflate(
                      R.layout.activity_drawer_item_right, parent, false);

    	        TextView label = (TextView) convertView
                        .findViewById(R.id.navmenuitem_label);
                ImageView icon = (ImageView) convertView
                        .findViewById(R.id.navmenuitem_icon);

    	        // construct a holder for the cell's views
    	        mViewHolder = new RightItemHolder();
    	        mViewHolder.label = label;
    	        mViewHolder.icon = icon;

    	        convertView.setTag(mViewHolder);
    	    }

    	    // if it is being recycled, take its holder from the tag
    	    if (mViewHolder == null) {
    	        mViewHolder = (RightItemHolder) convertView.getTag();
    	    }
    	    
    	    mViewHolder.label.setText(iItem.title);
    	    mViewHolder.icon.setImageResource(iItem.iconRes);
    	}
    	else if (item.getType() == 0) {
    		// Type 0 entries must be SectionMenuItem for this cast.
    		SectionMenuItem sItem = (SectionMenuItem) item;

    	    if (convertView == null) {
    	        convertView = inflater.inflate(R.layout.activity_drawer_section,
                    parent, false);
    	        TextView label = (TextView) convertView
                           .findViewById(R.id.navmenusection_label);

    	        sHolder = new RightSectionHolder(this);
    	        sHolder.label = label;
    	        convertView.setTag(sHolder);
    	        
    	       }

    	    if (sHolder == null) {
    	    	sHolder = (RightSectionHolder) convertView.getTag();
    	    }
    	    sHolder.label.setText(sItem.title);
    	}
    	else if (item.getType() == 2) {
    		// Headers show the fixed layout only; nothing from the item is bound.
    		if (convertView == null)
    			convertView = inflater.inflate(R.layout.activity_drawer_header_right, parent, false);
    		
    	}
    	else {
    		convertView = null;
    	}
    	return convertView;
    }
    
	/**
	 * Keep this equal to the number of types getItemViewType returns, now 0 to 2, since a ListView
	 * needs each type below this count.
	 */
	@Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public int getItemViewType(int position) {

        NavMenuItem item = this.getItem(position);
    	return item.getType();
    }

    @Override
    public boolean isEnabled(int position) {

        NavMenuItem item = this.getItem(position);
    	return item.isEnabled();
    }
}
