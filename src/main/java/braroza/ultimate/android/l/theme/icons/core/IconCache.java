package braroza.ultimate.android.l.theme.icons.core;

import android.content.Context;
import android.content.res.Resources;

import braroza.ultimate.android.l.theme.R;

import java.util.ArrayList;

/**
 * The pack's icons as drawable resource ids boxed as Integers: one list per icon section, the
 * docks, and entries, every section's icons in order. Filled once by load, at application start.
 */
public final class IconCache {

	public static ArrayList firstSectionIcons;
	public static ArrayList secondSectionIcons;
	public static ArrayList thirdSectionIcons;
	public static ArrayList fourthSectionIcons;
	public static ArrayList fifthSectionIcons;
	public static ArrayList sixthSectionIcons;
	public static ArrayList dockIcons;
	/**
	 * Stays null until load has run.
	 */
	public static ArrayList entries;

	public static void load(Context context) {
		Resources resources = context.getResources();
		String packageName = context.getPackageName();
		// Each section keeps the order of its string array.
		firstSectionIcons = resolve(resources, R.array.icons_section1, packageName);
		secondSectionIcons = resolve(resources, R.array.icons_section2, packageName);
		thirdSectionIcons = resolve(resources, R.array.icons_section3, packageName);
		fourthSectionIcons = resolve(resources, R.array.icons_section4, packageName);
		fifthSectionIcons = resolve(resources, R.array.icons_section5, packageName);
		sixthSectionIcons = resolve(resources, R.array.icons_section6, packageName);
		dockIcons = resolve(resources, R.array.dock_pack, packageName);
		// A new list, so later additions leave firstSectionIcons unchanged. An icon listed in two
		// sections appears twice.
		ArrayList all = new ArrayList(firstSectionIcons);
		all.addAll(secondSectionIcons);
		all.addAll(thirdSectionIcons);
		all.addAll(fourthSectionIcons);
		all.addAll(fifthSectionIcons);
		all.addAll(sixthSectionIcons);
		// Assigned last, after every section list is built.
		entries = all;
	}

	/**
	 * The drawable ids of the names in a string array. Names with no matching drawable are
	 * skipped, as DockAdapter does.
	 */
	public static ArrayList resolve(Resources resources, int arrayId, String packageName) {
		ArrayList icons = new ArrayList();
		for (String name : resources.getStringArray(arrayId)) {
			int id = resources.getIdentifier(name, "drawable", packageName);
			// getIdentifier returns 0 for a name with no drawable. An empty array gives an empty
			// list.
			if (id != 0) {
				icons.add(Integer.valueOf(id));
			}
		}
		return icons;
	}
}
