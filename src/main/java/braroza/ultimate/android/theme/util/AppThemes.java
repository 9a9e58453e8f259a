/*
 * Turns the theme position saved in the app_theme preferences into an Activity style, a
 * ThemeRestarter index and the names of the light or dark slide-menu icons, all kept in static
 * fields for later reads. Positions 0 and 2 take the light icon names, and 1 and 3 the dark ones.
 * getThemeColor reads the same preference on its own to pick a text color.
 */
package braroza.ultimate.android.theme.util;

import android.content.Context;
import android.content.SharedPreferences;

import braroza.ultimate.android.l.theme.R;

/**
 * Static Class To Manage App Theme
 * 
 * 
 */
public final class AppThemes {

	// -------------------------------VARIABLES--------------------------------//

	public static int themePosition;

	/**
	 * These are icon resource names, not resource ids. Only applyTheme sets them, and they stay
	 * null until a position from 0 to 3 has been applied.
	 */
	public static String contactIcon;
	public static String iconsIcon;
	public static String requestIcon;
	public static String wallpaperIcon;
	public static String applyIcon;
	public static String homeIcon;
	public static String aboutIcon;
	public static String helpIcon;
	public static String rateIcon;
	public static String commentsIcon;
	public static String settingsIcon;
	public static String moreIcon;

	// -------------------------------VARIABLES--------------------------------//

	// -------------------------------GET THEME POSITION--------------------------
	// ----//
	public static int loadThemePosition(Context context) {
		// This is a private preferences file, so whatever saves the chosen theme must write the
		// same file and the position key.
		SharedPreferences appTheme = context.getSharedPreferences("app_theme",
				Context.MODE_PRIVATE);
		// A missing key yields 0, so a fresh install starts on the first theme branch below.
		return appTheme.getInt("position", 0);
	}

	// -------------------------------GET THEME POSITION--------------------------
	// ----//

	// -------------------------------APPLY THEME--------------------------------//
	public static void applyTheme(Context context) {
		// Each position matches one of the four blocks below. Any other value changes neither the
		// style nor the icon fields, which keep what an earlier call set.
		themePosition = loadThemePosition(context);

		// TRANSPARENT STARTED THEME
		if (themePosition == 0) {
			// setTheme affects only views inflated afterwards, so this has to run before the
			// activity sets its content.
			context.setTheme(R.style.AppThemeTrans_ExtendedActionBar);
			ThemeRestarter.themeIndex = 0;
			contactIcon = "app_ic_slide_contact_light";
			iconsIcon = "app_ic_slide_icons_light";
			requestIcon = "app_ic_slide_request_light";
			wallpaperIcon = "app_ic_slide_wallpaper_light";
			applyIcon = "app_ic_slide_apply_light";
			homeIcon = "app_ic_slide_home_light";
			aboutIcon = "app_ic_slide_about_light";
			helpIcon = "app_ic_slide_help_light";
			rateIcon = "app_ic_slide_rate_light";
			commentsIcon = "app_ic_slide_comments_light";
			settingsIcon = "app_ic_slide_settings_light";
			moreIcon = "app_ic_slide_more_light";
		}

		// TRANSPARENT DARK THEME
		if (themePosition == 1) {
			context.setTheme(R.style.AppThemeTransDark_ExtendedActionBar);
			ThemeRestarter.themeIndex = 1;
			contactIcon = "app_ic_slide_contact_dark";
			iconsIcon = "app_ic_slide_icons_dark";
			requestIcon = "app_ic_slide_request_dark";
			wallpaperIcon = "app_ic_slide_wallpaper_dark";
			applyIcon = "app_ic_slide_apply_dark";
			homeIcon = "app_ic_slide_home_dark";
			aboutIcon = "app_ic_slide_about_dark";
			helpIcon = "app_ic_slide_help_dark";
			rateIcon = "app_ic_slide_rate_dark";
			commentsIcon = "app_ic_slide_comments_dark";
			settingsIcon = "app_ic_slide_settings_dark";
			moreIcon = "app_ic_slide_more_dark";
		}

		// LIGHT THEME CASE 1
		if (themePosition == 2) {
			context.setTheme(R.style.AppTheme_Light);
			// Positions 2 and 3 map to theme indexes 3 and 2, swapped, while positions 0 and 1
			// keep their own number.
			ThemeRestarter.themeIndex = 3;
			contactIcon = "app_ic_slide_contact_light";
			iconsIcon = "app_ic_slide_icons_light";
			requestIcon = "app_ic_slide_request_light";
			wallpaperIcon = "app_ic_slide_wallpaper_light";
			applyIcon = "app_ic_slide_apply_light";
			homeIcon = "app_ic_slide_home_light";
			aboutIcon = "app_ic_slide_about_light";
			helpIcon = "app_ic_slide_help_light";
			rateIcon = "app_ic_slide_rate_light";
			commentsIcon = "app_ic_slide_comments_light";
			settingsIcon = "app_ic_slide_settings_light";
			moreIcon = "app_ic_slide_more_light";
		}

		// DARK THEME
		if (themePosition == 3) {
			context.setTheme(R.style.AppTheme);
			ThemeRestarter.themeIndex = 2;
			contactIcon = "app_ic_slide_contact_dark";
			iconsIcon = "app_ic_slide_icons_dark";
			requestIcon = "app_ic_slide_request_dark";
			wallpaperIcon = "app_ic_slide_wallpaper_dark";
			applyIcon = "app_ic_slide_apply_dark";
			homeIcon = "app_ic_slide_home_dark";
			aboutIcon = "app_ic_slide_about_dark";
			helpIcon = "app_ic_slide_help_dark";
			rateIcon = "app_ic_slide_rate_dark";
			commentsIcon = "app_ic_slide_comments_dark";
			settingsIcon = "app_ic_slide_settings_dark";
			moreIcon = "app_ic_slide_more_dark";
		}
	}

	// -------------------------------APPLY THEME--------------------------------//

	public static int getThemeColor(Context context) {
		// This also refreshes the shared themePosition field as a side effect.
		themePosition = loadThemePosition(context);
		int color;
		switch (themePosition) {
		// LIGHT THEME
		case 2:
			// Only the light theme at position 2 gets black. Every other position, including
			// unknown ones through the default, gets white.
			color = context.getResources().getColor(R.color.black);
			break;
		// DARK THEME
		case 3:
			color = context.getResources().getColor(R.color.white);
			break;
		// LIGHT TRANSPARENT THEME
		case 0:
			color = context.getResources().getColor(R.color.white);
			break;
		// DARK TRANSPARENT THEME
		case 1:
			color = context.getResources().getColor(R.color.white);
			break;
		default:
			color = context.getResources().getColor(R.color.white);
		}

		return color;
	}
}
