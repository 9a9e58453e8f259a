/*
 * Shows a card list of home-screen launchers, each marked installed or not, and provides static
 * routines that hand this app's package name to one chosen launcher. onCreateView inflates the
 * card layout, attaches a ThemeIconCard adapter and a ThemeCardClickListener built on this
 * fragment, then adds one IconCardModel per launcher in a fixed order, setting
 * PackageUtils.context before each install check. Each apply routine takes the fragment as a
 * parameter, reads its constants plus C and B, and either starts an activity or sends a broadcast,
 * or shows a LauncherDialog tagged "launcher" when the launcher is absent. Most routines first
 * send an apply_theme analytics event through ThemeApp's tracker, and onStart sends a screen view
 * under screenName.
 */
package braroza.ultimate.android.launcher.theme.fragment;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import braroza.ultimate.android.l.theme.MainActivity;
import braroza.ultimate.android.l.theme.R;
import braroza.ultimate.android.l.theme.ThemeApp;
import braroza.ultimate.android.launcher.theme.dialog.LauncherDialog;
import braroza.ultimate.android.l.theme.fragment.adapters.ThemeIconCard;
import braroza.ultimate.android.l.theme.fragment.afollestad.cardsui.CardListView;
import braroza.ultimate.android.l.theme.fragment.afollestad.cardsui.IconCardModel;
import braroza.ultimate.android.theme.util.PackageUtils;
import com.google.analytics.tracking.android.MapBuilder;

/**
 * The class is final, and every constant below is a public final instance field rather than a
 * static one, so the static apply routines must be given a fragment instance to read package
 * names, actions and extras.
 */
public final class LauncherThemeFragment extends Fragment {

    /**
     * Sent with the screen-view hit in onStart(), under the "&cd" key.
     */
    public final String screenName = "LauncherFrag";
    /**
     * Per-launcher package names, intent actions, extra keys and activity class names. The apply
     * routines read them through the fragment they are passed, and onCreateView checks the package
     * ones to fill each card's status text.
     */
    public final String goPackage = "com.gau.go.launcherex";
    /**
     * Used by applyGo as a broadcast action, not as an activity action, so it is delivered to
     * receivers instead of opening a screen.
     */
    public final String goThemeAction = "com.gau.go.launcherex.MyThemes.mythemeaction";
    public final String apexPackage = "com.anddoes.launcher";
    public final String apexSetThemeAction = "com.anddoes.launcher.SET_THEME";
    public final String apexThemePackageExtra = "com.anddoes.launcher.THEME_PACKAGE_NAME";
    public final String novaPackage = "com.teslacoilsw.launcher";
    public final String novaApplyIconThemeAction = "com.teslacoilsw.launcher.APPLY_ICON_THEME";
    public final String novaIconThemeTypeExtra = "com.teslacoilsw.launcher.extra.ICON_THEME_TYPE";
    public final String novaIconThemePackageExtra = "com.teslacoilsw.launcher.extra.ICON_THEME_PACKAGE";
    public final String adwPackage = "org.adw.launcher";
    public final String adwSetThemeAction = "org.adw.launcher.SET_THEME";
    /**
     * Shared by applyAdw and applyAdwEx; both routines put this app's package name under this key.
     */
    public final String adwThemeNameExtra = "org.adw.launcher.theme.NAME";
    /**
     * Only the install check and the not-found dialog use this package; the intent itself still
     * uses the adw action and extra.
     */
    public final String adwFreakPackage = "org.adwfreak.launcher";
    public final String atomViewThemeSettingsAction = "com.dlto.atom.launcher.intent.action.ACTION_VIEW_THEME_SETTINGS";
    public final String atomPackage = "com.dlto.atom.launcher";
    /**
     * A full activity class name, paired with nextPackage in a ComponentName so the intent is
     * explicit and needs no action match.
     */
    public final String nextThemeManagerActivity = "com.gtp.nextlauncher.themeManager.ThemeManageActivity";
    public final String nextPackage = "com.gtp.nextlauncher";
    public final String aviateSetThemeAction = "com.tul.aviate.SET_THEME";
    /**
     * Unlike most extra keys here, this one is a bare key with no package prefix; it is passed as
     * is.
     */
    public final String aviateThemePackageExtra = "THEME_PACKAGE";
    public final String aviatePackage = "com.tul.aviate";
    public final String smartSetThemeAction = "ginlemon.smartlauncher.setGSLTHEME";
    /**
     * Both this package and smartFlowerProPackage count as installed, but the not-found dialog
     * only offers this one.
     */
    public final String smartFlowerFreePackage = "ginlemon.flowerfree";
    public final String smartFlowerProPackage = "ginlemon.flowerpro";
    public final String soloApplyThemeAction = "home.solo.launcher.free.APPLY_THEME";
    public final String soloPackage = "home.solo.launcher.free";
    public final String inspireSetThemeAction = "com.bam.android.inspirelauncher.action.ACTION_SET_THEME";
    public final String inspirePackage = "com.bam.android.inspirelauncher";
    public final String nineThemeAction = "com.gridappsinc.launcher.action.THEME";
    public final String ninePackage = "com.gridappsinc.launcher.free";
    /**
     * Put on the launcher's normal launch intent rather than on a dedicated theme action.
     */
    public final String actionLauncherIconPackExtra = "apply_icon_pack";
    public final String actionLauncherPackage = "com.actionlauncher.playstore";
    public final String kkApplyIconThemeAction = "com.kk.launcher.APPLY_ICON_THEME";
    public final String kkThemePackageExtra = "com.kk.launcher.theme.EXTRA_PKG";
    public final String kkThemeNameExtra = "com.kk.launcher.theme.EXTRA_NAME";
    public final String kkPackage = "com.kk.launcher";
    /**
     * Paired with tsfPackage in an explicit ComponentName, so only that activity can be started.
     */
    public final String tsfShellActivity = "com.tsf.shell.ShellActivity";
    public final String tsfPackage = "com.tsf.shell";
    public final String lucidApplyThemeAction = "com.powerpoint45.action.APPLY_THEME";
    /**
     * Either this package or lucidProPackage counts as installed; the not-found dialog offers this
     * one.
     */
    public final String lucidPackage = "com.powerpoint45.launcher";
    public final String lucidProPackage = "com.powerpoint45.launcherpro";

