package braroza.ultimate.android.launcher.theme.fragment.drawer;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.AdapterView;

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
		// the same order as menuState.rightItems.
		MenuItem2 selectedItem = host.menuState.rightItems[position];
		host.selectItem(selectedItem.getId());

		// Marks the clicked row in both lists, then clears the first eight rows of menuList, which
		// also clears the row just checked there if its position is 0 to 7.
		host.leftDrawerList.setItemChecked(position, true);
		host.menuList.setItemChecked(position, true);
		host.menuList.setItemChecked(0, false);
		host.menuList.setItemChecked(1, false);
		host.menuList.setItemChecked(2, false);
		host.menuList.setItemChecked(3, false);
		host.menuList.setItemChecked(4, false);
		host.menuList.setItemChecked(5, false);
		host.menuList.setItemChecked(6, false);
		host.menuList.setItemChecked(7, false);
		if (selectedItem.isShowingTitle()) {
			host.setTitle(selectedItem.getTitle());
		}
		if (DrawerLayout.g(host.leftDrawerList)) {
			host.drawerLayout.f(host.leftDrawerList);
		}

	}

}
