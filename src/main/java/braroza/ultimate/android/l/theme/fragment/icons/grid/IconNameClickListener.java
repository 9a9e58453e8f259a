/*
 * Shows a dialog with an icon's name when its cell is tapped outside picker mode, looking the name
 * up by resource id through IconDatabase.
 */
package braroza.ultimate.android.l.theme.fragment.icons.grid;

import android.database.Cursor;
import android.view.View;
import android.widget.Toast;

import braroza.ultimate.android.launcher.theme.dialog.IconDialog;
import braroza.ultimate.android.l.theme.icons.core.IconDatabase;

final class IconNameClickListener implements View.OnClickListener {
	final Integer iconRes;
	final IconsGridFragment host;

	IconNameClickListener(IconsGridFragment iconsFragment, Integer icon) {
		this.host = iconsFragment;
		this.iconRes = icon;
	}

	@Override
	public final void onClick(View v) {
		new IconDatabase(
				this.host.C);
		Cursor query = IconDatabase.queryIcon(this.iconRes.intValue());
		// Any exception while reading the suggest_text_1 column or showing the dialog ends in a
		// short toast instead, and the cursor is closed either way.
		try {
			String iconName = query.getString(query
					.getColumnIndex("suggest_text_1"));
			IconDialog tmpDialog = new IconDialog(this.iconRes.intValue(), iconName);
			tmpDialog.show(this.host.B,
					"Dialog");
		} catch (Exception e) {
			Toast.makeText(this.host.C, "No name for this icon!",
					Toast.LENGTH_SHORT).show();
		} finally {
			query.close();
		}
	}

}