    // Each apply method hands the theme to its launcher if installed,
    // otherwise shows a dialog offering the launcher.
    static void applyActionLauncher(LauncherThemeFragment fragment) {
        // The event is sent before the install check, so it is logged whether or not the launcher
        // is present.
        ThemeApp.getTracker().send(MapBuilder.createEvent("ui_action", "apply_theme", "action").build());
        if (PackageUtils.isAppInstalled(fragment.actionLauncherPackage, fragment.C)) {
            // getLaunchIntentForPackage gives the package's main entry activity; the icon pack
            // extra is attached to that intent, so the launcher receives this app's package name
            // as it opens.
            Intent launchIntent = fragment.C.getPackageManager()
                    .getLaunchIntentForPackage(fragment.actionLauncherPackage);
            launchIntent.putExtra(fragment.actionLauncherIconPackExtra, fragment.C.getPackageName());
            fragment.startActivity(launchIntent);
            // Shown after startActivity returns, so the long toast appears once the launch has
            // been requested.
            Toast.makeText(fragment.C, fragment.getString(braroza.ultimate.android.l.theme.R.string.applyactiontoast), Toast.LENGTH_LONG).show();
        } else {
            // Absent launcher: the dialog gets the small launcher icon, its title string, the
            // shared not-found text and the package to offer, and is shown through B under the tag
            // "launcher".
            new LauncherDialog(braroza.ultimate.android.l.theme.R.drawable.app_icon_action_small,
                    fragment.getString(braroza.ultimate.android.l.theme.R.string.launcher_action),
                    fragment.getString(braroza.ultimate.android.l.theme.R.string.launcher_notfound),
                    fragment.actionLauncherPackage).show(fragment.B, "launcher");
        }
    }

    /**
     * No analytics event is sent here. Starts adwSetThemeAction as an implicit activity intent
     * with this app's package name under adwThemeNameExtra.
     */
    static void applyAdw(LauncherThemeFragment fragment) {
        if (PackageUtils.isAppInstalled(fragment.adwPackage, fragment.C)) {
            Intent intent = new Intent(fragment.adwSetThemeAction);
            intent.putExtra(fragment.adwThemeNameExtra, fragment.C.getPackageName());
            // Catches ActivityNotFoundException, raised when no activity matches the action even
            // though the package is installed, and shows a short failure toast instead of
            // crashing.
            try {
                fragment.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(fragment.C, "Cannot Find Play Store to open", Toast.LENGTH_SHORT).show();
            }
            // Outside the try, so it runs on both paths; when the catch ran, the apply toast
            // follows the failure toast.
            Toast.makeText(fragment.C, fragment.getString(braroza.ultimate.android.l.theme.R.string.applyadwtoast), Toast.LENGTH_SHORT).show();
        } else {
            new LauncherDialog(braroza.ultimate.android.l.theme.R.drawable.app_icon_adw_small,
                    fragment.getString(braroza.ultimate.android.l.theme.R.string.launcher_adw),
                    fragment.getString(braroza.ultimate.android.l.theme.R.string.launcher_notfound),
                    fragment.adwPackage).show(fragment.B, "launcher");
        }
    }

    /**
     * Same steps as applyAdw, but the install check and dialog use adwFreakPackage. The intent has
     * no setPackage, so the action resolves among every app declaring it, and the system may offer
     * a chooser when more than one matches.
     */
    static void applyAdwEx(LauncherThemeFragment fragment) {
        if (PackageUtils.isAppInstalled(fragment.adwFreakPackage, fragment.C)) {
            Intent intent = new Intent(fragment.adwSetThemeAction);
            intent.putExtra(fragment.adwThemeNameExtra, fragment.C.getPackageName());
            try {
                fragment.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(fragment.C, "Cannot Find Play Store to open", Toast.LENGTH_SHORT).show();
            }
            Toast.makeText(fragment.C, fragment.getString(braroza.ultimate.android.l.theme.R.string.applyadwtoast), Toast.LENGTH_SHORT).show();
        } else {
            new LauncherDialog(braroza.ultimate.android.l.theme.R.drawable.app_icon_adwex_small,
                    fragment.getString(braroza.ultimate.android.l.theme.R.string.launcher_adwex),
                    fragment.getString(braroza.ultimate.android.l.theme.R.string.launcher_notfound),
                    fragment.adwFreakPackage).show(fragment.B, "launcher");
        }
    }

