/*
 * Holds one static, mutable enabled flag, false until something sets it.
 */
package braroza.ultimate.android.l.theme.fragment.icons;

public final class DocksOptions {
	
	public static boolean enabled = false;
	
}
