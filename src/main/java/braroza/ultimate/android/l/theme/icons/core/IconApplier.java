package braroza.ultimate.android.l.theme.icons.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;

/**
 * Answers a launcher's icon pick: the chosen icon goes back to the caller and the picker closes.
 */
public final class IconApplier {

	/**
	 * context must be the activity the launcher started. The result carries the icon's bitmap as
	 * the "icon" extra; for GET_CONTENT and PICK also the icon's android.resource Uri as its data.
	 */
	public static void apply(Context context, int iconRes) {
		Activity activity = (Activity) context;
		Drawable drawable = activity.getResources().getDrawable(iconRes);
		// Drawables without an intrinsic size report -1. At least 1 px is used so that
		// createBitmap does not throw.
		Bitmap icon = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()),
				Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
		drawable.setBounds(0, 0, icon.getWidth(), icon.getHeight());
		drawable.draw(new Canvas(icon));

		Intent result = new Intent();
		result.putExtra("icon", icon);
		String action = activity.getIntent().getAction();
		if (Intent.ACTION_GET_CONTENT.equals(action) || Intent.ACTION_PICK.equals(action)) {
			result.setData(Uri.parse("android.resource://" + activity.getPackageName() + "/" + iconRes));
		}
		activity.setResult(Activity.RESULT_OK, result);
		// The result set just above goes to the launcher when this activity finishes.
		activity.finish();
	}
}
