package braroza.ultimate.android.launcher.theme.fragment.drawer;

import android.widget.BaseAdapter;

/**
 * Shared state for the two drawer menus; every field is public and nothing here keeps them
 * consistent.
 */
public final class DrawerMenuState {
	public int leftSelection;
	public int rightSelection;
	public MenuItem2[] leftItems;
	public MenuItem2[] rightItems;
	public BaseAdapter leftAdapter;
	public BaseAdapter rightAdapter;
	public int leftCount;
	public int rightCount;
	public int sectionCount;
	public int itemCount;
	public int headerCount;
}
