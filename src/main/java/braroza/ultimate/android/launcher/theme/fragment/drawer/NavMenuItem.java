/*
 * Drawer entry whose getType picks the adapters' row: 0 section, 1 icon, 2 header.
 */
package braroza.ultimate.android.launcher.theme.fragment.drawer;

public interface NavMenuItem {
	public int getType();
	public int getId();
	public String getTitle();
	public boolean isEnabled();
	public boolean isShowingTitle();
}
