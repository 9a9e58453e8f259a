/*
 * A serializable record of one wallpaper's name, author, thumbnail URL and full-size URL.
 */
package braroza.ultimate.android.theme.wallpaper.core;

import java.io.Serializable;

public final class Wallpaper implements Serializable {

	public String name;
    public String thumbUrl;
    public String author;
    public String url;

}
