/*
 * Exercises the icon screens of MainActivity and the Docks activity. Drawer item 104 gives a
 * seven-page pager whose grids must mirror the IconCache lists; the icons page must survive a
 * saved-state restore. In picker mode a tapped icon or a search suggestion becomes the activity
 * result, and outside it a tap shows the icon's name. launch and Start.settle give loading time,
 * and reset clears the static flags first.
 */
package braroza.ultimate.android.l.theme.icons.core;

import android.app.Activity;
import android.app.Dialog;
import android.app.SearchManager;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import braroza.ultimate.android.l.theme.Start;
import braroza.ultimate.android.l.theme.MainActivity;
import braroza.ultimate.android.l.theme.R;
import braroza.ultimate.android.l.theme.docks.Docks;
import braroza.ultimate.android.l.theme.fragment.icons.IconsFlags;
import braroza.ultimate.android.l.theme.fragment.icons.IconsOptions;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Icons (drawer 104), the icon picker for launchers, icon search and the Docks activity.
 */
@RunWith(RobolectricTestRunner.class)
public class IconsTest {

    private static final String ADW_PICK = "org.adw.launcher.icons.ACTION_PICK_ICON";

    @Before
    public void reset() {
        // Both flags are static and outlive a test, so they are cleared before each one.
        IconsFlags.enabled = false;
        IconsOptions.enabled = false;
    }

