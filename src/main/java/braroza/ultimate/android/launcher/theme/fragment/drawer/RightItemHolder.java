/*
 * Keeps a right-drawer icon row's label and icon views in its tag.
 */
package braroza.ultimate.android.launcher.theme.fragment.drawer;

import android.widget.ImageView;
import android.widget.TextView;

final class RightItemHolder {
    TextView label;
    ImageView icon;
}
