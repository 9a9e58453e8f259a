package braroza.ultimate.android.launcher.theme.fragment.drawer;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.AdapterView;

/**
 * Click handler for the right drawer list.
 */
final class DrawerItemClickListener implements
		AdapterView.OnItemClickListener {
	
	DrawerItemClickListener(BaseDrawerActivity baseDrawerActivity) {
		this.host = baseDrawerActivity;
	}

	final BaseDrawerActivity host;

	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long id) {

		// The click position indexes rightItems, so the list clicked must show the same items in
		// the same order as navConfig.rightItems.
		NavMenuItem selectedItem = host.navConfig.rightItems[position];
		host.selectItem(selectedItem.getId());

		// Marks the clicked row, then clears the left list's first eight rows.
		host.rightDrawerList.setItemChecked(position, true);
		host.leftDrawerList.setItemChecked(0, false);
		host.leftDrawerList.setItemChecked(1, false);
		host.leftDrawerList.setItemChecked(2, false);
		host.leftDrawerList.setItemChecked(3, false);
		host.leftDrawerList.setItemChecked(4, false);
		host.leftDrawerList.setItemChecked(5, false);
		host.leftDrawerList.setItemChecked(6, false);
		host.leftDrawerList.setItemChecked(7, false);
		if (selectedItem.isShowingTitle()) {
			host.setTitle(selectedItem.getTitle());
		}
		if (DrawerLayout.isDrawerVisible(host.rightDrawerList)) {
			host.drawerLayout.closeDrawer(host.rightDrawerList);
		}

	}

}
