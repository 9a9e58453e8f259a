/*
 * Sets the one header_card1 TextView of a launcher card to the display name resource for the
 * launcher key given at construction. The same fifteen case-insensitive keys used by
 * LauncherExpandCard select the resource, so a new key needs a block in both classes to get both a
 * title and instructions. Each test is a separate if that also checks the view for null. Since the
 * literals differ, at most one setText runs. An unknown key leaves the layout's own header text in
 * place.
 */
package braroza.ultimate.android.l.theme.fragment.adapters.cards;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import braroza.ultimate.android.l.theme.R;

import it.gmariotti.cardslib.library.internal.CardHeader;

public final class LauncherHeaderCard extends CardHeader {
    /**
     * Compared with equalsIgnoreCase against each literal below. A null name throws
     * NullPointerException at the first test when convertView is non-null.
     */
    String launcherName;

    public LauncherHeaderCard(Context context, String name) {
        super(context);
        this.launcherName = name;
    }

    @Override
    public void setupInnerViewElements(ViewGroup parent, View convertView) {
        // A null convertView skips the lookup and all fifteen tests.
        if (convertView != null) {
            // If the layout lacks header_card1, this is null. Each condition below still runs its
            // key comparison first, then fails on the null check, so nothing is written.
            TextView header_card = (TextView) convertView.findViewById(R.id.header_card1);
            if (launcherName.equalsIgnoreCase("adw") && header_card != null) {
                header_card.setText(k().getString(R.string.launcher_adw));
            }

            if (launcherName.equalsIgnoreCase("apex") && header_card != null) {
                header_card.setText(k().getString(R.string.launcher_apex));
            }

            if (launcherName.equalsIgnoreCase("go") && header_card != null) {
                header_card.setText(k().getString(R.string.launcher_go));
            }

            if (launcherName.equalsIgnoreCase("nova") && header_card != null) {
                header_card.setText(k().getString(R.string.launcher_nova));
            }

            if (launcherName.equalsIgnoreCase("action") && header_card != null) {
                header_card.setText(k().getString(R.string.launcher_action));
            }

            if (launcherName.equalsIgnoreCase("tsf") && header_card != null) {
                header_card.setText(k().getString(R.string.launcher_tsf));
            }

            if (launcherName.equalsIgnoreCase("next") && header_card != null) {
                header_card.setText(k().getString(R.string.launcher_next));
            }

            if (launcherName.equalsIgnoreCase("smart") && header_card != null) {
                header_card.setText(k().getString(R.string.launcher_smart));
            }

            if (launcherName.equalsIgnoreCase("atom") && header_card != null) {
                header_card.setText(k().getString(R.string.launcher_atom));
            }

            if (launcherName.equalsIgnoreCase("aviate") && header_card != null) {
                header_card.setText(k().getString(R.string.launcher_aviate));
            }

            if (launcherName.equalsIgnoreCase("solo") && header_card != null) {
                header_card.setText(k().getString(R.string.launcher_solo));
            }

            if (launcherName.equalsIgnoreCase("inspire") && header_card != null) {
                header_card.setText(k().getString(R.string.launcher_inspire));
            }

            // The key must be the full literal "kklauncher", the same one the expand card uses.
            if (launcherName.equalsIgnoreCase("kklauncher") && header_card != null) {
                header_card.setText(k().getString(R.string.launcher_kklauncher));
            }

            // Key "ninelauncher" reads the resource named launcher_nine.
            if (launcherName.equalsIgnoreCase("ninelauncher") && header_card != null) {
                header_card.setText(k().getString(R.string.launcher_nine));
            }

            if (launcherName.equalsIgnoreCase("lucid") && header_card != null) {
                header_card.setText(k().getString(R.string.launcher_lucid));
            }
        }
    }
}
