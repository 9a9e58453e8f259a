/*
 * Launches MainActivity under Robolectric from the launcher intent or from an action given as a
 * system property. It can then open a drawer and tap the item with a given id, print every visible
 * text and any showing dialog, and draw the decor view into target/start.png. The public static
 * settle and tap are shared with other tests: settle gives the looper and background threads time,
 * and tap clicks a drawer row found by item id.
 */
package braroza.ultimate.android.l.theme;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import braroza.ultimate.android.launcher.theme.fragment.drawer.NavMenuItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: launches MainActivity in Robolectric as the phone does, optionally taps a drawer
 * item, prints the screen and saves a PNG of it. Not a test; run it with the README's start
 * command. Options: -Dstart.action=ACTION (default the launcher intent), -Dstart.item=ID
 * (101-106, 201-206).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        // The launcher category is added only for ACTION_MAIN; any other action is sent without
        // it.
        String action = System.getProperty("start.action", Intent.ACTION_MAIN);
        Intent intent = new Intent(action);
        if (Intent.ACTION_MAIN.equals(action)) {
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
        }
        // setup takes the activity through its start lifecycle; settle(60) then allows about three
        // seconds for loading to finish.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        settle(60);
        String item = System.getProperty("start.item", "");
        if (!item.isEmpty()) {
            // A value that is not numeric throws NumberFormatException here.
            int id = Integer.parseInt(item);
            // Ids below 200 are in the left drawer, which opens directly; others are in the right
            // drawer, which opens through its action-bar menu item. For example, 104 is on the
            // left and 203 is on the right.
            if (id < 200) {
                activity.openLeftDrawer();
            } else {
                shadowOf(activity).clickMenuItem(R.id.menu_item_drawer);
            }
            settle(60);
            tap(id < 200 ? activity.leftDrawerList : activity.rightDrawerList, id);
            settle(60);
        }
        System.out.println("== title: " + activity.getActionBar().getTitle());
        View root = activity.getWindow().getDecorView();
        print(root);
        // The latest dialog may already be dismissed, hence the isShowing check.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog:");
            print(dialog.getWindow().getDecorView());
        }
        File png = new File("target/start.png");
        // createBitmap rejects a zero width or height, so this needs the decor view laid out;
        // NATIVE graphics mode makes draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The output stream is closed even if compress throws; the target folder must already
        // exist.
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== saved " + png.getAbsolutePath());
    }

    /** Taps the drawer row of the item with this id; returns its row. */
    public static int tap(ListView list, int id) {
        // Searches the adapter for the NavMenuItem with the given id, so every item must be a
        // NavMenuItem or the cast fails. getChildAt counts the children that are laid out, so it
        // is the tapped row only while the list starts at position 0.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((NavMenuItem) list.getAdapter().getItem(i)).getId() == id) {
                list.performItemClick(list.getChildAt(i), i, list.getAdapter().getItemId(i));
                return i;
            }
        }
        // An id that is in neither drawer's adapter throws, so a mistyped id fails fast.
        throw new IllegalArgumentException("No drawer item " + id);
    }

    /** Lets the main looper and background work (downloads, tasks) run for rounds of 50 ms. */
    public static void settle(int rounds) throws InterruptedException {
        // Each round runs the main looper's work and then sleeps 50 ms, so background threads can
        // progress and post results. The final idle drains what they posted during the last sleep;
        // 60 rounds is about three seconds.
        for (int i = 0; i < rounds; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void print(View view) {
        // isShown is false when the view or any ancestor is hidden, so whole hidden subtrees are
        // skipped. Texts print depth-first in tree order, and empty ones are left out.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
