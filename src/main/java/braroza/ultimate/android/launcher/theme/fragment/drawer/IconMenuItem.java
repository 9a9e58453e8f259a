/*
 * Clickable drawer entry of type 1 with an id, a title and a drawable. create looks the drawable
 * up by name in the app's package, so for icon "ic_menu" it yields that drawable's id, or 0 when
 * no drawable has that name. create also sets showTitle to true.
 */
package braroza.ultimate.android.launcher.theme.fragment.drawer;

import android.content.Context;

public final class IconMenuItem implements NavMenuItem {
	
	private IconMenuItem() {};
	private int id;
	String title;
	int iconRes;
	private boolean showTitle;
	
	public static IconMenuItem create(int id, String title, String icon, Context context) {
		IconMenuItem item = new IconMenuItem();
		item.id = id;
		item.title = title;
		item.iconRes = context.getResources().getIdentifier(icon, "drawable",
				context.getPackageName());
		item.showTitle = true;
		return item;
	}

	@Override
	public int getType() {
		return 1;
	}
	@Override
	public int getId() {
		return this.id;
	}
	@Override
	public String getTitle() {
		return title;
	}

	@Override
	public boolean isEnabled() {
		return true;
	}

	@Override
	public boolean isShowingTitle() {
		return this.showTitle;
	}

}
