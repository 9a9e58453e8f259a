package braroza.ultimate.android.launcher.theme.fragment;

import braroza.ultimate.android.l.theme.fragment.afollestad.cardsui.i;

/**
 * Maps a card position to one LauncherThemeFragment action for positions 0 to 15. Any other
 * position does nothing.
 */
final class ThemeCardClickListener implements i {

	final LauncherThemeFragment parent;

	ThemeCardClickListener(LauncherThemeFragment fragment) {		
		parent= fragment;
	}

	@Override
	public final void a(int pos) {
		if(pos == 0)
			parent.dock_option();
		if(pos == 1)
			parent.themesettings_option();
		if(pos == 2)
			parent.folder_icon_option();
		if(pos == 3)
			parent.dockbar_icon_option();
		if(pos == 4)
			parent.ANDROID14HOLO();
		if(pos == 5)
			parent.DEFAULT_DOCKBAR_OPTION();
		if(pos == 6)
			parent.GET_EXTENDED_DOCKBAR();
		if(pos == 7)
			parent.DISABLE_GREY_BACKGROUND();
		if(pos == 8)
			parent.LAUNCHER_SETTINGS();
		if(pos == 9)
			parent.PORTRAIT_APP_OPTIONS();
		if(pos == 10)
			parent.RELOAD_OPTION();
		if(pos == 11)
			parent.SHOW_APP_ICONS();
		if(pos == 12)
			parent.LAND_APP_OPTIONS();
		if(pos == 13)
			parent.DELETE_CACHE();
		if(pos == 14)
			parent.SET_HOMESCREEN();
		if(pos == 15)
			parent.SET_HOMESCREEN2();
	}

}
