/*
 * Maps a tapped card position to one of sixteen static apply methods on LauncherThemeFragment,
 * passing the fragment this listener was built with.
 */
package braroza.ultimate.android.launcher.theme.fragment;

import braroza.ultimate.android.l.theme.fragment.afollestad.cardsui.CardClickListener;

final class ThemeCardClickListener implements CardClickListener {

	final LauncherThemeFragment parent;

	ThemeCardClickListener(LauncherThemeFragment fragment) {		
		parent= fragment;
	}

	/**
	 * Positions 0 to 15 each call exactly one method, in alphabetical order of the method names;
	 * any other position, including a negative one, does nothing. A tap on card 12, for example,
	 * calls applyNova.
	 */
	@Override
	public final void onCardClick(int pos) {
		if(pos == 0)
			LauncherThemeFragment.applyActionLauncher(parent);
		if(pos == 1)
			LauncherThemeFragment.applyAdw(parent);
		if(pos == 2)
			LauncherThemeFragment.applyAdwEx(parent);
		if(pos == 3)
			LauncherThemeFragment.applyApex(parent);
		if(pos == 4)
			LauncherThemeFragment.applyAtom(parent);
		if(pos == 5)
			LauncherThemeFragment.applyAviate(parent);
		if(pos == 6)
			LauncherThemeFragment.applyGo(parent);
		if(pos == 7)
			LauncherThemeFragment.applyInspire(parent);
		if(pos == 8)
			LauncherThemeFragment.applyKk(parent);
		if(pos == 9)
			LauncherThemeFragment.applyLucid(parent);
		if(pos == 10)
			LauncherThemeFragment.applyNext(parent);
		if(pos == 11)
			LauncherThemeFragment.applyNine(parent);
		if(pos == 12)
			LauncherThemeFragment.applyNova(parent);
		if(pos == 13)
			LauncherThemeFragment.applySmart(parent);
		if(pos == 14)
			LauncherThemeFragment.applySolo(parent);
		if(pos == 15)
			LauncherThemeFragment.applyTsf(parent);
	}

}
