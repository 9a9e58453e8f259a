/*
 * Shows one wallpaper full screen in a PhotoView and offers Save, Apply and Exit as action bar
 * items. The wallpaper arrives in the arguments or saved state under wallpaper_fragment_data; the
 * shared image loader displays it, and WallpaperLoadListener reports load events and then calls
 * scaleImage, which picks a target size from screen size and density and fits the image to it.
 * Save and Apply start SaveWallpaperTask and ApplyWallpaperTask, which read this fragment's
 * package-private fields and report to the host through callback. The action bar title shows the
 * wallpaper name until onPause or Exit restores it.
 */
package braroza.ultimate.android.launcher.theme.fragment;

import android.app.ActionBar;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import braroza.ultimate.android.l.theme.R;
import braroza.ultimate.android.l.theme.ThemeApp;
import braroza.ultimate.android.theme.wallpaper.core.ScaleMode;
import braroza.ultimate.android.theme.wallpaper.core.Wallpaper;
import braroza.ultimate.android.theme.wallpaper.core.WallpaperListener;
import braroza.ultimate.android.l.theme.wallpaper.core.photoview.PhotoView;
import braroza.ultimate.android.theme.util.AppThemes;
import braroza.ultimate.android.theme.util.ScreenUtils;
import braroza.ultimate.android.theme.util.flags.BooleanFlags;

import com.google.analytics.tracking.android.MapBuilder;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageSize;

import java.io.File;

public class WallpaperFullFragment extends Fragment {

    private PhotoView photoView;

    /**
     * Set only when the host implements WallpaperListener; the Exit item calls onRefresh on it, so
     * Exit needs such a host.
     */
    private WallpaperListener wallpaperHost;

    /**
     * Action bar title read before this fragment replaces it with the wallpaper name; onPause and
     * Exit put it back.
     */
    private CharSequence savedTitle;

    /**
     * Serializable wallpaper whose name titles the screen and names the saved files, and whose url
     * the display, scaleImage and SaveWallpaperTask all load.
     */
    Wallpaper wallpaperData;
    DisplayImageOptions imageOptions;
    final String screenName = "WallpaperFullFrag";

    /**
     * This is the bitmap as loaded, capped at the max wallpaper size. It stays out of the saved
     * state, where a bitmap this size passes the binder's limit, so recreation loads it again.
     */
    private Bitmap originalBitmap;
    /**
     * Result of scaleImage, read by ApplyWallpaperTask; null until the first load has completed
     * and been scaled.
     */
    Bitmap scaledBitmap;
    /**
     * Target size chosen by scaleImage and copied into CropSize by ApplyWallpaperTask; for large
     * xhdpi and xxhdpi screens it differs from the size scaledBitmap was fitted to.
     */
    int targetWidth;
    int targetHeight;

    /**
     * Host activity set in onAttach; onDetach leaves it in place.
     */
    Activity activity;
    /**
     * Host as WallpaperFullCallbacks, cleared in onDetach so the tasks and listeners, which each
     * check it for null, stop reporting once detached.
     */
    WallpaperFullCallbacks callback;
    File wallpaperDir;

    public WallpaperFullFragment() {
    }

