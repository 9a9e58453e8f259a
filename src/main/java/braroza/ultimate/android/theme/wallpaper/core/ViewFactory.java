/*
 * Builds one cell view for WallpaperAdapter, given the recycled view and the adapter's inflater.
 */
package braroza.ultimate.android.theme.wallpaper.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public interface ViewFactory {

    public View createView(int position, View convertview, ViewGroup parent, LayoutInflater inflater);

}