    /**
     * Logs "apex", then starts apexSetThemeAction with this app's package name under
     * apexThemePackageExtra.
     */
    static void applyApex(LauncherThemeFragment fragment) {
        ThemeApp.getTracker().send(MapBuilder.createEvent("ui_action", "apply_theme", "apex").build());
        if (PackageUtils.isAppInstalled(fragment.apexPackage, fragment.C)) {
            // Implicit intent with no package set, so resolution is by action alone.
            Intent intent = new Intent(fragment.apexSetThemeAction);
            intent.putExtra(fragment.apexThemePackageExtra, fragment.C.getPackageName());
            try {
                fragment.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(fragment.C, "Cannot Find Play Store to open", Toast.LENGTH_SHORT).show();
            }
            // Shown on both the success and the failure path of the try.
            Toast.makeText(fragment.C, fragment.getString(braroza.ultimate.android.l.theme.R.string.applyapextoast), Toast.LENGTH_SHORT).show();
        } else {
            new LauncherDialog(braroza.ultimate.android.l.theme.R.drawable.app_icon_apex_small,
                    fragment.getString(braroza.ultimate.android.l.theme.R.string.launcher_apex),
                    fragment.getString(braroza.ultimate.android.l.theme.R.string.launcher_notfound),
                    fragment.apexPackage).show(fragment.B, "launcher");
        }
    }

    /**
     * Logs "atom"; the intent opens the launcher's theme settings screen via
     * atomViewThemeSettingsAction.
     */
    static void applyAtom(LauncherThemeFragment fragment) {
        ThemeApp.getTracker().send(MapBuilder.createEvent("ui_action", "apply_theme", "atom").build());
        if (PackageUtils.isAppInstalled(fragment.atomPackage, fragment.C)) {
            Intent intent = new Intent(fragment.atomViewThemeSettingsAction);
            // The extra key "packageName" is a literal here, not one of the fields above.
            intent.putExtra("packageName", fragment.C.getPackageName());
            try {
                fragment.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(fragment.C, "Cannot Find Play Store to open", Toast.LENGTH_SHORT).show();
            }
            Toast.makeText(fragment.C, fragment.getString(braroza.ultimate.android.l.theme.R.string.applyatomtoast), Toast.LENGTH_SHORT).show();
        } else {
            new LauncherDialog(braroza.ultimate.android.l.theme.R.drawable.app_icon_atom_small,
                    fragment.getString(braroza.ultimate.android.l.theme.R.string.launcher_atom),
                    fragment.getString(braroza.ultimate.android.l.theme.R.string.launcher_notfound),
                    fragment.atomPackage).show(fragment.B, "launcher");
        }
    }

