/*
 * Keeps an icon row's label and icon views in the row's tag for reuse.
 */
package braroza.ultimate.android.launcher.theme.fragment.drawer;

import android.widget.ImageView;
import android.widget.TextView;

final class LeftItemHolder {
    TextView label;
    ImageView icon;

}
