/*
 * Tap handler for an icon cell in picker mode: passes the host's C and the stored resource id to
 * IconApplier.apply.
 */
package braroza.ultimate.android.l.theme.fragment.icons.grid;

import android.view.View;

import braroza.ultimate.android.l.theme.icons.core.IconApplier;

final class IconClickListener implements View.OnClickListener {
	final Integer iconRes;
	final IconsGridFragment host;

	IconClickListener(IconsGridFragment iconsFragment, Integer icon) {
		this.host = iconsFragment;
		this.iconRes = icon;
	}

	public final void onClick(View v) {
		IconApplier.apply(this.host.C, this.iconRes);
	}
}