    @Override
    public final void onStart() {
        super.onStart();
        ThemeApp.getTracker().send(MapBuilder.createAppView().set("&cd", screenName).build());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setHasOptionsMenu(true);
        // As a retained instance, across configuration changes onCreate runs once while onAttach
        // and onActivityCreated run again with the new activity, so the fields keep their values.
        super.setRetainInstance(true);
        // The folder is external storage followed by three folder names from string resources
        // joined with slashes; both tasks create it with mkdirs when it is missing.
        wallpaperDir = new File(
                Environment.getExternalStorageDirectory(),
                super.getResources().getString(braroza.ultimate.android.l.theme.R.string.main_external_storage_folder) + "/" +
                        super.getResources().getString(braroza.ultimate.android.l.theme.R.string.theme_external_storage_folder) + "/" +
                        super.getResources().getString(braroza.ultimate.android.l.theme.R.string.wallpaper_external_storage_folder));
        // activity is already set here because onAttach runs before onCreate.
        final ActionBar actionBar = activity.getActionBar();
        if (actionBar != null) {
            savedTitle = actionBar.getTitle();
        }

        // One placeholder drawable shows both while loading and on failure; the view is cleared
        // before each load and the image is decoded as ARGB_8888 and kept in the memory and disk
        // caches.
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        builder.showImageOnLoading(braroza.ultimate.android.l.theme.R.drawable.app_ic_wallpaper_item_image);
        builder.showImageOnFail(braroza.ultimate.android.l.theme.R.drawable.app_ic_wallpaper_item_image);
        builder.cacheInMemory(true);
        builder.cacheOnDisk(true);
        builder.resetViewBeforeLoading(true);
        builder.bitmapConfig(Bitmap.Config.ARGB_8888);
        this.imageOptions = builder.build();
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        callback = null;
    }

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        if (activity instanceof WallpaperListener) {
            wallpaperHost = (WallpaperListener) activity;
        }
        this.activity= activity;
        // Unlike wallpaperHost, this cast is unchecked: a host that does not implement
        // WallpaperFullCallbacks fails here with ClassCastException.
        callback = (WallpaperFullCallbacks)activity;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // false leaves attaching the view to the container to the fragment manager.
        return inflater.inflate(braroza.ultimate.android.l.theme.R.layout.fragment_wallpaper_full, container, false);
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The image view is looked up through the activity, which finds it because the inflated
        // layout is in the activity's hierarchy by this point.
        photoView = (PhotoView) activity.findViewById(braroza.ultimate.android.l.theme.R.id.wp_image);
        // On recreation, the wallpaper comes from saved state and the image is loaded again, off
        // the UI thread and from the loader's cache when it holds it. WallpaperLoadListener then
        // redoes the scaling, because scaledBitmap and the target size are not saved.
        if (savedInstanceState != null) {
            // Same key as the arguments and onSaveInstanceState; unlike the fresh-start branch,
            // this one assumes the saved wallpaper is present.
            wallpaperData = (Wallpaper) savedInstanceState.getSerializable("wallpaper_fragment_data");
            final ActionBar actionBar = activity.getActionBar();
            if (actionBar != null) {
                savedTitle = actionBar.getTitle();
                actionBar.setTitle(wallpaperData.name);
            }
            ThemeApp.getImageLoader().displayImage(wallpaperData.url, photoView, imageOptions, new WallpaperLoadListener(this), new WallpaperFullProgressListener(this));
        } else {

            // A fresh start takes the wallpaper from the arguments; with no arguments
            // wallpaperData stays null.
            final Bundle bundle = getArguments();
            if (bundle != null) {
                wallpaperData = (Wallpaper) bundle.getSerializable("wallpaper_fragment_data");
            }
            final ActionBar actionBar = activity.getActionBar();
            if (actionBar != null) {
                savedTitle = actionBar.getTitle();
                if(wallpaperData != null) {
                    actionBar.setTitle(wallpaperData.name);
                }
            }
            // Assertions are off by default on Android, so a missing wallpaper shows up as a
            // NullPointerException at wallpaperData.url on the next line.
            assert wallpaperData != null;
            ThemeApp.getImageLoader().displayImage(wallpaperData.url, photoView, imageOptions, new WallpaperLoadListener(this), new WallpaperFullProgressListener(this));

        }
    }

    @Override
    public final void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("wallpaper_fragment_data", wallpaperData);
    }

    @Override
    public final void onPrepareOptionsMenu(final Menu menu) {
        // The menu is rebuilt from scratch on every prepare, and the titles Save, Apply and Exit
        // are what onOptionsItemSelected matches, so they must read the same in all five branches.
        menu.clear();
        // The theme position is read again on each prepare and stored in the static
        // AppThemes.themePosition.
        AppThemes.themePosition= AppThemes.loadThemePosition(C);

        // Positions 0 and 1 get solid icons, 3 dark ones, and 2 or any other value light ones;
        // every branch adds the same three items with ids and order 1, 2 and 3, each shown as an
        // action.
        switch (AppThemes.themePosition) {
            case 0:
                menu.add(1, 1, 1, "Save")
                        .setIcon(braroza.ultimate.android.l.theme.R.drawable.app_ic_menu_save_solid)
                        .setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS);
                menu.add(2, 2, 2, "Apply")
                        .setIcon(braroza.ultimate.android.l.theme.R.drawable.app_ic_menu_set_as_solid)
                        .setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS);
                menu.add(3, 3, 3, "Exit")
                        .setIcon(braroza.ultimate.android.l.theme.R.drawable.app_ic_menu_exit_solid)
                        .setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS);
                break;
            case 1:
                menu.add(1, 1, 1, "Save")
                        .setIcon(braroza.ultimate.android.l.theme.R.drawable.app_ic_menu_save_solid)
                        .setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS);
                menu.add(2, 2, 2, "Apply")
                        .setIcon(braroza.ultimate.android.l.theme.R.drawable.app_ic_menu_set_as_solid)
                        .setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS);
                menu.add(3, 3, 3, "Exit")
                        .setIcon(braroza.ultimate.android.l.theme.R.drawable.app_ic_menu_exit_solid)
                        .setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS);
                break;
            case 2:
                menu.add(1, 1, 1, "Save")
                        .setIcon(braroza.ultimate.android.l.theme.R.drawable.app_ic_menu_save_light)
                        .setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS);
                menu.add(2, 2, 2, "Apply")
                        .setIcon(braroza.ultimate.android.l.theme.R.drawable.app_ic_menu_set_as_light)
                        .setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS);
                menu.add(3, 3, 3, "Exit")
                        .setIcon(braroza.ultimate.android.l.theme.R.drawable.app_ic_menu_exit_light)
                        .setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS);
                break;
            case 3:
                menu.add(1, 1, 1, "Save")
                        .setIcon(braroza.ultimate.android.l.theme.R.drawable.app_ic_menu_save_dark)
                        .setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS);
                menu.add(2, 2, 2, "Apply")
                        .setIcon(braroza.ultimate.android.l.theme.R.drawable.app_ic_menu_set_as_dark)
                        .setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS);
                menu.add(3, 3, 3, "Exit")
                        .setIcon(braroza.ultimate.android.l.theme.R.drawable.app_ic_menu_exit_dark)
                        .setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS);
                break;
         default:
                menu.add(1, 1, 1, "Save")
                        .setIcon(braroza.ultimate.android.l.theme.R.drawable.app_ic_menu_save_light)
                        .setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS);
                menu.add(2, 2, 2, "Apply")
                        .setIcon(braroza.ultimate.android.l.theme.R.drawable.app_ic_menu_set_as_light)
                        .setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS);
                menu.add(3, 3, 3, "Exit")
                        .setIcon(braroza.ultimate.android.l.theme.R.drawable.app_ic_menu_exit_light)
                        .setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS);
                break;
        }




    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {
        // Items are told apart by title rather than id, so an item whose title matches none of the
        // three falls through to the superclass.
        if (item.getTitle().equals("Save")) {
            // Both tasks run without arguments and report back through callback; Apply needs
            // scaledBitmap, which exists only after scaleImage has run.
            new SaveWallpaperTask(this).execute();
        } else if (item.getTitle().equals("Apply")) {
            new ApplyWallpaperTask(this).execute();
        } else if (item.getTitle().equals("Exit")) {
            // Exit hands control back to the host and clears the shown flag, then restores the
            // title and rebuilds the menu.
            wallpaperHost.onRefresh();
            BooleanFlags.setWallpaperShown(false);
            final ActionBar actionBar = activity.getActionBar();
            if (actionBar != null) {
                actionBar.setTitle(savedTitle);
            }
            activity.invalidateOptionsMenu();
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * Loads the image again at the max size, keeps it in originalBitmap and sets targetWidth,
     * targetHeight and scaledBitmap from screen size and density. Small or normal screens at mdpi
     * or hdpi use the small size; normal xhdpi, large hdpi and xlarge hdpi use medium; normal
     * xxhdpi fits to max; large xhdpi or xxhdpi store max but fit medium; xlarge xhdpi or xxhdpi
     * and every other pair, such as small xhdpi, keep the unfitted image with a max target.
     */
    public final void scaleImage(){

        int maxTargetWidth= activity.getResources().getInteger(braroza.ultimate.android.l.theme.R.integer.wall_max_width);
        int maxTargetHeight= activity.getResources().getInteger(braroza.ultimate.android.l.theme.R.integer.wall_max_height);

        int mediumTargetWidth= activity.getResources().getInteger(braroza.ultimate.android.l.theme.R.integer.wall_medium_width);
        int mediumTargetHeight= activity.getResources().getInteger(braroza.ultimate.android.l.theme.R.integer.wall_medium_height);

        int smallTargetWidth= activity.getResources().getInteger(braroza.ultimate.android.l.theme.R.integer.wall_small_width);
        int smallTargetHeight= activity.getResources().getInteger(braroza.ultimate.android.l.theme.R.integer.wall_small_height);

        // loadImageSync blocks the calling thread until the image is decoded from cache or
        // network.
        originalBitmap=ThemeApp.getImageLoader().loadImageSync(wallpaperData.url,new ImageSize(maxTargetWidth,maxTargetHeight));

        if(ScreenUtils.getScreenSizeName(activity).equalsIgnoreCase("small") && (ScreenUtils.getDensityName(activity).equalsIgnoreCase("hdpi")
                || ScreenUtils.getDensityName(activity).equalsIgnoreCase("mdpi"))){

            targetHeight= smallTargetHeight;
            targetWidth= smallTargetWidth;
            scaledBitmap = fitBitmap(originalBitmap, targetWidth, targetHeight);

        }else if(ScreenUtils.getScreenSizeName(activity).equalsIgnoreCase("normal") && (ScreenUtils.getDensityName(activity).equalsIgnoreCase("hdpi")
                || ScreenUtils.getDensityName(activity).equalsIgnoreCase("mdpi"))){

            targetHeight= smallTargetHeight;
            targetWidth= smallTargetWidth;
            scaledBitmap = fitBitmap(originalBitmap, targetWidth, targetHeight);

        }else if(ScreenUtils.getScreenSizeName(activity).equalsIgnoreCase("normal") && ScreenUtils.getDensityName(activity).equalsIgnoreCase("xhdpi")){

            targetHeight= mediumTargetHeight;
            targetWidth= mediumTargetWidth;
            scaledBitmap = fitBitmap(originalBitmap, targetWidth, targetHeight);

        }else if(ScreenUtils.getScreenSizeName(activity).equalsIgnoreCase("normal") && ScreenUtils.getDensityName(activity).equalsIgnoreCase("xxhdpi")){

            targetHeight= maxTargetHeight;
            targetWidth= maxTargetWidth;
            scaledBitmap = fitBitmap(originalBitmap, targetWidth, targetHeight);

        }else if(ScreenUtils.getScreenSizeName(activity).equalsIgnoreCase("large") && ScreenUtils.getDensityName(activity).equalsIgnoreCase("hdpi")){

            targetHeight= mediumTargetHeight;
            targetWidth= mediumTargetWidth;
            scaledBitmap = fitBitmap(originalBitmap, targetWidth, targetHeight);

        }else if(ScreenUtils.getScreenSizeName(activity).equalsIgnoreCase("large") && (ScreenUtils.getDensityName(activity).equalsIgnoreCase("xxhdpi")
                || ScreenUtils.getDensityName(activity).equalsIgnoreCase("xhdpi"))){

            // Here the stored target is max while the bitmap is fitted to the medium size.
            targetHeight= maxTargetHeight;
            targetWidth= maxTargetWidth;
            scaledBitmap = fitBitmap(originalBitmap, mediumTargetWidth, mediumTargetHeight);

        }else if(ScreenUtils.getScreenSizeName(activity).equalsIgnoreCase("xlarge") && ScreenUtils.getDensityName(activity).equalsIgnoreCase("hdpi")){

            targetHeight= mediumTargetHeight;
            targetWidth= mediumTargetWidth;
            scaledBitmap = fitBitmap(originalBitmap, targetWidth, targetHeight);

        }else if(ScreenUtils.getScreenSizeName(activity).equalsIgnoreCase("xlarge") && (ScreenUtils.getDensityName(activity).equalsIgnoreCase("xxhdpi")
                || ScreenUtils.getDensityName(activity).equalsIgnoreCase("xhdpi"))){

            // These last two branches keep originalBitmap itself, so scaledBitmap and
            // originalBitmap are then the same object, not fitted to the target.
            targetHeight= maxTargetHeight;
            targetWidth= maxTargetWidth;
            scaledBitmap = originalBitmap;
        }else{
            //max
            targetHeight= maxTargetHeight;
            targetWidth= maxTargetWidth;
            scaledBitmap = originalBitmap;
        }
    }


    /**
     * Scales the bitmap up or down, keeping its aspect ratio, until it covers the target, then
     * cuts out the centred target area. For a 1000x500 image and a 1080x1920 target: 8% width
     * growth gives height 540, short of 1920, so the growth becomes (1920-540)/500*100+8 = 284%,
     * giving 3840x1920; the crop then starts at x = (3840-1080)/2 = 1380, y = 0.
     */
    private static Bitmap fitBitmap(Bitmap originalBitmap, int maxTargetWidth,
                             int maxTargetHeight) {




        int currentBitmapWidth = originalBitmap.getWidth();
        int currentBitmapHeight = originalBitmap.getHeight();

        // percentage by which the width has to grow to reach the target width
        float scaleImage = (float) (maxTargetWidth - currentBitmapWidth)
                / currentBitmapWidth * 100;
        // For a 1000x2000 image and the same target, 8% growth gives height 2160, already enough,
        // so the bitmap becomes 1080x2160 and the crop starts at y = (2160-1920)/2 = 120.
        float nextImageHeight = currentBitmapHeight * scaleImage / 100 + currentBitmapHeight;
        float nextImageWidth = maxTargetWidth;

        // still shorter than the target: grow further by the missing height percentage
        if (nextImageHeight < maxTargetHeight) {
            // The percentages work for shrinking too: a 2000x1000 image gives width growth -46%
            // and height 540, then (1920-540)/1000*100-46 = 92%, again 3840x1920.
            float heightScale = (maxTargetHeight - nextImageHeight)
                    / currentBitmapHeight * 100 + scaleImage;
            nextImageHeight = currentBitmapHeight + currentBitmapHeight * heightScale / 100;
            nextImageWidth = heightScale * currentBitmapWidth / 100 + currentBitmapWidth;
        }

        int wallHeight = (int) nextImageHeight;
        int wallWidth = (int) nextImageWidth;

        int mode = ScaleMode.FIT;

        Rect dest;
        Bitmap scaledBitmap;
        Rect source;

        // Any mode but ScaleMode.CROP gives the whole source here, and since the destination keeps
        // the source's ratio, the full image is drawn without distortion.
        source = getRect(originalBitmap, wallWidth, wallHeight, mode);

        dest = new Rect(0, 0, wallWidth, wallHeight);

        // The enlarged copy is a new ARGB_8888 bitmap at 4 bytes per pixel, so the 3840x1920
        // example takes 29,491,200 bytes before the crop.
        scaledBitmap = Bitmap
                .createBitmap(dest.width(), dest.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(scaledBitmap);
        // FILTER_BITMAP_FLAG smooths the pixels as the source is stretched into dest.
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(originalBitmap, source, dest, paint);

        // cut the centered target area out of the enlarged bitmap
        if (scaledBitmap.getHeight() >= maxTargetHeight) {
            scaledBitmap = Bitmap.createBitmap(scaledBitmap, (scaledBitmap.getWidth() - maxTargetWidth)
                    / 2, (scaledBitmap.getHeight() - maxTargetHeight) / 2, maxTargetWidth, maxTargetHeight);
        }
        // If float truncation leaves the height even one pixel under the target, the crop is
        // skipped and the whole enlarged bitmap is returned.
        return scaledBitmap;
    }

    /**
     * Returns the part of the source to draw: in CROP mode the largest centred area with the
     * destination's ratio, otherwise the whole bitmap.
     */
    private static Rect getRect(Bitmap originalBitmap, int dstWidth, int dstHeight, int dstMode) {
        int sWidth = originalBitmap.getWidth();
        int sHeight = originalBitmap.getHeight();

        if (dstMode == ScaleMode.CROP) {
            // get dest ratio
            float dratio = (float) dstWidth / dstHeight;
            // get source ratio
            float sratio = (float) sWidth / sHeight;

            // A source wider than the destination ratio keeps its full height and loses equal
            // strips at the sides: 2000x1000 for 1080x1920 gives ratio 0.5625, width 562 and x =
            // 719, so the area is 719 to 1281 by 0 to 1000.
            if (sratio > dratio) {
                int destWidth = (int) (sHeight * dratio);
                int x = (sWidth - destWidth) / 2;
                int y = 0;
                return new Rect(x, y, x + destWidth, y + sHeight);
            } else {
                // Otherwise the full width is kept and the top and bottom are trimmed equally;
                // integer division drops the odd pixel of an uneven margin.
                int destHeight = (int) (sWidth / dratio);
                int x = 0;
                int y = (sHeight - destHeight) / 2;
                return new Rect(x, y, x + sWidth, y + destHeight);
            }

        } else {

            return new Rect(0, 0, sWidth, sHeight);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Every pause, including leaving for another app, gives the host its title back and
        // rebuilds the menu.
        final ActionBar actionBar = activity.getActionBar();
        if (actionBar != null) {
            actionBar.setTitle(savedTitle);
        }
        activity.invalidateOptionsMenu();
    }
}
