/*
 * Drawer section label of type 0 that is disabled and never shows a title. The adapters read its
 * title field directly.
 */
package braroza.ultimate.android.launcher.theme.fragment.drawer;

public final class SectionMenuItem implements NavMenuItem {
	
	private SectionMenuItem() {};
	private int id;
	String title;

	@Override
	public int getType() {
		return 0;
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
