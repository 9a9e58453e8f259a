package braroza.ultimate.android.l.theme.dialog.apptheme;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import braroza.ultimate.android.l.theme.R;
import braroza.ultimate.android.l.theme.dialog.theme.ThemeSelectionListener;

/**
 * Single-choice list of the four app themes, in AppThemes' position order, with the saved
 * position ("position" argument) checked. A pick goes to the host's ThemeSelectionListener.
 */
public final class AppThemeDialog extends DialogFragment implements DialogInterface.OnClickListener {

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        // With no arguments or no saved position, the first theme is checked.
        int position = args == null ? 0 : args.getInt("position", 0);
        return new AlertDialog.Builder(C)
                .setTitle("App Theme")
                .setSingleChoiceItems(R.array.app_theme_names, position, this)
                .create();
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The cast fails with ClassCastException if the host does not implement
        // ThemeSelectionListener.
        ThemeSelectionListener host = (ThemeSelectionListener) C;
        dismiss();
        // which is the tapped list position, 0 to 3, in the order of app_theme_names.
        host.saveThemePosition(which);
    }
}
