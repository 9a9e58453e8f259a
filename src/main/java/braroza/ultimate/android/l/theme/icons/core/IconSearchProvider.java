package braroza.ultimate.android.l.theme.icons.core;

import android.app.SearchManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

/**
 * Icon search suggestions from IconDatabase. A suggestion query (the typed text is the selection
 * argument, see res/xml/searchable.xml) returns the matching rows; a query on a row's own Uri,
 * ICON_URI plus the drawable id, returns that row.
 */
public final class IconSearchProvider extends ContentProvider {

	static final String ICON_URI = "content://braroza.ultimate.android.l.theme.icons/icon/";

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
			String sortOrder) {
		// Builds the table on the first query only.
		new IconDatabase(getContext());
		// Suggestion URIs have search_suggest_query as their first path segment.
		if (SearchManager.SUGGEST_URI_PATH_QUERY.equals(uri.getPathSegments().get(0))) {
			return IconDatabase.searchIcons(selectionArgs[0]);
		}
		// Any other URI must end in a decimal drawable id, or parseInt throws
		// NumberFormatException.
		return IconDatabase.queryIcon(Integer.parseInt(uri.getLastPathSegment()));
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}
}
