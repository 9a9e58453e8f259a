/*
 * A serializable pair of a category name and its list of wallpapers.
 */
package braroza.ultimate.android.theme.wallpaper.core;

import java.io.Serializable;
import java.util.ArrayList;

public final class Category implements Serializable {

	public String name;
    public ArrayList wallpapers;

}
