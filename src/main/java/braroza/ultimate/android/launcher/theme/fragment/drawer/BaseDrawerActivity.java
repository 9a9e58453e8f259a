/*
 * Base activity for screens with a left and a right drawer. onCreate applies one of the stored
 * themes and inflates the layout named by the subclass's DrawerMenuState. It then widens both
 * swipe edges, wires both drawer lists, sets the start-side shadow and installs a NavDrawerToggle.
 * NavDrawerToggle and the click listeners read and write the drawer views, titles, contentFrame
 * and lastOffset directly. Subclasses supply createNavConfig, called once at the start of
 * onCreate, and selectItem, called on left-drawer clicks.
 */
package braroza.ultimate.android.launcher.theme.fragment.drawer;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.ViewDragHelper;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ListView;

import braroza.ultimate.android.l.theme.R;
import braroza.ultimate.android.theme.util.AppThemes;

import java.lang.reflect.Field;

public abstract class BaseDrawerActivity extends FragmentActivity {
    final String tag = "AbstractNavDrawerActivity";
    public DrawerLayout drawerLayout;
    public ListView leftDrawerList;
    public ListView rightDrawerList;
    /**
     * The activity label captured in onCreate, shown in the action bar while a drawer is open.
     */
    public CharSequence title;
    /**
     * Title of the current section, shown again when the drawers close; setTitle updates it.
     */
    public CharSequence currentTitle;
    DrawerMenuState navConfig;
    /**
     * Initialized when the activity instance is constructed, before onCreate runs.
     */
    public final FragmentManager baseFragmentManager = getSupportFragmentManager();
    FrameLayout contentFrame;
    /**
     * Assigned at the end of onCreate; onPostCreate, onConfigurationChanged and home handling
     * dereference it, so they depend on onCreate having finished.
     */
    ActionBarDrawerToggle drawerToggle;
    /**
     * The last X offset applied to contentFrame by NavDrawerToggle's pre-Honeycomb path; the next
     * animation starts from it.
     */
    float lastOffset = 0;

    /**
     * LeftDrawerItemClickListener calls this with the id of the clicked NavMenuItem.
     */
    public abstract void selectItem(int itemId);

    public abstract DrawerMenuState createNavConfig();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // navConfig must exist before setContentView, which takes its main layout.
        navConfig = createNavConfig();
        int themeMode;

        // The stored position is also written to AppThemes.themePosition. Any value outside 0 to 3
        // uses AppTheme with themeMode 2, so a stored 7 gets no translucent status bar.
        switch (AppThemes.themePosition = AppThemes.loadThemePosition(this)) {
            case 0:
                setTheme(R.style.AppThemeTrans_ExtendedActionBar);
                themeMode = 0;
                break;
            case 1:
                setTheme(R.style.AppThemeTransDark_ExtendedActionBar);
                themeMode = 1;
                break;
            case 2:
                setTheme(R.style.AppTheme_Light);
                themeMode = 2;
                break;
            case 3:
                setTheme(R.style.AppTheme);
                themeMode = 3;
                break;
            default:
                setTheme(R.style.AppTheme);
                themeMode = 2;
                break;
        }// end switch
        // After setTheme, so the window and the inflated views take the chosen theme.
        setContentView(navConfig.mainLayout);

        // Only the two transparent themes draw behind the status bar.
        if (themeMode == 0) {
            // This must come after setContentView, because the method reads the content root of
            // the inflated layout.
            setupTranslucentStatusBar();
        }
        if (themeMode == 1) {
            setupTranslucentStatusBar();
        }

        currentTitle = title = getTitle();
        drawerLayout = (DrawerLayout) findViewById(navConfig.drawerLayoutId);

        // Widen the swipe edge of both drawers to at least a tenth of the screen width.
        if (drawerLayout != null) {
            try {
                // Private fields of DrawerLayout and ViewDragHelper are reached by name through
                // reflection; if a field is missing, the catch keeps the original edge size.
                Field draggerField = drawerLayout.getClass().getDeclaredField("mLeftDragger");
                draggerField.setAccessible(true);
                ViewDragHelper dragger = (ViewDragHelper) draggerField.get(drawerLayout);
                Field edgeSizeField = dragger.getClass().getDeclaredField("mEdgeSize");
                edgeSizeField.setAccessible(true);
                int edgeSize = edgeSizeField.getInt(dragger);
                Point displaySize = new Point();
                getWindowManager().getDefaultDisplay().getSize(displaySize);
                // On a 1080-pixel-wide display the target is 108 pixels, so an edge of 20 becomes
                // 108, while a wider edge is kept.
                edgeSizeField.setInt(dragger, Math.max(edgeSize, (int) (displaySize.x * 0.1F)));
            } catch (NoSuchFieldException | IllegalArgumentException | IllegalAccessException e) {
                // the edge size stays unchanged
            }
        }
        if (drawerLayout != null) {
            try {
                // The same widening is applied to the right-side dragger.
                Field draggerField = drawerLayout.getClass().getDeclaredField("mRightDragger");
                draggerField.setAccessible(true);
                ViewDragHelper dragger = (ViewDragHelper) draggerField.get(drawerLayout);
                Field edgeSizeField = dragger.getClass().getDeclaredField("mEdgeSize");
                edgeSizeField.setAccessible(true);
                int edgeSize = edgeSizeField.getInt(dragger);
                Point displaySize = new Point();
                getWindowManager().getDefaultDisplay().getSize(displaySize);
                edgeSizeField.setInt(dragger, Math.max(edgeSize, (int) (displaySize.x * 0.1F)));
            } catch (NoSuchFieldException | IllegalArgumentException | IllegalAccessException e) {
                // the edge size stays unchanged
            }
        }

