/*
 * Builds left drawer rows from NavMenuItem entries, choosing the row by getType: 1 gives an icon
 * row with label and drawable, 0 a section label, and 2 a fixed header layout. getItemViewType
 * returns that same type, so the list hands back only recycled rows of the matching kind, and the
 * holder read from a recycled row's tag fits the cast. isEnabled defers to each item, which leaves
 * sections and headers unclickable.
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

public final class LeftMenuAdapter extends ArrayAdapter<NavMenuItem> {
    public Context context;
    private LayoutInflater inflater;

    public LeftMenuAdapter(Context context, NavMenuItem[] objects) {
        super(context, R.layout.activity_drawer_item_left, objects);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public final View getView(int position, View convertView, ViewGroup parent) {

    	// Holders start null. A non-null holder after the inflate branch means the row was just
    	// made; null means it is taken from the recycled row's tag.
    	LeftItemHolder mViewHolder = null;
    	LeftSectionHolder sHolder = null;
    	NavMenuItem item = getItem(position);
    	// Type 1 items must be IconMenuItem, since the cast reads its package-private title and
    	// iconRes.
    	if (item.getType() == 1) {
    		IconMenuItem iItem = (IconMenuItem) item;

    	    // check if it is a recycled view, if not...
    	    if (convertView == null) {

    	    	// Inflate the layout according to the view type
    	        convertView = inflater.inflate(R.layout.activity_drawer_item_left,
                    parent, false);

    	        TextView label = (TextView) convertView
                        .findViewById(R.id.navmenuitem_label);
                ImageView icon = (ImageView) convertView
                        .findViewById(R.id.navmenuitem_icon);

    	        // construct a holder for the cell's views
    	        mViewHolder = new LeftItemHolder();
    	        mViewHolder.label = label;
    	        mViewHolder.icon = icon;

    	        convertView.setTag(mViewHolder);
    	    }

    	    // if it is being recycled, take its holder from the tag
    	    if (mViewHolder == null) {
    	        mViewHolder = (LeftItemHolder) convertView.getTag();
    	    }
    	    
    	    mViewHolder.label.setText(iItem.title);
    	    mViewHolder.icon.setImageResource(iItem.iconRes);
	    }
    	else if (item.getType() == 0) {
    		SectionMenuItem sItem = (SectionMenuItem) item;

    	    // check if it is a recycled view, if not...
    	    if (convertView == null) {
    	        convertView = inflater.inflate(R.layout.activity_drawer_section,
                    parent, false);
    	        TextView label = (TextView) convertView
                           .findViewById(R.id.navmenusection_label);

    	        sHolder = new LeftSectionHolder(this);
    	        sHolder.label = label;
    	        convertView.setTag(sHolder);

    	       }

    	    // if it is being recycled, take its holder from the tag
    	    if (sHolder == null) {
    	    	sHolder = (LeftSectionHolder) convertView.getTag();
    	    }
    	    
    	    sHolder.label.setText(sItem.title);
    	}
    	else if (item.getType() == 2) {
    		// Header rows bind nothing from the item, so a recycled header row is returned as it
    		// is.
    		if (convertView == null)
    			convertView = inflater.inflate(R.layout.activity_drawer_header_left, parent, false);
	   	}
    	else {
    		convertView = null;
    	}
    	return convertView;
    }
    
	/**
	 * Must stay 3 while types are 0, 1 and 2, because a ListView requires each getItemViewType
	 * result to be below this count.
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
