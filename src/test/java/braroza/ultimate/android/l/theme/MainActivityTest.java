/*
 * Robolectric tests that launch MainActivity from a launcher intent and drive it through its
 * drawers, screens and dialogs. They check titles, checked rows, shown views and started intents.
 * Each test calls launch first, and resetStatics clears static flags and the wallpaper list that
 * would otherwise carry over between tests in one process. tap, click and write are shared
 * helpers, and between steps the tests wait with Start.settle.
 */
package braroza.ultimate.android.l.theme;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import braroza.ultimate.android.launcher.theme.dialog.ChangelogDialog;
import braroza.ultimate.android.launcher.theme.fragment.drawer.NavMenuItem;
import braroza.ultimate.android.theme.util.flags.BooleanFlags;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Launch, drawer, app theme, help/contact/about, settings, store links, Back. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity activity;

    /**
     * Static state outlives a single test, so it is reset before each one to keep a previous
     * launch from changing what the next one shows.
     */
    @Before
    public void resetStatics() {
        BooleanFlags.setWallpaperShown(false);
        BooleanFlags.setWallpaperRequestHandled(true);
        MainActivity.wallpaperList = null;
    }

    @Test
    public void launchShowsDrawersHomeChangelogAndLicenceRetry() throws Exception {
        launch();
        // Seven rows sit in the left drawer, and row 1 of the right drawer is Contact.
        assertEquals(7, activity.leftDrawerList.getAdapter().getCount());
        assertEquals("Contact", ((NavMenuItem) activity.rightDrawerList.getAdapter().getItem(1)).getTitle());
        // The left drawer starts open on launch, and the home ViewPager has four pages.
        assertTrue(DrawerLayout.isDrawerOpen(activity.leftDrawerList));
        ViewPager pager = (ViewPager) activity.findViewById(R.id.view_pager);
        assertTrue(pager.isShown());
        assertEquals(4, pager.getAdapter().getCount());
        // The changelog dialog, tagged Dialog, shows on this first launch with text 1.1. The
        // settings test stores a build number and expects no such dialog.
        ChangelogDialog changelog = (ChangelogDialog) activity.baseFragmentManager.findFragmentByTag("Dialog");
        assertTrue(changelog.getDialog().isShowing());
        assertEquals("1.1", ((TextView) changelog.getDialog().findViewById(R.id.changelog)).getText().toString());
        // The licence check ends in the retry message in this environment.
        AlertDialog licence = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(licence.isShowing());
        assertEquals(app.getString(R.string.unlicensed_dialog_retry_body), shadowOf(licence).getMessage().toString());
    }

    @Test
    public void drawerItemsOpenTheirScreens() throws Exception {
        launch();
        // Each row holds an id and the expected title. Next comes either a fragment tag plus a
        // view id that must be shown, or the data string of the started activity. Ids below 200
        // live in the left drawer and 200 and up in the right. The rows alternate drawers, so each
        // tap also checks that the other drawer's checked row is cleared.
        Object[][] items = {{201, "Contact", "ContactFrag", R.id.editText}, {101, "Home", "HomeFrag", R.id.view_pager},
                {202, "About", "AboutFrag", R.id.visitbigdxblog}, {102, "Apply", "LauncherFrag", R.id.cardsList},
                {203, "Settings", "SettingsFrag", R.id.cachebutton}, {103, "Wallpaper", "WallpaperFrag", R.id.grid},
                {204, "Rate Theme", "market://details?id=" + app.getPackageName()}, {104, "Icons", "IconsFrag", R.id.pager},
                {205, "More Themes", "https://play.google.com/store/apps/developer?id=SampleStudio"},
                {105, "Request Icons", "IconRequestFrag", R.id.icon_request_list},
                {206, "Comments", "https://www.example.com/comments"}, {106, "Help", "HelpFrag", R.id.card_scrollview}};
        for (Object[] item : items) {
            int id = (Integer) item[0];
            int row = tap(id);
            assertEquals(item[1], activity.getActionBar().getTitle().toString());
            ListView tapped = id < 200 ? activity.leftDrawerList : activity.rightDrawerList;
            ListView other = id < 200 ? activity.rightDrawerList : activity.leftDrawerList;
            assertEquals(row, tapped.getCheckedItemPosition());
            assertEquals(ListView.INVALID_POSITION, other.getCheckedItemPosition());
            // Four-element rows check a screen; three-element rows check an outgoing link.
            if (item.length == 4) {
                View screen = activity.baseFragmentManager.findFragmentByTag((String) item[2]).getView();
                assertTrue(id + " screen", screen.findViewById((Integer) item[3]).isShown());
            } else {
                // getNextStartedActivity removes the recorded intent, so each link row sees only
                // its own.
                assertEquals(item[2], shadowOf(activity).getNextStartedActivity().getDataString());
            }
        }
    }

    @Test
    public void appThemePickRestartsWithThatTheme() throws Exception {
        launch();
        // 203 is Settings; row 0 of its app theme list opens a picker with four choices.
        tap(203);
        click((ListView) activity.findViewById(R.id.listview_theme_app), 0);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(4, dialog.getListView().getCount());
        click(dialog.getListView(), 2);
        // Choice 2 is saved under app_theme/position, and the activity finishes and starts itself
        // again.
        assertEquals(2, app.getSharedPreferences("app_theme", 0).getInt("position", -1));
        assertTrue(activity.isFinishing());
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        // The restart is built from the recorded intent and must apply the Light theme stored for
        // position 2.
        MainActivity restarted = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        Start.settle(10);
        assertEquals(R.style.AppTheme_Light, restarted.getThemeResId());
    }

    @Test
    public void helpCardExpandsAndContactAboutStartIntents() throws Exception {
        launch();
        // On Help, the card's first step stays hidden until its expand button is clicked.
        tap(106);
        View card = activity.findViewById(R.id.header_expand_custom_area_adw);
        TextView step = (TextView) card.findViewById(R.id.expand_text1);
        assertFalse(step.isShown());
        card.findViewById(R.id.card_expand_button).performClick();
        assertTrue(step.isShown());
        assertEquals(app.getString(R.string.use), step.getText().toString());

        tap(201);
        EditText message = (EditText) activity.findViewById(R.id.editText);
        message.setText("Hello");
        activity.findViewById(R.id.button).performClick();
        // The started intent carries the mail intent as its EXTRA_INTENT, so the ACTION_SEND
        // checks read that inner intent.
        Intent mail = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[] {"theme@example.com"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Hello", mail.getStringExtra(Intent.EXTRA_TEXT));
        activity.findViewById(R.id.website).performClick();
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://www.example.com/", link.getDataString());

        tap(202);
        activity.findViewById(R.id.visitbigdxblog).performClick();
        assertEquals("http://theme-blog.example/", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void settingsShowAndClearCacheAndTempAndOpenChangelog() throws Exception {
        // A stored Build Number of 2 keeps the changelog from opening at launch, as the assertNull
        // below checks.
        app.getSharedPreferences(app.getString(R.string.theme_title), 0).edit().putInt("Build Number", 2).commit();
        // 1500 bytes in the cache folder and 2000 bytes under the icon request folder give the 1.5
        // kB and 2.0 kB labels expected below.
        write(new File(app.getCacheDir(), "cached"), 1500);
        File temp = new File(Environment.getExternalStorageDirectory(), "SampleStudio/SampleTheme/IconRequest/a.png");
        write(temp, 2000);
        launch();
        assertNull(activity.baseFragmentManager.findFragmentByTag("Dialog"));
        tap(203);
        TextView cache = (TextView) activity.findViewById(R.id.cachetext);
        TextView tempText = (TextView) activity.findViewById(R.id.appdirectorytext);
        assertEquals("Current Cache Size 1.5 kB", cache.getText().toString());
        assertEquals("Current Temp Size 2.0 kB", tempText.getText().toString());
        // Clearing hides each size label and shows an updated one reading 0 B; the temp file must
        // be gone.
        activity.findViewById(R.id.cachebutton).performClick();
        activity.findViewById(R.id.appdirectorybutton).performClick();
        TextView cacheNow = (TextView) activity.findViewById(R.id.cachetextupdated);
        TextView tempNow = (TextView) activity.findViewById(R.id.appdirectorytextupdated);
        assertFalse(cache.isShown());
        assertEquals("0 B", cacheNow.getText().toString());
        assertTrue(cacheNow.isShown());
        assertEquals("0 B", tempNow.getText().toString());
        assertFalse(temp.exists());

        // Row 0 of the settings theme list reopens the changelog.
        click((ListView) activity.findViewById(R.id.listview_theme), 0);
        ChangelogDialog changelog = (ChangelogDialog) activity.baseFragmentManager.findFragmentByTag("Dialog");
        assertTrue(changelog.getDialog().isShowing());
    }

    @Test
    public void rateMoreCommentsToastWithoutStore() throws Exception {
        launch();
        // checkActivities(true) makes starting an activity with no resolving handler throw
        // ActivityNotFoundException. Each store link therefore takes its toast path.
        shadowOf(app).checkActivities(true);
        for (int id = 204; id <= 206; id++) {
            // The toast record is reset for each id, so each assertion sees only that tap's toast.
            ShadowToast.reset();
            tap(id);
            assertEquals("Cannot Find Play Store to open", ShadowToast.getTextOfLatestToast());
            // A start that throws leaves no recorded intent.
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
    }

    @Test
    public void backTwiceLeaves() throws Exception {
        launch();
        // The first Back only shows the back_twice toast.
        activity.onBackPressed();
        assertEquals(app.getString(R.string.back_twice), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // After two seconds the first press has lapsed, so the next press warns again and the one
        // right after it finishes the activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    private void launch() throws InterruptedException {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // The wait loop stops after 100 single steps, so a manifest that never loads cannot hang
        // the test.
        Start.settle(30);
        // The wallpaper manifest (server stand-in) is fetched on create.
        for (int i = 0; i < 100 && !BooleanFlags.isManifestLoaded(); i++) {
            Start.settle(1);
        }
    }

    /** Opens the drawer holding the item and taps it; returns its row. */
    private int tap(int id) throws InterruptedException {
        // Left ids are reached through openLeftDrawer and right ids through the action bar menu
        // item. This matches the 200 split used in drawerItemsOpenTheirScreens.
        ListView list = id < 200 ? activity.leftDrawerList : activity.rightDrawerList;
        if (id < 200) {
            activity.openLeftDrawer();
        } else {
            shadowOf(activity).clickMenuItem(R.id.menu_item_drawer);
        }
        Start.settle(1);
        int row = Start.tap(list, id);
        Start.settle(10);
        return row;
    }

    private void click(ListView list, int row) throws InterruptedException {
        // getChildAt counts from the first visible child, so row matches it only while the list is
        // scrolled to the top.
        list.performItemClick(list.getChildAt(row), row, list.getAdapter().getItemId(row));
        Start.settle(10);
    }

    private static void write(File file, int bytes) throws Exception {
        // Missing parent folders are created first, then the file is filled with the given number
        // of zero bytes.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
    }
}