        // NavDrawerToggle slides this frame sideways as a drawer moves.
        contentFrame = (FrameLayout) findViewById(R.id.content_frame);
        leftDrawerList = (ListView) findViewById(navConfig.leftDrawerId);
        leftDrawerList.setAdapter(navConfig.leftAdapter);
        // The listener indexes navConfig.leftItems by click position, so leftItems must follow the
        // adapter's order.
        leftDrawerList.setOnItemClickListener(new LeftDrawerItemClickListener(this));
        rightDrawerList = (ListView) findViewById(navConfig.rightDrawerId);
        rightDrawerList.setAdapter(navConfig.rightAdapter);
        rightDrawerList.setOnItemClickListener(new DrawerItemClickListener(this));

        // Drawer shadow for the start gravity.
        DrawerLayout layout = drawerLayout;
        Drawable shadow = layout.getResources().getDrawable(navConfig.drawerShadow);
        // getAbsoluteGravity turns START into LEFT or RIGHT, and the masks below test which one it
        // is.
        int absoluteGravity = GravityCompat.getAbsoluteGravity(GravityCompat.START, ViewCompat.getLayoutDirection(layout));
        // In a left-to-right layout START resolves to LEFT and the shadow goes to mShadowLeft; in
        // a right-to-left layout it goes to mShadowRight.
        if ((absoluteGravity & Gravity.LEFT) == Gravity.LEFT) {
            layout.mShadowLeft = shadow;
            layout.invalidate();
        }
        if ((absoluteGravity & Gravity.RIGHT) == Gravity.RIGHT) {
            layout.mShadowRight = shadow;
            layout.invalidate();
        }

