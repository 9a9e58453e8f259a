/*
 * Parses the raw appfilter XML resource into a shared static list of "package/activity" strings.
 * AppLoader builds the same string for each launcher activity and skips any app already listed, so
 * loadAppFilter has to run first. Each call appends, so entries from earlier calls stay.
 */
package braroza.ultimate.android.theme.util;

import android.content.Context;

import braroza.ultimate.android.l.theme.R;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Static Class To Load The Application Filter List; Launchable Apps Found In
 * This List Are Left Out Of The Requested Apps List
 * 
 * 
 */
public final class AppFilter {

	// -----------------------------VARIABLES-----------------------------//

	public static ArrayList appFilterList = new ArrayList();

	// -----------------------------VARIABLES-----------------------------//

	public static void loadAppFilter(Context context) {
		// A parse or read error ends the loop but keeps the entries already added.
		try {
			XmlPullParser xpp = XmlPullParserFactory.newInstance()
					.newPullParser();
			xpp.setInput(context.getResources().openRawResource(
					R.raw.appfilter), null);
			int eventType = xpp.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				String tag = xpp.getName();
				switch (eventType) {
				case XmlPullParser.END_TAG:
					if (tag.equals("item")) {

						try {
							// If an item's component has no slash, index 1 throws, and the catch
							// below skips just that item.
							String rawActivity = xpp.getAttributeValue(null,
									"component").split("/")[1];
							// The activity is the text after the slash minus its last character.
							String activity = rawActivity.substring(0,
									rawActivity.length() - 1);

							String rawPackage = xpp.getAttributeValue(null,
									"component").split("/")[0];
							// The package is the text before the slash minus its first 14
							// characters.
							String packageName = rawPackage.substring(14,
									rawPackage.length());

							appFilterList.add(packageName + "/" + activity);

						} catch (ArrayIndexOutOfBoundsException aioobe) {
						}
					}
					break;
				}
				eventType = xpp.next();
			}
		} catch (XmlPullParserException xppe) {
		} catch (IOException ioe) {
		}
	}

	/**
	 * 
	 * @return App Filter List
	 */
	public static ArrayList getAppFilter() {
		return appFilterList;
	}
}
