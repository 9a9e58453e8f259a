/*
 * Maps the current configuration to a screen size label and the display density to a density
 * bucket name, both as plain strings.
 */
package braroza.ultimate.android.theme.util;

import android.content.Context;
import android.content.res.Configuration;

/**
 * Static Class To Manage Screen Sizes And Densities
 * 
 * 
 */
public final class ScreenUtils {

	// ------------------------SCREEN SIZES-------------------------//

	public static String getScreenSizeName(Context context) {
		String name;
		// Masking keeps only the size bits of screenLayout, and a value matching none of the four
		// sizes gives undefined.
		switch (context.getResources().getConfiguration().screenLayout
				& Configuration.SCREENLAYOUT_SIZE_MASK) {
		case Configuration.SCREENLAYOUT_SIZE_SMALL:
			name = "small";
			break;
		case Configuration.SCREENLAYOUT_SIZE_LARGE:
			name = "large";
			break;
		case Configuration.SCREENLAYOUT_SIZE_XLARGE:
			name = "xlarge";
			break;
		case Configuration.SCREENLAYOUT_SIZE_NORMAL:
			name = "normal";
			break;
		default:
			name = "undefined";
		}
		return name;
	}

	// ------------------------SCREEN SIZES-------------------------//

	// ------------------------SCREEN DENSITY-------------------------//

	public static String getDensityName(Context context) {
		float density = context.getResources().getDisplayMetrics().density;
		// The checks run from high to low, so the first threshold met wins. For example, 2.625
		// fails 3.0 and passes 2.0, giving xhdpi, while 0.75 falls through to ldpi.
		if (density >= 4.0) {
			return "xxxhdpi";
		}
		if (density >= 3.0) {
			return "xxhdpi";
		}
		if (density >= 2.0) {
			return "xhdpi";
		}
		if (density >= 1.5) {
			return "hdpi";
		}
		if (density >= 1.0) {
			return "mdpi";
		}
		return "ldpi";
	}

	// ------------------------SCREEN DENSITY-------------------------//
}