        // getActionBar returns null when the theme has no action bar, and then the home setup is
        // skipped.
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }

        int drawerImage;
        // The position is read again: 0 and 1 get the solid icon, 2 the light icon, and any other
        // value, including 3, the dark icon.
        if ((AppThemes.themePosition = AppThemes.loadThemePosition(this)) == 0) {
            drawerImage = R.drawable.app_ic_drawer_solid;
        } else if (AppThemes.themePosition == 1) {
            drawerImage = R.drawable.app_ic_drawer_solid;
        } else if (AppThemes.themePosition == 2) {
            drawerImage = R.drawable.app_ic_drawer_light;
        } else {
            drawerImage = R.drawable.app_ic_drawer_dark;
        }
        // The activity is passed twice: once as BaseDrawerActivity for the callbacks and once as
        // Activity for the superclass.
        drawerToggle = new NavDrawerToggle(this, this, drawerLayout, drawerImage, navConfig.drawerOpenDesc, navConfig.drawerCloseDesc);
        drawerLayout.setDrawerListener(drawerToggle);
    }// end method

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    public final void openLeftDrawer() {
        drawerLayout.openDrawer(leftDrawerList);
    }

    public final void openRightDrawer() {
        drawerLayout.openDrawer(rightDrawerList);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Matches the drawer indicator to the drawer state once any restored state has been
        // applied.
        drawerToggle.syncState();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ActionBarDrawerToggle toggle = drawerToggle;
        // Reloads the up indicator and the drawer image for the new configuration, then re-syncs
        // the indicator.
        toggle.mThemeImage = toggle.getThemeUpIndicator();
        toggle.mDrawerImage = toggle.mActivity.getResources().getDrawable(toggle.mDrawerImageResource);
        toggle.syncState();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The menu is cleared first, so main_menu is not added again each time
        // invalidateOptionsMenu causes another prepare.
        menu.clear();
        MenuInflater menuInflater = this.getMenuInflater();
        menuInflater.inflate(R.menu.main_menu, menu);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean consumed = true;

        switch (item.getItemId()) {
            case android.R.id.home:
                ActionBarDrawerToggle toggle = drawerToggle;
                if (item != null && item.getItemId() == android.R.id.home && toggle.mDrawerIndicatorEnabled) {
                    // Acts on the drawer with start gravity. If the layout has no such drawer, an
                    // IllegalArgumentException is thrown.
                    View startDrawer = toggle.mDrawerLayout.findDrawerWithGravity(GravityCompat.START);
                    // A missing start drawer counts as closed, so the open branch runs and throws.
                    if (startDrawer != null ? DrawerLayout.isDrawerOpen(startDrawer) : false) {
                        DrawerLayout toggleLayout = toggle.mDrawerLayout;
                        View drawerView = toggleLayout.findDrawerWithGravity(GravityCompat.START);
                        if (drawerView == null) {
                            throw new IllegalArgumentException("No drawer view found with gravity "
                                    + DrawerLayout.gravityToString(GravityCompat.START));
                        }
                        toggleLayout.closeDrawer(drawerView);
                    } else {
                        DrawerLayout toggleLayout = toggle.mDrawerLayout;
                        View drawerView = toggleLayout.findDrawerWithGravity(GravityCompat.START);
                        if (drawerView == null) {
                            throw new IllegalArgumentException("No drawer view found with gravity "
                                    + DrawerLayout.gravityToString(GravityCompat.START));
                        }
                        toggleLayout.openDrawer(drawerView);
                    }
                }
                // The right drawer is closed on every home press, whichever way the start drawer
                // went.
                if (DrawerLayout.isDrawerVisible(rightDrawerList)) {
                    drawerLayout.closeDrawer(rightDrawerList);
                }
                break;
            case R.id.menu_item_drawer:
                openRightDrawer();
                if (DrawerLayout.isDrawerVisible(leftDrawerList)) {

                    drawerLayout.closeDrawer(leftDrawerList);

                }
                if (DrawerLayout.isDrawerVisible(rightDrawerList)) {
                    drawerLayout.closeDrawer(rightDrawerList);
                }
                break;
            default:
                // Other items go to the superclass, and its result is returned.
                consumed = super.onOptionsItemSelected(item);
        }
        return consumed;
    }

    @Override
    public void setTitle(CharSequence title) {
        currentTitle = title;
        // Needs an action bar, because getActionBar() is used here without a null check.
        getActionBar().setTitle(currentTitle);
    }

    /**
     * Moves the window background onto the content root. On KitKat and later it uses only the
     * window_background layer, and when the platform enables translucent decor it schedules
     * StatusBarInsetListener to add the status-bar strip.
     */
    @SuppressLint("NewApi")
    private void setupTranslucentStatusBar() {
        final Resources resources = getResources();
        final boolean isKitkatOrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
        final Window window = getWindow();
        final ViewGroup contentView = (ViewGroup) findViewById(android.R.id.content);
        final View contentRoot = contentView.getChildAt(0);

        final Drawable windowBackground = window.getDecorView().getBackground();
        final Drawable currentBackground;

        if (isKitkatOrLater) {
            // Throws IllegalStateException when the window background is not a LayerDrawable or
            // has no such layer, so themes 0 and 1 must provide that layer.
            currentBackground = findLayerDrawable(windowBackground, R.id.window_background, "window_background");
        } else {
            currentBackground = windowBackground;
        }

        // The window background is removed and the drawable is set on the content root instead, so
        // the content view draws it.
        window.setBackgroundDrawable(null);
        setViewBackground(contentRoot, currentBackground);

        if (isKitkatOrLater) {
            // The flag is looked up by name in the android package; an id of 0 means it does not
            // exist, and nothing more is done.
            int translucentDecorId = resources.getIdentifier("config_enableTranslucentDecor", "bool", "android");
            if (translucentDecorId > 0 && resources.getBoolean(translucentDecorId)) {
                int actionbarContainerId = getResources().getIdentifier("action_bar_container", "id", "android");
                View view = null;
                if (actionbarContainerId > 0) view = findViewById(actionbarContainerId);
                // The listener waits for the action bar container to be laid out, because its top
                // margin gives the status-bar height.
                if (view != null)
                    view.getViewTreeObserver().addOnGlobalLayoutListener(new StatusBarInsetListener(this, view, windowBackground, contentView, contentRoot));
            }
        }
    }

    @SuppressLint("NewApi")
    static void setViewBackground(View view, Drawable background) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackgroundDrawable(background);
        } else {
            view.setBackground(background);
        }
    }

    /**
     * Returns the layer with the given id, or throws IllegalStateException naming layerName; it
     * never returns null.
     */
    static Drawable findLayerDrawable(Drawable windowBackground, int layerId, String layerName) {

        if (!(windowBackground instanceof LayerDrawable)) {
            throw new IllegalStateException("Window background must be a LayerDrawable.");
        } else {
            final Drawable layer = ((LayerDrawable) windowBackground).findDrawableByLayerId(layerId);
            if (layer != null) {
                return layer;
            } else {
                throw new IllegalStateException(String.format("Window background must have layer with android:id=\"@+id/%s\"", layerName));
            }
        }

    }

}
