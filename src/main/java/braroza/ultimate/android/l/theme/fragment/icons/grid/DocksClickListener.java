/*
 * Tap handler for a dock cell: hands the host's C and the stored icon resource id to
 * IconApplier.apply.
 */
package braroza.ultimate.android.l.theme.fragment.icons.grid;

import android.view.View;

import braroza.ultimate.android.l.theme.icons.core.IconApplier;

final class DocksClickListener implements View.OnClickListener {
	final Integer iconRes;
	final DocksFragment host;

	DocksClickListener(DocksFragment iconsFragment, Integer icon) {
		this.host = iconsFragment;
		this.iconRes = icon;
	}

	public final void onClick(View v) {
		IconApplier.apply(host.C, this.iconRes);
	}
}
