/*
 * Static picker-mode flag, read by both grid fragments in onActivityCreated.
 */
package braroza.ultimate.android.l.theme.fragment.icons;

public final class IconsFlags {
	
	public static boolean enabled = false;

	public static void enable(){
		enabled = true;
	}
	
}