    /**
     * Logs "aviate", then starts aviateSetThemeAction carrying this app's package name.
     */
    static void applyAviate(LauncherThemeFragment fragment) {
        ThemeApp.getTracker().send(MapBuilder.createEvent("ui_action", "apply_theme", "aviate").build());
        if (PackageUtils.isAppInstalled(fragment.aviatePackage, fragment.C)) {
            Intent intent = new Intent(fragment.aviateSetThemeAction);
            intent.putExtra(fragment.aviateThemePackageExtra, fragment.C.getPackageName());
            // FLAG_ACTIVITY_NEW_TASK starts the target in its own task instead of on top of this
            // activity's back stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                fragment.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(fragment.C, "Cannot Find Play Store to open", Toast.LENGTH_SHORT).show();
            }
            Toast.makeText(fragment.C, fragment.getString(braroza.ultimate.android.l.theme.R.string.applyaviatetoast), Toast.LENGTH_SHORT).show();
        } else {
            new LauncherDialog(braroza.ultimate.android.l.theme.R.drawable.app_icon_aviate_small,
                    fragment.getString(braroza.ultimate.android.l.theme.R.string.launcher_aviate),
                    fragment.getString(braroza.ultimate.android.l.theme.R.string.launcher_notfound),
                    fragment.aviatePackage).show(fragment.B, "launcher");
        }
    }

    /**
     * Logs "go". Applies the theme by broadcast rather than by starting an activity.
     */
    static void applyGo(LauncherThemeFragment fragment) {
        ThemeApp.getTracker().send(MapBuilder.createEvent("ui_action", "apply_theme", "go").build());
        if (PackageUtils.isAppInstalled(fragment.goPackage, fragment.C)) {
            Intent intent = new Intent(fragment.goThemeAction);
            // Two literal keys: the integer 1 goes under "type" and this app's package name under
            // "pkgname"; both are passed as is.
            intent.putExtra("type", 1);
            intent.putExtra("pkgname", fragment.C.getPackageName());
            try {
                // A broadcast returns at once with no result, so the apply toast below is shown no
                // matter whether any receiver handled it.
                fragment.C.sendBroadcast(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(fragment.C, "Cannot Find Play Store to open", Toast.LENGTH_SHORT).show();
            }
            Toast.makeText(fragment.C, fragment.getString(braroza.ultimate.android.l.theme.R.string.applygotoast), Toast.LENGTH_SHORT).show();
        } else {
            new LauncherDialog(braroza.ultimate.android.l.theme.R.drawable.app_icon_go_small,
                    fragment.getString(braroza.ultimate.android.l.theme.R.string.launcher_go),
                    fragment.getString(braroza.ultimate.android.l.theme.R.string.launcher_notfound),
                    fragment.goPackage).show(fragment.B, "launcher");
        }
    }

    /**
     * Logs "inspire", then sends two broadcasts and opens the launcher, all through
     * MainActivity.activityInstance rather than the fragment.
     */
    static void applyInspire(LauncherThemeFragment fragment) {
        ThemeApp.getTracker().send(MapBuilder.createEvent("ui_action", "apply_theme", "inspire").build());
        if (PackageUtils.isAppInstalled(fragment.inspirePackage, fragment.C)) {
            // The first broadcast carries the package name under "theme_name".
            Intent themeIntent = new Intent(fragment.inspireSetThemeAction);
            // The package name comes from MainActivity.activityInstance rather than fragment.C. That
            // static must already be set when this runs.
            themeIntent.putExtra("theme_name", MainActivity.activityInstance.getPackageName());
            themeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            MainActivity.activityInstance.sendBroadcast(themeIntent);
            // The second broadcast reuses the same action but carries the package under
            // "icon_pack_name", so each value arrives in its own intent.
            Intent iconPackIntent = new Intent(fragment.inspireSetThemeAction);
            iconPackIntent.putExtra("icon_pack_name", MainActivity.activityInstance.getPackageName());
            iconPackIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            MainActivity.activityInstance.sendBroadcast(iconPackIntent);
            // After both broadcasts, the launcher's Launcher activity is opened by explicit
            // component, with no action set.
            Intent launchIntent = new Intent();
            launchIntent.setComponent(new ComponentName(fragment.inspirePackage,
                    "com.bam.android.inspirelauncher.Launcher"));
            // This routine shows no success toast; a toast appears only when the catch runs.
            try {
                MainActivity.activityInstance.startActivity(launchIntent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(fragment.C, "Cannot Find Play Store to open", Toast.LENGTH_SHORT).show();
            }
        } else {
            new LauncherDialog(braroza.ultimate.android.l.theme.R.drawable.app_icon_inspire_small,
                    fragment.getString(braroza.ultimate.android.l.theme.R.string.launcher_inspire),
                    fragment.getString(braroza.ultimate.android.l.theme.R.string.launcher_notfound),
                    fragment.inspirePackage).show(fragment.B, "launcher");
        }
    }

    /**
     * Logs "kklauncher"; the intent targets kkPackage directly and carries two extras.
     */
    static void applyKk(LauncherThemeFragment fragment) {
        ThemeApp.getTracker().send(MapBuilder.createEvent("ui_action", "apply_theme", "kklauncher").build());
        if (PackageUtils.isAppInstalled(fragment.kkPackage, fragment.C)) {
            Intent intent = new Intent(fragment.kkApplyIconThemeAction);
            // setPackage limits resolution to kkPackage, so another app declaring the same action
            // cannot receive the intent.
            intent.setPackage(fragment.kkPackage);
            // The name extra carries the literal text "theme_name", not a looked-up name; only the
            // package extra holds this app's package name.
            intent.putExtra(fragment.kkThemeNameExtra, "theme_name");
            intent.putExtra(fragment.kkThemePackageExtra, fragment.C.getPackageName());
            try {
                fragment.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(fragment.C, "Cannot Find Play Store to open", Toast.LENGTH_SHORT).show();
            }
        } else {
            new LauncherDialog(braroza.ultimate.android.l.theme.R.drawable.app_icon_kk_small,
                    fragment.getString(braroza.ultimate.android.l.theme.R.string.launcher_kklauncher),
                    fragment.getString(braroza.ultimate.android.l.theme.R.string.launcher_notfound),
                    fragment.kkPackage).show(fragment.B, "launcher");
        }
    }

    /**
     * Logs "lucid"; a free or pro install is enough to apply.
     */
    static void applyLucid(LauncherThemeFragment fragment) {
        ThemeApp.getTracker().send(MapBuilder.createEvent("ui_action", "apply_theme", "lucid").build());
        // The test is inverted: the dialog appears only when neither package is installed.
        // Example: only lucidProPackage installed gives true && false, which is false, so the
        // apply branch runs.
        if (!PackageUtils.isAppInstalled(fragment.lucidPackage, fragment.C)
                && !PackageUtils.isAppInstalled(fragment.lucidProPackage, fragment.C)) {
            new LauncherDialog(braroza.ultimate.android.l.theme.R.drawable.app_icon_lucid_small,
                    fragment.getString(braroza.ultimate.android.l.theme.R.string.launcher_lucid),
                    fragment.getString(braroza.ultimate.android.l.theme.R.string.launcher_notfound),
                    fragment.lucidPackage).show(fragment.B, "launcher");
        } else {
            // No setPackage, so if both the free and pro packages are installed, the action may
            // match both and the system may ask which to use.
            Intent intent = new Intent(fragment.lucidApplyThemeAction);
            intent.putExtra("icontheme", fragment.C.getPackageName());
            try {
                fragment.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(fragment.C, "Cannot Find Play Store to open", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Logs "next"; passes no theme data and only opens the activity named by
     * nextThemeManagerActivity.
     */
    static void applyNext(LauncherThemeFragment fragment) {
        ThemeApp.getTracker().send(MapBuilder.createEvent("ui_action", "apply_theme", "next").build());
        if (PackageUtils.isAppInstalled(fragment.nextPackage, fragment.C)) {
            // The action is MAIN, but the explicit component decides the target.
            Intent intent = new Intent("android.intent.action.MAIN");
            intent.setComponent(new ComponentName(fragment.nextPackage,
                    fragment.nextThemeManagerActivity));
            try {
                fragment.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(fragment.C, "Cannot Find Play Store to open", Toast.LENGTH_SHORT).show();
            }
            // The long toast follows the launch attempt on both paths of the try.
            Toast.makeText(fragment.C, fragment.getString(braroza.ultimate.android.l.theme.R.string.applynexttoast), Toast.LENGTH_LONG).show();
        } else {
            new LauncherDialog(braroza.ultimate.android.l.theme.R.drawable.app_icon_next_small,
                    fragment.getString(braroza.ultimate.android.l.theme.R.string.launcher_next),
                    fragment.getString(braroza.ultimate.android.l.theme.R.string.launcher_notfound),
                    fragment.nextPackage).show(fragment.B, "launcher");
        }
    }

    /**
     * Logs "ninelauncher"; applies by one broadcast sent from MainActivity.activityInstance.
     */
    static void applyNine(LauncherThemeFragment fragment) {
        ThemeApp.getTracker().send(MapBuilder.createEvent("ui_action", "apply_theme", "ninelauncher").build());
        if (PackageUtils.isAppInstalled(fragment.ninePackage, fragment.C)) {
            Intent intent = new Intent(fragment.nineThemeAction);
            // As in applyInspire, the package name is read from MainActivity.activityInstance,
            // which must already be set.
            intent.putExtra("iconpkg", MainActivity.activityInstance.getPackageName());
            // The boolean true under "launch" is passed along with the package name; no success
            // toast is shown afterwards.
            intent.putExtra("launch", true);
            MainActivity.activityInstance.sendBroadcast(intent);
        } else {
            new LauncherDialog(braroza.ultimate.android.l.theme.R.drawable.app_icon_nine_small,
                    fragment.getString(braroza.ultimate.android.l.theme.R.string.launcher_nine),
                    fragment.getString(braroza.ultimate.android.l.theme.R.string.launcher_notfound),
                    fragment.ninePackage).show(fragment.B, "launcher");
        }
    }

    /**
     * Logs "nova"; starts novaApplyIconThemeAction restricted to novaPackage.
     */
    static void applyNova(LauncherThemeFragment fragment) {
        ThemeApp.getTracker().send(MapBuilder.createEvent("ui_action", "apply_theme", "nova").build());
        if (PackageUtils.isAppInstalled(fragment.novaPackage, fragment.C)) {
            Intent intent = new Intent(fragment.novaApplyIconThemeAction);
            intent.setPackage(fragment.novaPackage);
            // The literal "GO" is sent under novaIconThemeTypeExtra as is, next to this app's
            // package name.
            intent.putExtra(fragment.novaIconThemeTypeExtra, "GO");
            intent.putExtra(fragment.novaIconThemePackageExtra, fragment.C.getPackageName());
            try {
                fragment.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(fragment.C, "Cannot Find Play Store to open", Toast.LENGTH_SHORT).show();
            }
        } else {
            new LauncherDialog(braroza.ultimate.android.l.theme.R.drawable.app_icon_nova_small,
                    fragment.getString(braroza.ultimate.android.l.theme.R.string.launcher_nova),
                    fragment.getString(braroza.ultimate.android.l.theme.R.string.launcher_notfound),
                    fragment.novaPackage).show(fragment.B, "launcher");
        }
    }

    /**
     * Logs "smart"; either the free or pro package counts as installed, as in applyLucid.
     */
    static void applySmart(LauncherThemeFragment fragment) {
        ThemeApp.getTracker().send(MapBuilder.createEvent("ui_action", "apply_theme", "smart").build());
        if (!PackageUtils.isAppInstalled(fragment.smartFlowerFreePackage, fragment.C)
                && !PackageUtils.isAppInstalled(fragment.smartFlowerProPackage, fragment.C)) {
            new LauncherDialog(braroza.ultimate.android.l.theme.R.drawable.app_icon_smart_small,
                    fragment.getString(braroza.ultimate.android.l.theme.R.string.launcher_smart),
                    fragment.getString(braroza.ultimate.android.l.theme.R.string.launcher_notfound),
                    fragment.smartFlowerFreePackage).show(fragment.B, "launcher");
        } else {
            try {
                // The intent is built inline with no package set; the success toast sits inside
                // the try, so it appears only when startActivity did not throw.
                fragment.startActivity(new Intent().setAction(fragment.smartSetThemeAction)
                        .putExtra("package", fragment.C.getPackageName()));
                Toast.makeText(fragment.C, fragment.getString(braroza.ultimate.android.l.theme.R.string.applysmarttoast), Toast.LENGTH_LONG).show();
            } catch (ActivityNotFoundException e) {
                Toast.makeText(fragment.C, "Cannot Find Play Store to open", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Logs "solo"; applies by broadcast with two extras.
     */
    static void applySolo(LauncherThemeFragment fragment) {
        ThemeApp.getTracker().send(MapBuilder.createEvent("ui_action", "apply_theme", "solo").build());
        if (PackageUtils.isAppInstalled(fragment.soloPackage, fragment.C)) {
            Intent intent = new Intent(fragment.soloApplyThemeAction);
            intent.putExtra("EXTRA_PACKAGENAME", fragment.C.getPackageName());
            // The theme name is this app's app_name string, fetched through getString, so it is in
            // the current locale.
            intent.putExtra("EXTRA_THEMENAME", fragment.getString(braroza.ultimate.android.l.theme.R.string.app_name));
            try {
                // The broadcast returns immediately, so the long apply toast below is shown
                // whatever the receiver does.
                fragment.C.sendBroadcast(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(fragment.C, "Cannot Find Play Store to open", Toast.LENGTH_SHORT).show();
            }
            Toast.makeText(fragment.C, fragment.getString(braroza.ultimate.android.l.theme.R.string.applysolotoast), Toast.LENGTH_LONG).show();
        } else {
            new LauncherDialog(braroza.ultimate.android.l.theme.R.drawable.app_icon_solo_small,
                    fragment.getString(braroza.ultimate.android.l.theme.R.string.launcher_solo),
                    fragment.getString(braroza.ultimate.android.l.theme.R.string.launcher_notfound),
                    fragment.soloPackage).show(fragment.B, "launcher");
        }
    }

    /**
     * Logs "tsf"; opens tsfShellActivity by explicit component and passes no theme data.
     */
    static void applyTsf(LauncherThemeFragment fragment) {
        ThemeApp.getTracker().send(MapBuilder.createEvent("ui_action", "apply_theme", "tsf").build());
        if (PackageUtils.isAppInstalled(fragment.tsfPackage, fragment.C)) {
            Intent intent = new Intent("android.intent.action.MAIN");
            intent.setComponent(new ComponentName(fragment.tsfPackage, fragment.tsfShellActivity));
            try {
                fragment.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(fragment.C, "Cannot Find Play Store to open", Toast.LENGTH_SHORT).show();
            }
            // Shown twice so the instructions stay on screen longer
            for (int i = 0; i < 2; i++) {
                Toast.makeText(fragment.C, fragment.getString(braroza.ultimate.android.l.theme.R.string.applytsftoast), Toast.LENGTH_LONG).show();
            }
        } else {
            new LauncherDialog(braroza.ultimate.android.l.theme.R.drawable.app_icon_tsf_small,
                    fragment.getString(braroza.ultimate.android.l.theme.R.string.launcher_tsf),
                    fragment.getString(braroza.ultimate.android.l.theme.R.string.launcher_notfound),
                    fragment.tsfPackage).show(fragment.B, "launcher");
        }
    }

    /**
     * Runs on every start of the fragment, including a return from a launcher, so a screen view
     * can be logged more than once per view.
     */
    @Override
    public final void onStart() {
        super.onStart();
        ThemeApp.getTracker().send(MapBuilder.createAppView()
                .set("&cd", screenName).build());
    }

    /**
     * Install status is read only here, so a launcher installed while this view exists shows as
     * installed only after the view is created again.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false: container only supplies layout params, and the returned view is
        // attached by the fragment machinery.
        View rootView = inflater.inflate(
                braroza.ultimate.android.l.theme.R.layout.fragment_launcher_card_list, container, false);
        // If no root view came back, cardsList stays null; the adapter is still filled below but
        // is not attached to any list.
        CardListView cardsList = null;
        if (rootView != null)
            cardsList = (CardListView) rootView.findViewById(braroza.ultimate.android.l.theme.R.id.cardsList);
        ThemeIconCard adapter = new ThemeIconCard(C);
        // tightMode is set on the adapter and again on every card model below.
        adapter.tightMode = true;
        if (cardsList != null) {
            cardsList.setAdapter(adapter);
            // The listener is built on this fragment. Each card's position in the adapter comes
            // from the order of the adds below, so reordering them changes which card sits at
            // which position.
            cardsList.setOnCardClickListener(new ThemeCardClickListener(
                    this));
        }

        // Every block below follows one pattern: title and details strings, status defaulting to
        // "Not Installed", PackageUtils.context set to C before the check, then a tight card with
        // the launcher's drawable.
        String title = getString(braroza.ultimate.android.l.theme.R.string.launcher_action);
        String body = getString(braroza.ultimate.android.l.theme.R.string.applyactiondetails);
        // Set again before every check; the check itself takes only a package name.
        PackageUtils.context = C;
        String status = "Not Installed";
        if (PackageUtils.isPackageInstalled(actionLauncherPackage)) {
            status = "Installed";
            // This method only ever assigns "Installed" to PackageUtils.isInstalled, and only on a
            // hit; a miss leaves any earlier value unchanged.
            PackageUtils.isInstalled = "Installed";
        }
        // setDrawable's return value is stored as the card, so it hands back the model it was
        // called on.
        IconCardModel card = new IconCardModel(title, body, status)
                .setDrawable(C, braroza.ultimate.android.l.theme.R.drawable.action_launcher);
        card.tightMode = true;
        // First card, so it is at adapter position 0.
        adapter.add(card);

        title = getString(braroza.ultimate.android.l.theme.R.string.launcher_adw);
        body = getString(braroza.ultimate.android.l.theme.R.string.applyadwdetails);
        PackageUtils.context = C;
        status = "Not Installed";
        // Checks adwPackage only; the next block checks adwFreakPackage separately.
        if (PackageUtils.isPackageInstalled(adwPackage)) {
            status = "Installed";
            PackageUtils.isInstalled = "Installed";
        }
        card = new IconCardModel(title, body, status).setDrawable(C,
                braroza.ultimate.android.l.theme.R.drawable.adw);
        card.tightMode = true;
        adapter.add(card);

        title = getString(braroza.ultimate.android.l.theme.R.string.launcher_adwex);
        body = getString(braroza.ultimate.android.l.theme.R.string.applyadwexdetails);
        PackageUtils.context = C;
        status = "Not Installed";
        // Uses the same check as applyAdwEx, so the status matches the package that routine tests.
        if (PackageUtils.isPackageInstalled(adwFreakPackage)) {
            status = "Installed";
            PackageUtils.isInstalled = "Installed";
        }
        card = new IconCardModel(title, body, status).setDrawable(C,
                braroza.ultimate.android.l.theme.R.drawable.adwex);
        card.tightMode = true;
        adapter.add(card);

        title = getString(braroza.ultimate.android.l.theme.R.string.launcher_apex);
        body = getString(braroza.ultimate.android.l.theme.R.string.applyapexdetails);
        // status is a local, so resetting it before rather than after setting PackageUtils.context
        // makes no difference.
        status = "Not Installed";
        PackageUtils.context = C;
        if (PackageUtils.isPackageInstalled(apexPackage)) {
            status = "Installed";
            PackageUtils.isInstalled = "Installed";
        }
        card = new IconCardModel(title, body, status).setDrawable(C,
                braroza.ultimate.android.l.theme.R.drawable.apex_launcher);
        card.tightMode = true;
        adapter.add(card);

        title = getString(braroza.ultimate.android.l.theme.R.string.launcher_atom);
        body = getString(braroza.ultimate.android.l.theme.R.string.applyatomdetails);
        status = "Not Installed";
        PackageUtils.context = C;
        // Same package the applyAtom routine tests, so the card status and the apply path agree.
        if (PackageUtils.isPackageInstalled(atomPackage)) {
            status = "Installed";
            PackageUtils.isInstalled = "Installed";
        }
        card = new IconCardModel(title, body, status).setDrawable(C,
                braroza.ultimate.android.l.theme.R.drawable.atom);
        card.tightMode = true;
        adapter.add(card);

        title = getString(braroza.ultimate.android.l.theme.R.string.launcher_aviate);
        body = getString(braroza.ultimate.android.l.theme.R.string.applyaviatedetails);
        status = "Not Installed";
        PackageUtils.context = C;
        if (PackageUtils.isPackageInstalled(aviatePackage)) {
            status = "Installed";
            PackageUtils.isInstalled = "Installed";
        }
        card = new IconCardModel(title, body, status).setDrawable(C,
                braroza.ultimate.android.l.theme.R.drawable.aviate);
        card.tightMode = true;
        adapter.add(card);

        title = getString(braroza.ultimate.android.l.theme.R.string.launcher_go);
        body = getString(braroza.ultimate.android.l.theme.R.string.applygodetails);
        status = "Not Installed";
        PackageUtils.context = C;
        // The go card is checked against goPackage, the same package applyGo tests before
        // broadcasting.
        if (PackageUtils.isPackageInstalled(goPackage)) {
            status = "Installed";
            PackageUtils.isInstalled = "Installed";
        }
        card = new IconCardModel(title, body, status).setDrawable(C,
                braroza.ultimate.android.l.theme.R.drawable.go_launcher);
        card.tightMode = true;
        adapter.add(card);

        title = getString(braroza.ultimate.android.l.theme.R.string.launcher_inspire);
        body = getString(braroza.ultimate.android.l.theme.R.string.applyinspiredetails);
        status = "Not Installed";
        PackageUtils.context = C;
        // Checks only inspirePackage, matching the test in applyInspire.
        if (PackageUtils.isPackageInstalled(inspirePackage)) {
            status = "Installed";
            PackageUtils.isInstalled = "Installed";
        }
        card = new IconCardModel(title, body, status).setDrawable(C,
                braroza.ultimate.android.l.theme.R.drawable.inspire);
        card.tightMode = true;
        adapter.add(card);

        title = getString(braroza.ultimate.android.l.theme.R.string.launcher_kklauncher);
        body = getString(braroza.ultimate.android.l.theme.R.string.applykklauncherdetails);
        status = "Not Installed";
        PackageUtils.context = C;
        if (PackageUtils.isPackageInstalled(kkPackage)) {
            status = "Installed";
            PackageUtils.isInstalled = "Installed";
        }
        card = new IconCardModel(title, body, status).setDrawable(C,
                braroza.ultimate.android.l.theme.R.drawable.kk_launcher);
        card.tightMode = true;
        adapter.add(card);

        title = getString(braroza.ultimate.android.l.theme.R.string.launcher_lucid);
        body = getString(braroza.ultimate.android.l.theme.R.string.applyluciddetails);
        status = "Not Installed";
        PackageUtils.context = C;
        // Either package marks the card installed, matching applyLucid's test. Example:
        // lucidPackage missing, lucidProPackage present gives false || true, so the card reads
        // "Installed".
        if (PackageUtils.isPackageInstalled(lucidPackage) || PackageUtils.isPackageInstalled(lucidProPackage)) {
            status = "Installed";
            PackageUtils.isInstalled = "Installed";
        }
        card = new IconCardModel(title, body, status).setDrawable(C,
                braroza.ultimate.android.l.theme.R.drawable.lucid_launcher);
        card.tightMode = true;
        adapter.add(card);

        title = getString(braroza.ultimate.android.l.theme.R.string.launcher_next);
        body = getString(braroza.ultimate.android.l.theme.R.string.applynextdetails);
        status = "Not Installed";
        PackageUtils.context = C;
        // Checks nextPackage, the package that owns nextThemeManagerActivity.
        if (PackageUtils.isPackageInstalled(nextPackage)) {
            status = "Installed";
            PackageUtils.isInstalled = "Installed";
        }
        card = new IconCardModel(title, body, status).setDrawable(C,
                braroza.ultimate.android.l.theme.R.drawable.next_launcher);
        card.tightMode = true;
        adapter.add(card);

        title = getString(braroza.ultimate.android.l.theme.R.string.launcher_nine);
        body = getString(braroza.ultimate.android.l.theme.R.string.applyninedetails);
        status = "Not Installed";
        PackageUtils.context = C;
        // Checks ninePackage, the package applyNine tests before broadcasting.
        if (PackageUtils.isPackageInstalled(ninePackage)) {
            status = "Installed";
            PackageUtils.isInstalled = "Installed";
        }
        card = new IconCardModel(title, body, status).setDrawable(C,
                braroza.ultimate.android.l.theme.R.drawable.nine_launcher);
        card.tightMode = true;
        adapter.add(card);

        title = getString(braroza.ultimate.android.l.theme.R.string.launcher_nova);
        body = getString(braroza.ultimate.android.l.theme.R.string.applynovadetails);
        status = "Not Installed";
        PackageUtils.context = C;
        // Checks novaPackage, the same package applyNova targets with setPackage.
        if (PackageUtils.isPackageInstalled(novaPackage)) {
            status = "Installed";
            PackageUtils.isInstalled = "Installed";
        }
        card = new IconCardModel(title, body, status).setDrawable(C,
                braroza.ultimate.android.l.theme.R.drawable.nova_launcher);
        card.tightMode = true;
        adapter.add(card);

        title = getString(braroza.ultimate.android.l.theme.R.string.launcher_smart);
        body = getString(braroza.ultimate.android.l.theme.R.string.applysmartdetails);
        status = "Not Installed";
        PackageUtils.context = C;
        // Free or pro counts, as in applySmart; with neither installed the card keeps "Not
        // Installed".
        if (PackageUtils.isPackageInstalled(smartFlowerFreePackage)
                || PackageUtils.isPackageInstalled(smartFlowerProPackage)) {
            status = "Installed";
            PackageUtils.isInstalled = "Installed";
        }
        card = new IconCardModel(title, body, status).setDrawable(C,
                braroza.ultimate.android.l.theme.R.drawable.smart_launcher);
        card.tightMode = true;
        adapter.add(card);

        title = getString(braroza.ultimate.android.l.theme.R.string.launcher_solo);
        body = getString(braroza.ultimate.android.l.theme.R.string.applysolodetails);
        status = "Not Installed";
        PackageUtils.context = C;
        // Checks soloPackage, the package applySolo tests before broadcasting.
        if (PackageUtils.isPackageInstalled(soloPackage)) {
            status = "Installed";
            PackageUtils.isInstalled = "Installed";
        }
        card = new IconCardModel(title, body, status).setDrawable(C,
                braroza.ultimate.android.l.theme.R.drawable.solo_launcher);
        card.tightMode = true;
        adapter.add(card);

        title = getString(braroza.ultimate.android.l.theme.R.string.launcher_tsf);
        body = getString(braroza.ultimate.android.l.theme.R.string.applytsfdetails);
        status = "Not Installed";
        PackageUtils.context = C;
        // Last card; tsfPackage is also the package of the explicit component applyTsf starts.
        if (PackageUtils.isPackageInstalled(tsfPackage)) {
            status = "Installed";
            PackageUtils.isInstalled = "Installed";
        }
        card = new IconCardModel(title, body, status).setDrawable(C,
                braroza.ultimate.android.l.theme.R.drawable.tsf_shell);
        card.tightMode = true;
        adapter.add(card);

        // Returned after all sixteen cards have been added.
        return rootView;
    }

}
