/*
 * Fills the expanded area of a launcher card with up to ten lines of setup text, chosen by the
 * launcher key given at construction. The key is compared case-insensitively against fifteen
 * literals, each in its own if block; because the literals all differ, at most one block runs.
 * Every block writes the same shared strings into slots 1, 2, 4, 5, 6 and 8 and varies only slots
 * 3, 7, 9 and 10. Slot 10 either gets a note or is made invisible. A key that matches none of the
 * literals leaves all ten views as the layout supplied them.
 */
package braroza.ultimate.android.l.theme.fragment.adapters.cards;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import braroza.ultimate.android.l.theme.R;

import it.gmariotti.cardslib.library.internal.CardExpand;

public final class LauncherExpandCard extends CardExpand {

    /**
     * Matched with equalsIgnoreCase, so "ADW" and "adw" select the same block. A null name throws
     * NullPointerException at the first comparison whenever card is non-null.
     */
    String launcherName;

    public LauncherExpandCard(Context context, String name) {
        super(context);
        this.launcherName = name;
    }

    /**
     * Writes text into the ten expand_text views found inside card. The parent argument is never
     * read.
     */
    @Override
    public void setupInnerViewElements(ViewGroup parent, View card) {
        // A null card skips every lookup and every key comparison.
        if (card != null) {
            // All ten views are looked up before any key is tested. An id missing from the
            // inflated layout yields null, and each write below checks for null, so a layout with
            // fewer views just drops the missing lines.
            TextView expand_text1 = (TextView) card
                    .findViewById(R.id.expand_text1);
            TextView expand_text2 = (TextView) card
                    .findViewById(R.id.expand_text2);
            TextView expand_text3 = (TextView) card
                    .findViewById(R.id.expand_text3);
            TextView expand_text4 = (TextView) card
                    .findViewById(R.id.expand_text4);
            TextView expand_text5 = (TextView) card
                    .findViewById(R.id.expand_text5);
            TextView expand_text6 = (TextView) card
                    .findViewById(R.id.expand_text6);
            TextView expand_text7 = (TextView) card
                    .findViewById(R.id.expand_text7);
            TextView expand_text8 = (TextView) card
                    .findViewById(R.id.expand_text8);
            TextView expand_text9 = (TextView) card
                    .findViewById(R.id.expand_text9);
            TextView expand_text10 = (TextView) card
                    .findViewById(R.id.expand_text10);
            // Adw Launcher Section
            if (launcherName.equalsIgnoreCase("adw")) {
                // Key "adw": slots 3, 7 and 9 take useadw_dock, useadw_folder and useadw_icons,
                // and slot 10 shows useadw_icons_note, so all ten lines carry text. Every text
                // here and in the later blocks comes from a string resource through k().getString.
                if (expand_text1 != null) {
                    // Slot 1 holds R.string.use in every one of the fifteen blocks.
                    expand_text1.setText(k().getString(R.string.use));
                }
                if (expand_text2 != null) {
                    // Slots 2, 4, 6 and 8 hold use_change_dock, use_change_wallpaper,
                    // use_change_folder and use_change_icons in every block. Editing one of these
                    // resources changes the card for every launcher key at once.
                    expand_text2.setText(k().getString(
                            R.string.use_change_dock));
                }
                if (expand_text3 != null) {
                    expand_text3.setText(k().getString(R.string.useadw_dock));
                }
                if (expand_text4 != null) {
                    expand_text4.setText(k().getString(
                            R.string.use_change_wallpaper));
                }
                if (expand_text5 != null) {
                    // Slot 5 is use_change_wallpaper2 in every block; only slots 3, 7, 9 and 10
                    // differ between launchers.
                    expand_text5.setText(k().getString(
                            R.string.use_change_wallpaper2));
                }
                if (expand_text6 != null) {
                    expand_text6.setText(k().getString(
                            R.string.use_change_folder));
                }
                if (expand_text7 != null) {
                    expand_text7.setText(k().getString(R.string.useadw_folder));
                }
                if (expand_text8 != null) {
                    expand_text8.setText(k().getString(
                            R.string.use_change_icons));
                }
                if (expand_text9 != null) {
                    expand_text9.setText(k().getString(R.string.useadw_icons));
                }
                if (expand_text10 != null) {
                    // Slot 10 carries a note only for the adw, action, next and inspire keys; the
                    // other eleven blocks hide it.
                    expand_text10.setText(k().getString(R.string.useadw_icons_note));
                }
            }
            // Apex Launcher Section
            if (launcherName.equalsIgnoreCase("apex")) {
                // Key "apex": slots 3, 7 and 9 get useapex_dock, useapex_folder and useapex_icons,
                // and slot 10 is hidden.
                if (expand_text1 != null) {
                    expand_text1.setText(k().getString(R.string.use));
                }
                if (expand_text2 != null) {
                    expand_text2.setText(k().getString(
                            R.string.use_change_dock));
                }
                if (expand_text3 != null) {
                    expand_text3.setText(k().getString(R.string.useapex_dock));
                }
                if (expand_text4 != null) {
                    expand_text4.setText(k().getString(
                            R.string.use_change_wallpaper));
                }
                if (expand_text5 != null) {
                    expand_text5.setText(k().getString(
                            R.string.use_change_wallpaper2));
                }
                if (expand_text6 != null) {
                    expand_text6.setText(k().getString(
                            R.string.use_change_folder));
                }
                if (expand_text7 != null) {
                    expand_text7.setText(k().getString(R.string.useapex_folder));
                }
                if (expand_text8 != null) {
                    expand_text8.setText(k().getString(
                            R.string.use_change_icons));
                }
                if (expand_text9 != null) {
                    expand_text9.setText(k().getString(R.string.useapex_icons));
                }
                if (expand_text10 != null) {
                    // INVISIBLE, unlike GONE, keeps the view's space in the layout instead of
                    // collapsing it.
                    expand_text10.setVisibility(View.INVISIBLE);
                }
            }
            // Go Launcher Section
            if (launcherName.equalsIgnoreCase("go")) {
                // Key "go": slot 3 gets its own usego_dock, but slot 7 uses the shared
                // use_change_na. It is the only block with its own slot 3 text and the shared text
                // in slot 7.
                if (expand_text1 != null) {
                    expand_text1.setText(k().getString(R.string.use));
                }
                if (expand_text2 != null) {
                    expand_text2.setText(k().getString(
                            R.string.use_change_dock));
                }
                if (expand_text3 != null) {
                    expand_text3.setText(k().getString(R.string.usego_dock));
                }
                if (expand_text4 != null) {
                    expand_text4.setText(k().getString(
                            R.string.use_change_wallpaper));
                }
                if (expand_text5 != null) {
                    expand_text5.setText(k().getString(
                            R.string.use_change_wallpaper2));
                }
                if (expand_text6 != null) {
                    expand_text6.setText(k().getString(
                            R.string.use_change_folder));
                }
                if (expand_text7 != null) {
                    // use_change_na is the shared text written wherever a block has no
                    // launcher-specific string for slot 3 or 7. It appears in one or both of those
                    // slots in eleven of the fifteen blocks; only adw, apex, nova and inspire
                    // avoid it.
                    expand_text7.setText(k().getString(R.string.use_change_na));
                }
                if (expand_text8 != null) {
                    expand_text8.setText(k().getString(
                            R.string.use_change_icons));
                }
                if (expand_text9 != null) {
                    expand_text9.setText(k().getString(R.string.usego_icons));
                }
                if (expand_text10 != null) {
                    // Hidden rather than cleared: any text the layout gave slot 10 stays set but
                    // is not drawn.
                    expand_text10.setVisibility(View.INVISIBLE);
                }
            }
            // Nova Launcher Section
            if (launcherName.equalsIgnoreCase("nova")) {
                // Key "nova": same shape as the apex block, with usenova_dock, usenova_folder and
                // usenova_icons in slots 3, 7 and 9 and slot 10 hidden.
                if (expand_text1 != null) {
                    expand_text1.setText(k().getString(R.string.use));
                }
                if (expand_text2 != null) {
                    expand_text2.setText(k().getString(
                            R.string.use_change_dock));
                }
                if (expand_text3 != null) {
                    expand_text3.setText(k().getString(R.string.usenova_dock));
                }
                if (expand_text4 != null) {
                    expand_text4.setText(k().getString(
                            R.string.use_change_wallpaper));
                }
                if (expand_text5 != null) {
                    expand_text5.setText(k().getString(
                            R.string.use_change_wallpaper2));
                }
                if (expand_text6 != null) {
                    expand_text6.setText(k().getString(
                            R.string.use_change_folder));
                }
                if (expand_text7 != null) {
                    expand_text7.setText(k().getString(R.string.usenova_folder));
                }
                if (expand_text8 != null) {
                    expand_text8.setText(k().getString(
                            R.string.use_change_icons));
                }
                if (expand_text9 != null) {
                    expand_text9.setText(k().getString(R.string.usenova_icons));
                }
                if (expand_text10 != null) {
                    // Hidden here without changing its text, as in the apex and go blocks.
                    expand_text10.setVisibility(View.INVISIBLE);
                }
            }
            // Action Launcher Section
            if (launcherName.equalsIgnoreCase("action")) {
                // Key "action": slots 3 and 7 both use use_change_na, slot 9 gets useaction_icons,
                // and slot 10 shows useaction_icons_note.
                if (expand_text1 != null) {
                    expand_text1.setText(k().getString(R.string.use));
                }
                if (expand_text2 != null) {
                    expand_text2.setText(k().getString(
                            R.string.use_change_dock));
                }
                if (expand_text3 != null) {
                    // Action is the first block in this method whose slot 3 is not
                    // launcher-specific.
                    expand_text3.setText(k().getString(R.string.use_change_na));
                }
                if (expand_text4 != null) {
                    expand_text4.setText(k().getString(
                            R.string.use_change_wallpaper));
                }
                if (expand_text5 != null) {
                    expand_text5.setText(k().getString(
                            R.string.use_change_wallpaper2));
                }
                if (expand_text6 != null) {
                    expand_text6.setText(k().getString(
                            R.string.use_change_folder));
                }
                if (expand_text7 != null) {
                    expand_text7.setText(k().getString(R.string.use_change_na));
                }
                if (expand_text8 != null) {
                    expand_text8.setText(k().getString(
                            R.string.use_change_icons));
                }
                if (expand_text9 != null) {
                    expand_text9.setText(k().getString(R.string.useaction_icons));
                }
                if (expand_text10 != null) {
                    // Only the text is set here; this block never touches visibility, so slot 10
                    // shows with whatever visibility the layout defines.
                    expand_text10.setText(k().getString(R.string.useaction_icons_note));
                }
            }
            // TSF Launcher
            if (launcherName.equalsIgnoreCase("tsf")) {
                // Key "tsf": slot 3 is use_change_na, while slot 7 is usetsf_folder. It is the
                // only block that pairs the shared text in slot 3 with its own string in slot 7,
                // the reverse of the go block.
                if (expand_text1 != null) {
                    expand_text1.setText(k().getString(R.string.use));
                }
                if (expand_text2 != null) {
                    expand_text2.setText(k().getString(
                            R.string.use_change_dock));
                }
                if (expand_text3 != null) {
                    expand_text3.setText(k().getString(
                            R.string.use_change_na));
                }
                if (expand_text4 != null) {
                    expand_text4.setText(k().getString(
                            R.string.use_change_wallpaper));
                }
                if (expand_text5 != null) {
                    expand_text5.setText(k().getString(
                            R.string.use_change_wallpaper2));
                }
                if (expand_text6 != null) {
                    expand_text6.setText(k().getString(
                            R.string.use_change_folder));
                }
                if (expand_text7 != null) {
                    expand_text7.setText(k().getString(
                            R.string.usetsf_folder));
                }
                if (expand_text8 != null) {
                    expand_text8.setText(k().getString(
                            R.string.use_change_icons));
                }
                if (expand_text9 != null) {
                    expand_text9.setText(k().getString(R.string.usetsf_icons));
                }
                if (expand_text10 != null) {
                    // Slot 10 is hidden, leaving usetsf_icons in slot 9 as the last visible line.
                    expand_text10.setVisibility(View.INVISIBLE);
                }
            }
            // Next Launcher
            if (launcherName.equalsIgnoreCase("next")) {
                // Key "next": only slots 9 and 10 are launcher-specific, with usenext_icons and
                // the note usenext_icons_note; slots 3 and 7 both use use_change_na.
                if (expand_text1 != null) {
                    expand_text1.setText(k().getString(R.string.use));
                }

                if (expand_text2 != null) {
                    expand_text2.setText(k().getString(R.string.use_change_dock));
                }

                if (expand_text3 != null) {
                    expand_text3.setText(k().getString(R.string.use_change_na));
                }

                if (expand_text4 != null) {
                    expand_text4.setText(k().getString(R.string.use_change_wallpaper));
                }

                if (expand_text5 != null) {
                    expand_text5.setText(k().getString(R.string.use_change_wallpaper2));
                }

                if (expand_text6 != null) {
                    expand_text6.setText(k().getString(R.string.use_change_folder));
                }

                if (expand_text7 != null) {
                    expand_text7.setText(k().getString(R.string.use_change_na));
                }

                if (expand_text8 != null) {
                    expand_text8.setText(k().getString(R.string.use_change_icons));
                }

                if (expand_text9 != null) {
                    expand_text9.setText(k().getString(R.string.usenext_icons));
                }

                if (expand_text10 != null) {
                    // As in the action block, the note is written without any change to
                    // visibility.
                    expand_text10.setText(k().getString(R.string.usenext_icons_note));
                }
            }
            // Smart Launcher
            if (launcherName.equalsIgnoreCase("smart")) {
                // Key "smart": slots 3 and 7 are use_change_na, slot 9 is usesmart_icons and slot
                // 10 is hidden. The atom, solo, aviate, kklauncher, ninelauncher and lucid blocks
                // repeat this pattern and differ only in their slot 9 string.
                if (expand_text1 != null) {
                    expand_text1.setText(k().getString(R.string.use));
                }

                if (expand_text2 != null) {
                    expand_text2.setText(k().getString(R.string.use_change_dock));
                }

                if (expand_text3 != null) {
                    expand_text3.setText(k().getString(R.string.use_change_na));
                }

                if (expand_text4 != null) {
                    expand_text4.setText(k().getString(R.string.use_change_wallpaper));
                }

                if (expand_text5 != null) {
                    expand_text5.setText(k().getString(R.string.use_change_wallpaper2));
                }

                if (expand_text6 != null) {
                    expand_text6.setText(k().getString(R.string.use_change_folder));
                }

                if (expand_text7 != null) {
                    expand_text7.setText(k().getString(R.string.use_change_na));
                }

                if (expand_text8 != null) {
                    expand_text8.setText(k().getString(R.string.use_change_icons));
                }

                if (expand_text9 != null) {
                    expand_text9.setText(k().getString(R.string.usesmart_icons));
                }

                if (expand_text10 != null) {
                    // Hidden the same way as in every block that has no note.
                    expand_text10.setVisibility(View.INVISIBLE);
                }
            }
            // Atom Launcher
            if (launcherName.equalsIgnoreCase("atom")) {
                // Key "atom": differs from the smart block only in slot 9, which uses
                // useatom_icons.
                if (expand_text1 != null) {
                    expand_text1.setText(k().getString(R.string.use));
                }

                if (expand_text2 != null) {
                    expand_text2.setText(k().getString(R.string.use_change_dock));
                }

                if (expand_text3 != null) {
                    expand_text3.setText(k().getString(R.string.use_change_na));
                }

                if (expand_text4 != null) {
                    expand_text4.setText(k().getString(R.string.use_change_wallpaper));
                }

                if (expand_text5 != null) {
                    expand_text5.setText(k().getString(R.string.use_change_wallpaper2));
                }

                if (expand_text6 != null) {
                    expand_text6.setText(k().getString(R.string.use_change_folder));
                }

                if (expand_text7 != null) {
                    expand_text7.setText(k().getString(R.string.use_change_na));
                }

                if (expand_text8 != null) {
                    expand_text8.setText(k().getString(R.string.use_change_icons));
                }

                if (expand_text9 != null) {
                    expand_text9.setText(k().getString(R.string.useatom_icons));
                }

                if (expand_text10 != null) {
                    expand_text10.setVisibility(View.INVISIBLE);
                }
            }
            // Solo Launcher
            if (launcherName.equalsIgnoreCase("solo")) {
                // Key "solo": slot 9 uses usesolo_icons; every other slot matches the smart block.
                if (expand_text1 != null) {
                    expand_text1.setText(k().getString(R.string.use));
                }

                if (expand_text2 != null) {
                    expand_text2.setText(k().getString(R.string.use_change_dock));
                }

                if (expand_text3 != null) {
                    expand_text3.setText(k().getString(R.string.use_change_na));
                }

                if (expand_text4 != null) {
                    expand_text4.setText(k().getString(R.string.use_change_wallpaper));
                }

                if (expand_text5 != null) {
                    expand_text5.setText(k().getString(R.string.use_change_wallpaper2));
                }

                if (expand_text6 != null) {
                    expand_text6.setText(k().getString(R.string.use_change_folder));
                }

                if (expand_text7 != null) {
                    expand_text7.setText(k().getString(R.string.use_change_na));
                }

                if (expand_text8 != null) {
                    expand_text8.setText(k().getString(R.string.use_change_icons));
                }

                if (expand_text9 != null) {
                    expand_text9.setText(k().getString(R.string.usesolo_icons));
                }

                if (expand_text10 != null) {
                    expand_text10.setVisibility(View.INVISIBLE);
                }
            }
            // Aviate Launcher
            if (launcherName.equalsIgnoreCase("aviate")) {
                // Key "aviate": slot 9 uses useaviate_icons; the rest follows the smart block.
                if (expand_text1 != null) {
                    expand_text1.setText(k().getString(R.string.use));
                }

                if (expand_text2 != null) {
                    expand_text2.setText(k().getString(R.string.use_change_dock));
                }

                if (expand_text3 != null) {
                    expand_text3.setText(k().getString(R.string.use_change_na));
                }

                if (expand_text4 != null) {
                    expand_text4.setText(k().getString(R.string.use_change_wallpaper));
                }

                if (expand_text5 != null) {
                    expand_text5.setText(k().getString(R.string.use_change_wallpaper2));
                }

                if (expand_text6 != null) {
                    expand_text6.setText(k().getString(R.string.use_change_folder));
                }

                if (expand_text7 != null) {
                    expand_text7.setText(k().getString(R.string.use_change_na));
                }

                if (expand_text8 != null) {
                    expand_text8.setText(k().getString(R.string.use_change_icons));
                }

                if (expand_text9 != null) {
                    expand_text9.setText(k().getString(R.string.useaviate_icons));
                }

                if (expand_text10 != null) {
                    expand_text10.setVisibility(View.INVISIBLE);
                }
            }
            // Inspire Launcher
            if (launcherName.equalsIgnoreCase("inspire")) {

                // Key "inspire": like the adw block, it fills slots 3, 7, 9 and 10 with its own
                // strings: useinspire_dock, useinspire_folder, useinspire_icons and the note
                // useinspire_icons_note.
                if (expand_text1 != null) {
                    expand_text1.setText(k().getString(R.string.use));
                }

                if (expand_text2 != null) {
                    expand_text2.setText(k().getString(R.string.use_change_dock));
                }

                if (expand_text3 != null) {
                    expand_text3.setText(k().getString(R.string.useinspire_dock));
                }

                if (expand_text4 != null) {
                    expand_text4.setText(k().getString(R.string.use_change_wallpaper));
                }

                if (expand_text5 != null) {
                    expand_text5.setText(k().getString(R.string.use_change_wallpaper2));
                }

                if (expand_text6 != null) {
                    expand_text6.setText(k().getString(R.string.use_change_folder));
                }

                if (expand_text7 != null) {
                    expand_text7.setText(k().getString(R.string.useinspire_folder));
                }

                if (expand_text8 != null) {
                    expand_text8.setText(k().getString(R.string.use_change_icons));
                }

                if (expand_text9 != null) {
                    expand_text9.setText(k().getString(R.string.useinspire_icons));
                }

                if (expand_text10 != null) {
                    // Slot 10 gets text here and its visibility is not set, matching the other
                    // three blocks that carry a note.
                    expand_text10.setText(k().getString(R.string.useinspire_icons_note));
                }
            }
            // KK Launcher
            if (launcherName.equalsIgnoreCase("kklauncher")) {
                // The key is the full literal "kklauncher", so a shorter input such as "kk"
                // matches no block. Slot 9 uses usekklauncher_icons, and slot 10 is hidden.
                if (expand_text1 != null) {
                    expand_text1.setText(k().getString(R.string.use));
                }

                if (expand_text2 != null) {
                    expand_text2.setText(k().getString(R.string.use_change_dock));
                }

                if (expand_text3 != null) {
                    expand_text3.setText(k().getString(R.string.use_change_na));
                }

                if (expand_text4 != null) {
                    expand_text4.setText(k().getString(R.string.use_change_wallpaper));
                }

                if (expand_text5 != null) {
                    expand_text5.setText(k().getString(R.string.use_change_wallpaper2));
                }

                if (expand_text6 != null) {
                    expand_text6.setText(k().getString(R.string.use_change_folder));
                }

                if (expand_text7 != null) {
                    expand_text7.setText(k().getString(R.string.use_change_na));
                }

                if (expand_text8 != null) {
                    expand_text8.setText(k().getString(R.string.use_change_icons));
                }

                if (expand_text9 != null) {
                    expand_text9.setText(k().getString(R.string.usekklauncher_icons));
                }

                if (expand_text10 != null) {
                    expand_text10.setVisibility(View.INVISIBLE);
                }
            }
            // Nine Launcher
            if (launcherName.equalsIgnoreCase("ninelauncher")) {
                // Key "ninelauncher" reads resources named with "nine" only: usenine_icons here
                // and launcher_nine in LauncherHeaderCard. The key and the resource names do not
                // share the same stem.
                if (expand_text1 != null) {
                    expand_text1.setText(k().getString(R.string.use));
                }

                if (expand_text2 != null) {
                    expand_text2.setText(k().getString(R.string.use_change_dock));
                }

                if (expand_text3 != null) {
                    expand_text3.setText(k().getString(R.string.use_change_na));
                }

                if (expand_text4 != null) {
                    expand_text4.setText(k().getString(R.string.use_change_wallpaper));
                }

                if (expand_text5 != null) {
                    expand_text5.setText(k().getString(R.string.use_change_wallpaper2));
                }

                if (expand_text6 != null) {
                    expand_text6.setText(k().getString(R.string.use_change_folder));
                }

                if (expand_text7 != null) {
                    expand_text7.setText(k().getString(R.string.use_change_na));
                }

                if (expand_text8 != null) {
                    expand_text8.setText(k().getString(R.string.use_change_icons));
                }

                if (expand_text9 != null) {
                    // The only slot with text specific to this key.
                    expand_text9.setText(k().getString(R.string.usenine_icons));
                }

                if (expand_text10 != null) {
                    expand_text10.setVisibility(View.INVISIBLE);
                }
            }
            // Lucid Launcher
            if (launcherName.equalsIgnoreCase("lucid")) {
                // Key "lucid": slot 9 uses uselucid_icons and slot 10 is hidden. This is the last
                // comparison, so any key that matched none of the fifteen literals leaves every
                // view unchanged.
                if (expand_text1 != null) {
                    expand_text1.setText(k().getString(R.string.use));
                }

                if (expand_text2 != null) {
                    expand_text2.setText(k().getString(R.string.use_change_dock));
                }

                if (expand_text3 != null) {
                    expand_text3.setText(k().getString(R.string.use_change_na));
                }

                if (expand_text4 != null) {
                    expand_text4.setText(k().getString(R.string.use_change_wallpaper));
                }

                if (expand_text5 != null) {
                    expand_text5.setText(k().getString(R.string.use_change_wallpaper2));
                }

                if (expand_text6 != null) {
                    expand_text6.setText(k().getString(R.string.use_change_folder));
                }

                if (expand_text7 != null) {
                    expand_text7.setText(k().getString(R.string.use_change_na));
                }

                if (expand_text8 != null) {
                    expand_text8.setText(k().getString(R.string.use_change_icons));
                }

                if (expand_text9 != null) {
                    expand_text9.setText(k().getString(R.string.uselucid_icons));
                }

                if (expand_text10 != null) {
                    expand_text10.setVisibility(View.INVISIBLE);
                }
            }
        }
    }
}
