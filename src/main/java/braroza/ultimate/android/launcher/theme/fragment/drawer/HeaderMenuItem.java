/*
 * Drawer header entry of type 2, built through create, which sets only the title. Its id stays 0,
 * it is disabled, and it never shows a title.
 */
package braroza.ultimate.android.launcher.theme.fragment.drawer;

public final class HeaderMenuItem implements NavMenuItem {
	
	private HeaderMenuItem() {}
	private String title;
	private int id;


	public static HeaderMenuItem create(String title){
		HeaderMenuItem item = new HeaderMenuItem();
		item.title = title;
		return item;
	}

	@Override
	public int getType() {
		return 2;
	}
	
	@Override
	public String getTitle() {
		return this.title;
	}
	
	@Override
	public boolean isEnabled() {
		return false;
	}
	
	@Override
	public int getId() {
		return this.id;
	}
	@Override
	public boolean isShowingTitle() {
		return false;
	}
}