    @Test
    public void iconsShowSectionsAndDocksAndTapShowsIconName() throws Exception {
        MainActivity activity = launch(new Intent(Intent.ACTION_MAIN)).get();
        activity.openLeftDrawer();
        Start.settle(20);
        Start.tap(activity.leftDrawerList, 104);
        Start.settle(20);
        ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
        // Seven pages: six icon sections plus the docks page last.
        assertEquals(7, pager.getAdapter().getCount());
        int[] titles = {R.string.icon_section1, R.string.icon_section2, R.string.icon_section3,
                R.string.icon_section4, R.string.icon_section5, R.string.icon_section6, R.string.icon_section7};
        List[] lists = {IconCache.firstSectionIcons, IconCache.secondSectionIcons, IconCache.thirdSectionIcons,
                IconCache.fourthSectionIcons, IconCache.fifthSectionIcons, IconCache.sixthSectionIcons,
                IconCache.dockIcons};
        // Walks from page 6 down to 0, so the loop ends on page 0, whose grid firstCell reads
        // next.
        for (int page = 6; page >= 0; page--) {
            pager.setCurrentItem(page);
            Start.settle(20);
            // The second child of the pager's first child is taken as the title of the page now in
            // the middle.
            TextView middleTitle = (TextView) ((ViewGroup) pager.getChildAt(0)).getChildAt(1);
            assertEquals(activity.getString(titles[page]), middleTitle.getText().toString());
            // The docks page holds its grid under android.R.id.list; the six section pages use
            // icons_grid.
            GridView grid = (GridView) pager.findViewById(page < 6 ? R.id.icons_grid : android.R.id.list);
            assertTrue(lists[page].size() > 0);
            assertEquals(lists[page].size(), grid.getAdapter().getCount());
            // Each grid's adapter holds its cache list, in order: equal counts and the same first
            // item.
            assertEquals(lists[page].get(0), grid.getAdapter().getItem(0));
        }

        // Launched with plain ACTION_MAIN, so tapping an icon opens a dialog with its name; it
        // sets no result and does not finish.
        firstCell(activity).findViewById(R.id.overlay).performClick();
        Start.settle(20);
        TextView name = null;
        // Scans every dialog shown so far and keeps the last one still showing that has an
        // icon_name view.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.icon_name) != null) {
                name = (TextView) dialog.findViewById(R.id.icon_name);
            }
        }
        // The first icon of section 1 is expected to be named "Weather".
        assertEquals("Weather", name.getText().toString());
        assertTrue(shadowOf(activity).getResultIntent() == null && !activity.isFinishing());
    }

    @Test
    public void iconGridsComeBackAfterProcessRestore() throws Exception {
        ActivityController<MainActivity> controller = launch(new Intent(Intent.ACTION_MAIN));
        controller.get().openLeftDrawer();
        Start.settle(20);
        Start.tap(controller.get().leftDrawerList, 104);
        Start.settle(20);
        Bundle state = new Bundle();
        // Runs the lifecycle down to destroy, saving state into the bundle. setup(state) then
        // builds a new activity from it, as after process death, and section 1's grid must come
        // back filled.
        controller.pause().stop().saveInstanceState(state).destroy();
        MainActivity restored = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN))
                .setup(state).get();
        Start.settle(20);
        GridView grid = (GridView) restored.findViewById(R.id.icons_grid);
        assertEquals(IconCache.firstSectionIcons.size(), grid.getAdapter().getCount());
    }

    @Test
    public void pickerReturnsTappedIconWithUriOnlyForGetContent() throws Exception {
        for (String action : new String[] {ADW_PICK, Intent.ACTION_GET_CONTENT}) {
            // Cleared again before each launch, as in reset.
            IconsFlags.enabled = false;
            MainActivity activity = launch(new Intent(action)).get();
            firstCell(activity).findViewById(R.id.overlay).performClick();
            Intent result = checkIconResult(activity);
            int icon = (Integer) IconCache.firstSectionIcons.get(0);
            if (action.equals(ADW_PICK)) {
                assertNull(result.getData());
            } else {
                assertEquals(Uri.parse("android.resource://" + activity.getPackageName() + "/" + icon),
                        result.getData());
            }
        }
    }

    @Test
    public void searchSuggestsIconsAndViewAppliesOnlyInPickerMode() throws Exception {
        ActivityController<MainActivity> controller = launch(new Intent(Intent.ACTION_GET_CONTENT));
        MainActivity activity = controller.get();
        // As SearchManager asks for suggestions with searchable.xml's selection
        Cursor cursor = activity.getContentResolver().query(
                Uri.parse("content://braroza.ultimate.android.l.theme.icons/" + SearchManager.SUGGEST_URI_PATH_QUERY),
                null, " ?", new String[] {"vid"}, null);
        assertEquals(2, cursor.getCount());
        cursor.moveToPosition(1);
        assertEquals("Video Call", cursor.getString(cursor.getColumnIndex(SearchManager.SUGGEST_COLUMN_TEXT_1)));
        // The suggestion's intent-data column holds the URI that comes back as the data of an
        // ACTION_VIEW.
        Uri row = Uri.parse(cursor.getString(cursor.getColumnIndex(SearchManager.SUGGEST_COLUMN_INTENT_DATA)));

        // newIntent hands the view action to the running picker activity. It must answer with the
        // resource URI of the video_call drawable, looked up by name.
        controller.newIntent(new Intent(Intent.ACTION_VIEW, row));
        int videoCall = activity.getResources().getIdentifier("video_call", "drawable", activity.getPackageName());
        assertEquals(Uri.parse("android.resource://" + activity.getPackageName() + "/" + videoCall),
                checkIconResult(activity).getData());

        // An activity started straight from ACTION_VIEW is not in picker mode: it shows a toast
        // and sets no result.
        IconsFlags.enabled = false;
        MainActivity notPicking = launch(new Intent(Intent.ACTION_VIEW, row)).get();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("To select icons from search"));
        assertNull(shadowOf(notPicking).getResultIntent());
    }

    @Test
    public void docksReturnTappedDock() {
        Docks docks = Robolectric.buildActivity(Docks.class, new Intent(ADW_PICK)).setup().get();
        GridView grid = (GridView) docks.findViewById(android.R.id.list);
        // Idling lets the adapter fill; clicking position 1 must then finish Docks with an icon
        // result.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(IconCache.dockIcons.size(), grid.getAdapter().getCount());
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        checkIconResult(docks);
    }

    /**
     * Shared picker-result checks: finishing, RESULT_OK and a non-null "icon" extra. The intent is
     * returned so the caller can check its data.
     */
    private static Intent checkIconResult(Activity activity) {
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertNotNull(result.getParcelableExtra("icon"));
        return result;
    }

    /** The first icon cell of the pager's current page. */
    private static View firstCell(Activity activity) {
        GridView grid = (GridView) activity.findViewById(R.id.icons_grid);
        // Uses the laid-out first child when there is one; otherwise the adapter builds position
        // 0's view, so the click works before the grid is laid out.
        return grid.getChildCount() > 0 ? grid.getChildAt(0) : grid.getAdapter().getView(0, null, grid);
    }

    private static ActivityController<MainActivity> launch(Intent intent) throws InterruptedException {
        // setup and then 20 settle rounds, about one second, so loading ends before any assertion.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        Start.settle(20);
        return controller;
    }

}
