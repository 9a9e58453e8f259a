/*
 * Turns the manifest JSON into Category objects. The wallpapers object holds a category array,
 * each category holds a name and a wallpaper array, and each wallpaper holds a name, author,
 * thumbUrl and url. An exception reaching parseManifest's catch makes it return null.
 */
package braroza.ultimate.android.theme.wallpaper.core;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class WallpaperParser {

	public static ArrayList parseManifest(JSONObject manifest) {
		try {
			ArrayList categories = new ArrayList();
			JSONObject listings = manifest == null ? null : manifest.isNull("wallpapers") ? null : manifest.getJSONObject("wallpapers");
			JSONArray cats = getArrayOrNull(listings, "category");
			// isNull is true for a missing key as well as for a JSON null. An absent wallpapers
			// object or category array therefore leaves cats null, and the throw from
			// cats.length() becomes a null result.
			for (int i = 0; i < cats.length(); i++) {
				JSONObject category = getObjectOrNull(cats, i);
				categories.add(parseCategory(category));
			}
			// An All category is put first only when there are at least two categories. For
			// example, categories of 2 and 3 wallpapers give three entries, with All holding 5.
			if (categories.size() > 1) {
				Category all = new Category();
				all.name = "All";
				all.wallpapers = new ArrayList();
				for (int i = 0; i < categories.size(); i++) {
						Category cat = (Category) categories.get(i);
						all.wallpapers.addAll(cat.wallpapers);
				}
				categories.add(0, all);
			}
			return categories;
		} catch (Exception e) {
			return null;
		}
	}

	private static Category parseCategory(JSONObject data) {
		try {
			Category category = new Category();
			category.wallpapers = new ArrayList();
			// A missing name or a missing wallpaper array still yields a category, with a null
			// name or an empty list.
			category.name = getStringOrNull(data, "name");
			JSONArray wallpapers = getArrayOrNull(data, "wallpaper");
				if (wallpapers != null) {
					for (int i = 0; i < wallpapers.length(); i++) {
							// A null entry still adds a Wallpaper, with every field null.
							JSONObject wallpaperData = getObjectOrNull(wallpapers, i);
							Wallpaper wallpaper = new Wallpaper();
							wallpaper.name = getStringOrNull(wallpaperData, "name");
							wallpaper.author = getStringOrNull(wallpaperData, "author");
							wallpaper.thumbUrl = getStringOrNull(wallpaperData, "thumbUrl");
							wallpaper.url = getStringOrNull(wallpaperData, "url");
							category.wallpapers.add(wallpaper);
					}
				}
			return category;
		} catch (Exception e) {
			return null;
		}
	}

	// ---UTILITIES--//

	private static String getStringOrNull(JSONObject jsonObject, String key) throws JSONException {
		return jsonObject == null ? null : jsonObject.isNull(key) ? null : jsonObject.getString(key);
	}

	private static JSONObject getObjectOrNull(JSONArray jsonArray, int index) throws JSONException {
		return jsonArray == null ? null : jsonArray.isNull(index) ? null : jsonArray.getJSONObject(index);
	}

	private static JSONArray getArrayOrNull(JSONObject jsonObject, String key) throws JSONException {
		return jsonObject == null ? null : jsonObject.isNull(key) ? null : jsonObject.getJSONArray(key);
	}

}
