/*
 * Drives MainActivity under Robolectric through the wallpaper screens. A drawer tap or a
 * set-wallpaper intent brings up the grid fragment tagged WallpaperFrag, and a grid click brings
 * up WallpaperFullFrag. Its Save and Apply menu items write a JPEG, start CropImageActivity for a
 * result and set the system wallpaper. Results arrive from background work, so the tests poll with
 * waitFor, which idles the main looper and checks a supplier again every 50 ms. Two tests also
 * rebuild the activity from a saved Bundle to check rotation and process restore.
 */
package braroza.ultimate.android.launcher.theme.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.Parcel;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import braroza.ultimate.android.l.theme.Start;
import braroza.ultimate.android.l.theme.MainActivity;
import braroza.ultimate.android.l.theme.R;
import braroza.ultimate.android.l.theme.wallpaper.core.crop.CropImageActivity;
import braroza.ultimate.android.theme.util.flags.BooleanFlags;
import braroza.ultimate.android.theme.wallpaper.core.Wallpaper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.util.function.Supplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Wallpapers and the full wallpaper view, against the wallpaper server stand-in on
 * localhost:8765 (two categories, five one-colour wallpapers, Red first). Native graphics: the
 * thumbnails, the saved file and the wallpaper set are checked as real pixels.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperTest {

    /**
     * Opaque ARGB of the Red wallpaper. Pixel checks compare the whole int, alpha included, so any
     * tint or blend would fail them.
     */
    private static final int RED = 0xFFE53935;

    @Before
    public void resetStatics() {
        // The wallpaper list and flags are static, so each test clears them and starts with no
        // manifest, nothing shown and no pending wallpaper request.
        MainActivity.wallpaperList = null;
        BooleanFlags.setWallpaperShown(false);
        BooleanFlags.setManifestLoaded(false);
        // True means no wallpaper tap is waiting; manifestArrivingAfterRotationShowsGrid sets it
        // false to make one pending.
        BooleanFlags.setWallpaperRequestHandled(true);
    }

    @Test
    public void drawerOpensGridOfThumbnails() {
        MainActivity activity = launch(new Intent(Intent.ACTION_MAIN));
        GridView grid = openWallpapers(activity);
        // Five cells, one for each served wallpaper.
        assertEquals(5, grid.getAdapter().getCount());
        ImageView thumb = (ImageView) grid.getChildAt(0).findViewById(R.id.wp_thumb);
        // The thumbnail loads in the background, so this waits until the first cell holds a bitmap
        // whose corner pixel is Red.
        waitFor(() -> thumb.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) thumb.getDrawable()).getBitmap().getPixel(0, 0) == RED ? thumb : null);
    }

    @Test
    public void setWallpaperIntentOpensGrid() {
        // The set-wallpaper intent must reach the grid by itself, with no drawer tap.
        MainActivity activity = launch(new Intent(Intent.ACTION_SET_WALLPAPER));
        GridView grid = waitFor(() -> grid(activity));
        assertEquals(5, grid.getAdapter().getCount());
    }

    @Test
    public void noNetworkShowsDialog() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the activity must report that there is no connection instead of
        // loading.
        shadowOf(cm).setActiveNetworkInfo(null);
        MainActivity activity = launch(new Intent(Intent.ACTION_SET_WALLPAPER));
        // Launching with the set-wallpaper intent shows the first No Connection dialog.
        assertEquals(1, noConnectionDialogs());
        activity.openLeftDrawer();
        idle();
        // The drawer's wallpaper entry shows a second dialog while the first is still showing, so
        // the count goes from 1 to 2.
        Start.tap(activity.leftDrawerList, 103);
        idle();
        assertEquals(2, noConnectionDialogs());
    }

    @Test
    public void fullWallpaperSavesAndApplies() throws Exception {
        MainActivity activity = launch(new Intent(Intent.ACTION_MAIN));
        GridView grid = openWallpapers(activity);
        // Position 0 is Red, the first wallpaper.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        waitFor(() -> full(activity));
        // The action bar title takes the wallpaper's name.
        assertEquals("Red", activity.getActionBar().getTitle());

        File dir = new File(Environment.getExternalStorageDirectory(), "SampleStudio/SampleTheme/Wallpapers");
        File saved = new File(dir, "Red.jpg");
        menu(activity, "Save");
        // Saving runs in the background, and the file counts as written once it has bytes.
        waitFor(() -> saved.length() > 0 ? saved : null);
        Bitmap savedBitmap;
        try (FileInputStream in = new FileInputStream(saved)) {
            savedBitmap = BitmapFactory.decodeStream(in);
        }
        assertEquals(1080, savedBitmap.getWidth());
        assertEquals(1920, savedBitmap.getHeight());
        // The file is deleted here so the check after Apply proves that Apply writes it again.
        saved.delete();

        menu(activity, "Apply");
        // Apply starts the crop screen for a result. Robolectric records the intent instead of
        // launching the activity.
        ShadowActivity.IntentForResult crop = waitFor(() -> shadowOf(activity).getNextStartedActivityForResult());
        assertEquals(6709, crop.requestCode);
        assertEquals(CropImageActivity.class.getName(), crop.intent.getComponent().getClassName());
        assertTrue(saved.length() > 0);
        // The crop activity is built by hand from the recorded intent. It then runs until it
        // finishes on its own, writing Red_crop.jpg and setting the wallpaper.
        CropImageActivity cropActivity = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        waitFor(() -> cropActivity.isFinishing() ? cropActivity : null);
        assertEquals(Activity.RESULT_OK, shadowOf(cropActivity).getResultCode());
        assertTrue(new File(dir, "Red_crop.jpg").length() > 0);
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        // Robolectric's screen is normal mdpi, which takes the small wallpaper size.
        assertEquals(480, wallpaper.getWidth());
        assertEquals(800, wallpaper.getHeight());
        // The centre pixel shows that the image set is the Red one, not just a bitmap of the right
        // size.
        assertEquals(RED, wallpaper.getPixel(wallpaper.getWidth() / 2, wallpaper.getHeight() / 2));
    }

    @Test
    public void exitAndBackReturnToGrid() {
        MainActivity activity = launch(new Intent(Intent.ACTION_MAIN));
        GridView grid = openWallpapers(activity);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        idle();
        // The full fragment is added at once, before its bitmap has to arrive.
        assertNotNull(activity.getFragmentManager().findFragmentByTag("WallpaperFullFrag"));
        menu(activity, "Exit");
        // Exit must bring the grid back.
        waitFor(() -> grid(activity));

        // A second cell, at position 1, checks that the grid can be used again after Exit.
        grid(activity).performItemClick(grid(activity).getChildAt(1), 1, 1);
        idle();
        assertNotNull(activity.getFragmentManager().findFragmentByTag("WallpaperFullFrag"));
        // Back must also return to the grid and remove the full fragment.
        activity.onBackPressed();
        waitFor(() -> grid(activity));
        assertNull(activity.getFragmentManager().findFragmentByTag("WallpaperFullFrag"));
    }

    @Test
    public void manifestArrivingAfterRotationShowsGrid() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN)).setup();
        idle();
        // A wallpaper tap is still waiting for the manifest when the screen rotates.
        BooleanFlags.setWallpaperRequestHandled(false);
        // recreate destroys this activity and builds a new one from its saved state. The pending
        // flag alone must make the new one show the grid.
        controller.recreate();
        assertEquals(5, waitFor(() -> grid(controller.get())).getAdapter().getCount());
    }

    @Test
    public void fullWallpaperComesBackAfterProcessRestore() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN)).setup();
        idle();
        GridView grid = openWallpapers(controller.get());
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        waitFor(() -> full(controller.get()));
        Bundle state = new Bundle();
        // Lifecycle order as on a real stop: pause, stop, then save state.
        controller.pause().stop().saveInstanceState(state);
        Parcel parcel = Parcel.obtain();
        // Writing the Bundle to a Parcel measures it as it would be sent.
        state.writeToParcel(parcel, 0);
        // Saved state crosses the binder, whose buffer is 1 MB.
        assertTrue(parcel.dataSize() + " bytes", parcel.dataSize() < 1024 * 1024);
        parcel.recycle();
        // After the old instance is destroyed, only the Bundle carries the wallpaper over.
        controller.destroy();

        // setup(state) hands the Bundle to the new activity's creation, as after process death.
        MainActivity restored = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN))
                .setup(state).get();
        WallpaperFullFragment full = waitFor(() -> full(restored));
        assertEquals("Red", restored.getActionBar().getTitle());
        // The restored fragment must load the image again, so its scaled bitmap is Red.
        assertEquals(RED, full.scaledBitmap.getPixel(0, 0));
    }

    @Test
    public void imageThatFailsToLoadSurvivesRestoreAndSaveAndApplyFail() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN)).setup();
        idle();
        // A wallpaper whose image fails to load, given straight to onWallpaperSelected without
        // going through the grid.
        Wallpaper missing = new Wallpaper();
        missing.name = "Missing";
        missing.url = "http://localhost:8765/full/missing.png";
        controller.get().onWallpaperSelected(missing);
        idle();
        Bundle state = new Bundle();
        // State is saved and the activity destroyed in one chain, then restored while the failed
        // wallpaper is the one shown.
        controller.pause().stop().saveInstanceState(state).destroy();
        MainActivity restored = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN))
                .setup(state).get();
        // The failed load ends its progress dialog.
        waitFor(() -> ShadowDialog.getShownDialogs().stream()
                .noneMatch(d -> d instanceof ProgressDialog && d.isShowing()) ? restored : null);
        // The title survives the restore even though there is no image.
        assertEquals("Missing", restored.getActionBar().getTitle());

        File saved = new File(Environment.getExternalStorageDirectory(), "SampleStudio/SampleTheme/Wallpapers/Missing.jpg");
        menu(restored, "Save");
        // Save fails with a toast instead of writing the file.
        waitFor(() -> ShadowToast.getLatestToast());
        assertEquals("Something Went Wrong, Please Try Again!", ShadowToast.getTextOfLatestToast());
        assertFalse(saved.exists());
        // Cleared so the next wait sees the Apply toast rather than the Save toast, which would
        // otherwise still be the latest.
        ShadowToast.reset();
        menu(restored, "Apply");
        waitFor(() -> ShadowToast.getLatestToast());
        assertEquals("Something Went Wrong, Please Try Again!", ShadowToast.getTextOfLatestToast());
        // Apply must not start the crop screen when there is no image.
        assertNull(shadowOf(restored).getNextStartedActivityForResult());
    }

    /** The full wallpaper fragment once it has its scaled bitmap, else null. */
    private static WallpaperFullFragment full(Activity activity) {
        WallpaperFullFragment full = (WallpaperFullFragment) activity.getFragmentManager()
                .findFragmentByTag("WallpaperFullFrag");
        // Null until the bitmap is set, so waiting on this also waits for the image load.
        return full != null && full.scaledBitmap != null ? full : null;
    }

    private static MainActivity launch(Intent intent) {
        // setup runs create, start, resume and visible, and idle then runs the tasks they posted.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private static GridView openWallpapers(MainActivity activity) {
        // The drawer is opened and idled first so its list has rows to tap.
        activity.openLeftDrawer();
        idle();
        Start.tap(activity.leftDrawerList, 103);
        return waitFor(() -> grid(activity));
    }

    /** The wallpaper grid once it shows its cells, else null. */
    private static GridView grid(Activity activity) {
        Fragment fragment = activity.getFragmentManager().findFragmentByTag("WallpaperFrag");
        View view = fragment == null ? null : fragment.getView();
        GridView grid = view == null ? null : (GridView) view.findViewById(R.id.grid);
        // An empty grid counts as absent, so waiting on it also waits for the adapter and a layout
        // pass.
        return grid != null && grid.getChildCount() > 0 ? grid : null;
    }

    private static int noConnectionDialogs() {
        int count = 0;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && dialog.isShowing()
                    && "No Connection Found.".equals(shadowOf((AlertDialog) dialog).getTitle())) {
                count++;
            }
        }
        return count;
    }

    /** Selects the options menu item with this title, as a tap on the action bar does. */
    private static void menu(Activity activity, String title) {
        idle();
        // The menu the activity created, read from its shadow.
        Menu menu = shadowOf(activity).getOptionsMenu();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (title.equals(item.getTitle())) {
                // Feature id 0 is the options panel, the route an action bar tap takes.
                activity.onMenuItemSelected(0, item);
                idle();
                return;
            }
        }
        // Fails the test when the current screen offers no item with this title.
        throw new AssertionError("No menu item " + title);
    }

    /** Idles the main looper while background work runs, until the value appears (up to 10 s). */
    private static <T> T waitFor(Supplier<T> value) {
        // 200 rounds with a 50 ms sleep give the 10 s limit, not counting the time spent idling.
        for (int i = 0; i < 200; i++) {
            // Idling first lets results that background threads posted back run before the check.
            idle();
            T result = value.get();
            if (result != null) {
                return result;
            }
            try {
                // A real sleep gives background threads time to work, since idling alone does not
                // advance them.
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("Timed out");
    }

    private static void idle() {
        // Runs the tasks now queued on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
