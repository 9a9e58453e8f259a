package braroza.ultimate.android.l.theme.icons.core;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * In-memory SQLite table of the pack's icons (IconCache.entries), one row per drawable, in the
 * column names SearchManager reads from a suggestion cursor. The first instance builds it.
 */
public final class IconDatabase {

	private static SQLiteDatabase database;

	public IconDatabase(Context context) {
		// Built once per process. Later instances return at once.
		if (database != null) {
			return;
		}
		// A null path gives an in-memory database that is lost with the process.
		SQLiteDatabase db = SQLiteDatabase.create(null);
		db.execSQL("CREATE TABLE icons (_id INTEGER PRIMARY KEY, suggest_text_1 TEXT, "
				+ "suggest_icon_1 INTEGER, suggest_intent_data TEXT)");
		Resources resources = context.getResources();
		ContentValues values = new ContentValues();
		// IconCache.load must have run, because entries is null before that.
		for (Object entry : IconCache.entries) {
			Integer id = (Integer) entry;
			// values is reused, and every key is overwritten on each pass.
			values.put("_id", id);
			values.put("suggest_text_1", readableName(resources.getResourceEntryName(id.intValue())));
			values.put("suggest_icon_1", id);
			values.put("suggest_intent_data", IconSearchProvider.ICON_URI + id);
			// An icon listed in two sections keeps its first row.
			db.insertWithOnConflict("icons", null, values, SQLiteDatabase.CONFLICT_IGNORE);
		}
		database = db;
	}

	/**
	 * The icon's row, already moved to; empty when the icon is not in the pack.
	 */
	public static Cursor queryIcon(int iconRes) {
		Cursor cursor = database.query("icons", null, "_id = ?",
				new String[] { String.valueOf(iconRes) }, null, null, null);
		// Left on the row, or past the end when no row matches.
		cursor.moveToFirst();
		return cursor;
	}

	/**
	 * Rows whose name contains text, by name.
	 */
	static Cursor searchIcons(String text) {
		// text is passed as an argument, but % and _ inside it still act as LIKE wildcards.
		return database.query("icons", null, "suggest_text_1 LIKE ?",
				new String[] { "%" + text + "%" }, null, null, "suggest_text_1");
	}

	/**
	 * "ic_google_maps" becomes "Ic Google Maps".
	 */
	private static String readableName(String drawableName) {
		StringBuilder name = new StringBuilder();
		for (String word : drawableName.split("_")) {
			// Doubled or edge underscores make empty words, which are skipped. "_a__b" becomes "A
			// B".
			if (word.length() == 0) {
				continue;
			}
			if (name.length() > 0) {
				name.append(' ');
			}
			name.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
		}
		return name.toString();
	}
}
