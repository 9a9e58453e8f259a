/*
 * Click handler for the left drawer. It looks up the clicked NavMenuItem by position and calls
 * selectItem with its id. It then checks that row, unchecks the right drawer's first eight rows,
 * sets the title if the item shows one, and closes the left drawer.
 */
package braroza.ultimate.android.launcher.theme.fragment.drawer;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.AdapterView;

final class LeftDrawerItemClickListener implements AdapterView.OnItemClickListener {
    final BaseDrawerActivity activity;

    LeftDrawerItemClickListener(BaseDrawerActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes leftItems directly, so leftItems must match the adapter's order and
        // length.
        NavMenuItem menuItem = this.activity.navConfig.leftItems[position];

        this.activity.selectItem(menuItem.getId());
        this.activity.leftDrawerList.setItemChecked(position, true);
        // Rows 0 to 7 are unchecked, so only the left selection stays checked.
        this.activity.rightDrawerList.setItemChecked(0, false);
        this.activity.rightDrawerList.setItemChecked(1, false);
        this.activity.rightDrawerList.setItemChecked(2, false);
        this.activity.rightDrawerList.setItemChecked(3, false);
        this.activity.rightDrawerList.setItemChecked(4, false);
        this.activity.rightDrawerList.setItemChecked(5, false);
        this.activity.rightDrawerList.setItemChecked(6, false);
        this.activity.rightDrawerList.setItemChecked(7, false);

        if (menuItem.isShowingTitle()) {
            this.activity.setTitle(menuItem.getTitle());
        }
        // close
        if (DrawerLayout.isDrawerVisible(this.activity.leftDrawerList)) {

            this.activity.drawerLayout.closeDrawer(this.activity.leftDrawerList);

        }
    }
}
