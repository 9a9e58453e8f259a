/*
 * Plain holder for a two-drawer screen's setup: resource ids, the left and right item arrays, and
 * the adapters that show them.
 */
package braroza.ultimate.android.launcher.theme.fragment.drawer;

import android.widget.BaseAdapter;

public final class DrawerMenuState {
	public int mainLayout;
	public int drawerShadow;
	public NavMenuItem[] leftItems;
	public NavMenuItem[] rightItems;
	public BaseAdapter leftAdapter;
	public BaseAdapter rightAdapter;
	public int drawerOpenDesc;
	public int drawerCloseDesc;
	public int drawerLayoutId;
	public int leftDrawerId;
	public int rightDrawerId;
}
