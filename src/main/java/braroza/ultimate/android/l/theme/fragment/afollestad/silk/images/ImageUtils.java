package braroza.ultimate.android.l.theme.fragment.afollestad.silk.images;

/**
 * Text helpers for image load log lines.
 */
public final class ImageUtils {

	/**
	 * Example: "http://host/a.png" with a fade-in listener gives "a.png (fade in)".
	 */
	public static String describe(String url, ImageLoadListener options) {
		String name = url.substring(url.lastIndexOf('/') + 1);
		return options == null ? name : name + " (fade in)";
	}
}
