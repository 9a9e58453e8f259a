package braroza.ultimate.android.l.theme.dialog.theme;

/**
 * Implemented by the activity that hosts AppThemeDialog: stores the picked app theme.
 */
public interface ThemeSelectionListener {

    /**
     * position is the tapped AppThemeDialog list index.
     */
    void saveThemePosition(int position);
}
