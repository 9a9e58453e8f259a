/*
 * Hosts a two-drawer theme app that swaps fragments into R.id.content_frame as drawer items are
 * chosen, as external intents arrive, and as wallpaper, icon-request and crop callbacks return.
 * The wallpaper manifest is downloaded at startup, and onWallpapersLoaded stores its first
 * Category in the static wallpaperList. The wallpaper grid, onRefresh and the saved instance state
 * all read that list. BooleanFlags statics carry state between calls: manifestLoaded,
 * wallpaperRequestHandled, openedToSetWallpaper and wallpaperShown. The save and image-load
 * callback pairs each share a ProgressDialog field, so their complete and progress calls need the
 * matching start call first.
 */
package braroza.ultimate.android.l.theme;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.webkit.URLUtil;
import android.widget.Toast;

import braroza.ultimate.android.launcher.theme.dialog.ChangelogDialog;
import braroza.ultimate.android.launcher.theme.dialog.IconSendDialog;
import braroza.ultimate.android.launcher.theme.dialog.WallpaperCropDialog;
import braroza.ultimate.android.l.theme.dialog.theme.ThemeSelectionListener;
import braroza.ultimate.android.launcher.theme.fragment.AboutFragment;
import braroza.ultimate.android.launcher.theme.fragment.ContactFragment;
import braroza.ultimate.android.launcher.theme.fragment.HelpFragment;
import braroza.ultimate.android.launcher.theme.fragment.IconRequestCallback;
import braroza.ultimate.android.launcher.theme.fragment.IconRequestFragment;
import braroza.ultimate.android.launcher.theme.fragment.IconsFragment;
import braroza.ultimate.android.launcher.theme.fragment.LauncherThemeFragment;
import braroza.ultimate.android.launcher.theme.fragment.LicenseFragment;
import braroza.ultimate.android.launcher.theme.fragment.ScreensFragment;
import braroza.ultimate.android.launcher.theme.fragment.SettingsFragment;
import braroza.ultimate.android.launcher.theme.fragment.WallpaperFragment;
import braroza.ultimate.android.launcher.theme.fragment.WallpaperFullCallbacks;
import braroza.ultimate.android.launcher.theme.fragment.WallpaperFullFragment;
import braroza.ultimate.android.launcher.theme.fragment.drawer.BaseDrawerActivity;
import braroza.ultimate.android.launcher.theme.fragment.drawer.DrawerMenuState;
import braroza.ultimate.android.launcher.theme.fragment.drawer.HeaderMenuItem;
import braroza.ultimate.android.launcher.theme.fragment.drawer.IconMenuItem;
import braroza.ultimate.android.launcher.theme.fragment.drawer.LeftMenuAdapter;
import braroza.ultimate.android.launcher.theme.fragment.drawer.NavMenuItem;
import braroza.ultimate.android.launcher.theme.fragment.drawer.RightMenuAdapter;
import braroza.ultimate.android.l.theme.fragment.icons.IconsOptions;
import braroza.ultimate.android.l.theme.fragment.icons.IconsFlags;
import braroza.ultimate.android.l.theme.icons.core.IconApplier;
import braroza.ultimate.android.l.theme.icons.core.IconCache;
import braroza.ultimate.android.theme.util.AppThemes;
import braroza.ultimate.android.theme.util.AppVersion;
import braroza.ultimate.android.theme.util.ThemeRestarter;
import braroza.ultimate.android.theme.util.flags.BooleanFlags;
import braroza.ultimate.android.theme.wallpaper.core.Category;
import braroza.ultimate.android.theme.wallpaper.core.Downloader;
import braroza.ultimate.android.theme.wallpaper.core.CropSize;
import braroza.ultimate.android.theme.wallpaper.core.ManifestHandler;
import braroza.ultimate.android.theme.wallpaper.core.NetworkChecker;
import braroza.ultimate.android.theme.wallpaper.core.Wallpaper;
import braroza.ultimate.android.theme.wallpaper.core.WallpaperHost;
import braroza.ultimate.android.theme.wallpaper.core.WallpaperListener;
import braroza.ultimate.android.l.theme.wallpaper.core.crop.CropImageActivity;
import braroza.ultimate.android.l.theme.wallpaper.core.crop.CropIntentBuilder;

import com.crashlytics.android.Crashlytics;
import com.google.analytics.tracking.android.MapBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements the theme, icon-request, full-wallpaper, wallpaper-load and wallpaper-host callbacks,
 * so all those results land in this activity and change content_frame from here.
 */
public class MainActivity extends BaseDrawerActivity
        implements ThemeSelectionListener, IconRequestCallback, WallpaperFullCallbacks, WallpaperListener,
        WallpaperHost {
    
    private final String       logTag = "MainActivity";
    /**
     * Bundle key for wallpaperList: written in onSaveInstanceState only when the list is non-null,
     * and read back in onCreate on recreation, where a missing key leaves wallpaperList null.
     */
    private final String       cacheKey = "list_cache";
    /**
     * Shown while the manifest loads after a wallpaper request; dismissed by onWallpapersLoaded or
     * onDestroy.
     */
    private ProgressDialog     wallpaperProgress;
    /**
     * Created in onImageLoadStart, updated by onProgress and dismissed in onImageLoadComplete, so
     * those two calls must come after the start call.
     */
    private ProgressDialog     downloadProgress;
    /**
     * Created in onSaveStart and dismissed in onSaveComplete; the crop-apply path uses the
     * progress dialog inside WallpaperCropDialog instead.
     */
    private ProgressDialog     cropProgress;

    /**
     * Static, so the loaded Category outlives any one activity instance; set from the first
     * manifest entry in onWallpapersLoaded and from saved state in onCreate.
     */
    public static Category     wallpaperList = null;
    /**
     * Full list passed to onWallpapersLoaded; only its first element is used here.
     */
    public ArrayList           wallpaperItems = null;
    /**
     * Points to the most recently created instance.
     */
    public static Activity     activityInstance;
    
    /**
     * Created in onCreate on the main thread, so it posts to the main looper; null before the
     * first onCreate.
     */
    public static Handler      uiHandler = null;                                                          
    /**
     * Field initializer: reads baseFragmentManager once, when the instance is constructed after
     * the superclass constructor, so a later reassignment of baseFragmentManager is not seen here.
     */
    FragmentManager fragmentManager = baseFragmentManager;  
    
    /**
     * Set by the first Back press; onBackPressed hands Back to the default handling only when this
     * is already true.
     */
    boolean backPressedOnce = false;

    @Override
    public void onCreate(Bundle basicSavedInstace) {
        AppThemes.applyTheme(this);
        super.onCreate(basicSavedInstace);

        // The manifest counts as not loaded before the download starts, so every later check waits
        // for onWallpapersLoaded to set it again.
        BooleanFlags.setManifestLoaded(false); 
        Crashlytics.start(this);
        activityInstance = this;
        uiHandler = new Handler();
        // Runs on every create, including after rotation, so a recreated activity downloads the
        // manifest again.
        loadWallpaperManifest();

        SharedPreferences sharedPrefs = getSharedPreferences("PREFERENCE", 0);
        Boolean isLicenseGenuine = Boolean.valueOf(sharedPrefs.getBoolean("license_check", false));
        
        // Only a fresh launch adds ScreensFragment. After recreation the fragment manager restores
        // the existing fragment, and adding one here would stack a second copy.
        if (basicSavedInstace == null) {
        	// A result of 0 from checkBuildNumber, checked against the prefs file named by the
        	// theme title, shows the changelog and opens the left drawer.
        	if (AppVersion.checkBuildNumber(this, getSharedPreferences(getResources().getString(R.string.theme_title), MODE_PRIVATE)) == 0) {
        		ChangelogDialog changelogDialog = new ChangelogDialog();
        		changelogDialog.show(this.fragmentManager, "Dialog");
        		drawerLayout.openDrawer(leftDrawerList);
        	}
        	this.fragmentManager.beginTransaction().replace(R.id.content_frame, new ScreensFragment(), "HomeFrag").commit();
        	// Added with no container id, so LicenseFragment runs without a view in content_frame.
        	this.fragmentManager.beginTransaction().add(new LicenseFragment(), "LicenseFrag").commit();
        	// Row 0 of the left list is the header, so row 1 is Home; the same offset gives 3 for
        	// Wallpaper and 4 for Icons below.
        	leftDrawerList.setItemChecked(1, true);
        }
        else		// Re-init the existing list.
        {
            // Assigns the static field through this; a bundle saved while the list was null has no
            // key here, so the field becomes null.
            this.wallpaperList = (Category) basicSavedInstace.get(cacheKey);
        }
        // getIntent returns the launching intent again after recreation, so its action is handled
        // once more.
        handleIntent(getIntent());
	}
    
    @Override
	public void onStart()
	{
    	super.onStart();
    	// Sends a screen view on every start, with &cd, the Analytics screen-name field, set to
    	// MainActivity.
    	ThemeApp.getTracker().send(MapBuilder.createAppView().set("&cd", "MainActivity").build());
	}
    
    @Override
    protected void onNewIntent(Intent intent){
    	handleIntent(intent);
    }
    
    private void handleIntent(Intent intent){
    	String action = intent.getAction();
    	//Fire from Search
    	if (Intent.ACTION_VIEW.equals(intent.getAction())) {
	    	// Search suggestions arrive as ACTION_VIEW with a content URI; the first row's
	    	// suggest_icon_1 column is read as an int and passed to IconApplier.
	    	Cursor cursor = managedQuery(intent.getData(), null, null, null,
	    			null);
	    	// Icons are applied only when IconsFlags.enabled is set; otherwise a toast explains
	    	// how to pick icons instead.
	    	if (IconsFlags.enabled) {
	        	if (cursor != null) {
	        		cursor.moveToFirst();
	                Integer icon = cursor.getInt(cursor
	                        .getColumnIndexOrThrow("suggest_icon_1"));
	                IconApplier.apply(this, icon);
				}
			}
	    	else
    		{
    			Toast.makeText(this, "To select icons from search you need to choose \"Select Picture\" when changing icons on homescreen", Toast.LENGTH_LONG).show();
    		}
		}
        	
    	// Whether the activity was opened to set a wallpaper is reset on every intent.
    	BooleanFlags.setOpenedToSetWallpaper(false);
    	// The action is compared, ignoring case, against the system set-wallpaper action.
    	if (action != null && action.equalsIgnoreCase("android.intent.action.SET_WALLPAPER")) {
            BooleanFlags.setOpenedToSetWallpaper(true);
            // Manifest already loaded: the grid opens at once with row 3, Wallpaper, checked.
            if (BooleanFlags.isManifestLoaded()){
            	Fragment _wallpaperFragment = new WallpaperFragment();
                Bundle wallpaperBundle = new Bundle();
                // This assumes wallpaperList is non-null whenever manifestLoaded is true.
                // onWallpapersLoaded sets both together.
                wallpaperBundle.putSerializable("WallpaperFrag_data", wallpaperList.wallpapers);
                _wallpaperFragment.setArguments(wallpaperBundle);
            	this.fragmentManager.beginTransaction().replace(R.id.content_frame, _wallpaperFragment, "WallpaperFrag").commit();
            	setTitle(getResources().getString(R.string.wallpaper_title));
            	leftDrawerList.setItemChecked(3, true);            	
            }
            else
            {
                // Offline with no manifest: only a dialog is shown, and openedToSetWallpaper stays
                // true.
                if(!NetworkChecker.isConnected(this)){
                	AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
                	dialogBuilder.setTitle("No Connection Found.");
                	dialogBuilder.setMessage("Wallpapers are stored on Cloud Server. Please connect to the internet and try again");
                	dialogBuilder.setIcon(R.drawable.theme_icon);
                    dialogBuilder.setPositiveButton("Okay",new NoConnectionListener(this));
                    dialogBuilder.show();
                }
                else
                {
                	// Online with no manifest: the download starts again behind a non-cancelable
                	// dialog, which onWallpapersLoaded dismisses.
                	loadWallpaperManifest();
                	// A request that is not handled yet makes the next onWallpapersLoaded dismiss the
                	// progress dialog and show the wallpaper grid.
                	BooleanFlags.setWallpaperRequestHandled(false);

                	wallpaperProgress = new ProgressDialog(this);
                	wallpaperProgress.setMessage("Initializing Wallpapers");
                	wallpaperProgress.setCancelable(false);
                	wallpaperProgress.show();
                }
            }
    	}
    	
        // Any of four picker actions, the two system ones or two launcher icon-pick actions, opens
        // the icon grid with row 4 checked.
        if (action != null && (action.equalsIgnoreCase("android.intent.action.GET_CONTENT")||action.equalsIgnoreCase("android.intent.action.PICK")||
                action.equalsIgnoreCase("org.adw.launcher.icons.ACTION_PICK_ICON")||action.equalsIgnoreCase("com.novalauncher.THEME"))) 
        {
            // Both branches open the same fragment and enable picker mode. When IconCache.entries
            // is null, IconsOptions is also enabled.
            if(IconCache.entries == null){
            	IconsOptions.enabled = true;
            	this.fragmentManager.beginTransaction().replace(R.id.content_frame, new IconsFragment(), "IconsFrag").commit();
            	setTitle(getResources().getString(R.string.icon_title));
            	leftDrawerList.setItemChecked(4, true);
            	IconsFlags.enable();
            }
            else
            {
                this.fragmentManager.beginTransaction().replace(R.id.content_frame, new IconsFragment(), "IconsFrag").commit();
                setTitle(getResources().getString(R.string.icon_title));
                leftDrawerList.setItemChecked(4, true);
                IconsFlags.enable();
            }
        }
    }
    
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        if (wallpaperList!=null)
        {
            savedInstanceState.putSerializable(cacheKey, wallpaperList);
        }

        super.onSaveInstanceState(savedInstanceState);
    }
    
	/**
	 * Builds both drawers. Item ids 101–106 on the left and 201–206 on the right are the values
	 * selectItem switches on, so ids and cases must change together.
	 */
	@Override
	public final DrawerMenuState createNavConfig() {
		
		  NavMenuItem[] menuItemLeft = {
		            HeaderMenuItem.create("Header"),
		            
		            IconMenuItem.create(101, "Home", AppThemes.homeIcon, this),
		            IconMenuItem.create(102, "Apply", AppThemes.applyIcon, this),
		            IconMenuItem.create(103, "Wallpaper", AppThemes.wallpaperIcon, this),
		            IconMenuItem.create(104, "Icons", AppThemes.iconsIcon, this),
		            IconMenuItem.create(105, "Request Icons", AppThemes.requestIcon, this),
		            IconMenuItem.create(106, "Help", AppThemes.helpIcon, this),
		    
		    };
		    
		    NavMenuItem[] menuItemRight = {
		            HeaderMenuItem.create("Header"),
		            
		            IconMenuItem.create(201, "Contact", AppThemes.contactIcon, this),
		            IconMenuItem.create(202, "About", AppThemes.aboutIcon, this),
		            IconMenuItem.create(203, "Settings", AppThemes.settingsIcon, this),
		            IconMenuItem.create(204, "Rate Theme", AppThemes.rateIcon, this),
		            IconMenuItem.create(205, "More Themes", AppThemes.moreIcon, this),
		            IconMenuItem.create(206, "Comments", AppThemes.commentsIcon, this),
		            
		    };

		    DrawerMenuState menuState = new DrawerMenuState();
		    menuState.mainLayout = R.layout.activity_drawer;
		    menuState.drawerLayoutId = R.id.drawer_layout;
		    menuState.leftDrawerId = R.id.left_drawer;
		    menuState.rightDrawerId = R.id.right_drawer;
		    menuState.leftItems = menuItemLeft;
		    menuState.rightItems = menuItemRight;
		    menuState.drawerShadow = R.drawable.app_drawer_shadow;
		    menuState.drawerOpenDesc = R.string.theme_title;
		    menuState.drawerCloseDesc = R.string.theme_title;
		    // The adapters get the same arrays as leftItems and rightItems, so list rows and item
		    // ids stay aligned.
		    menuState.leftAdapter = new LeftMenuAdapter(this, menuItemLeft);
		    menuState.rightAdapter = new RightMenuAdapter(this, menuItemRight);
		    return menuState;
	}
	

	
	
	/**
	 * The position argument is the item id from createNavConfig, not a list index. Most cases
	 * clear wallpaperShown, so Back no longer rebuilds the wallpaper grid.
	 */
	@Override
	public final void selectItem(int position) {
		
		// Invalidated first so the options menu is rebuilt for whichever screen follows.
		this.invalidateOptionsMenu();
		switch (position) {
		
		// Handle item selection
        case 101:
        		BooleanFlags.setWallpaperShown(false);
                ScreensFragment _homeFragment = new ScreensFragment();
                this.fragmentManager.beginTransaction().replace(R.id.content_frame, _homeFragment, "HomeFrag").commit();
            break; 
        case 102:
        	
      		BooleanFlags.setWallpaperShown(false);
            LauncherThemeFragment _launcherThemeFragment = new LauncherThemeFragment();
            this.fragmentManager.beginTransaction().replace(R.id.content_frame, _launcherThemeFragment, "LauncherFrag").commit();

        break;
        case 103:
            // Case 103 leaves wallpaperShown as it was. It either downloads the manifest behind a
            // progress dialog or opens the grid from wallpaperList.
            if(!NetworkChecker.isConnected(this)){
            	AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
            	dialogBuilder.setTitle("No Connection Found.");
            	dialogBuilder.setMessage("Wallpapers are stored on Cloud Server. Please connect to the internet and try again");
            	dialogBuilder.setIcon(R.drawable.theme_icon);
                dialogBuilder.setPositiveButton("Okay",new NoConnectionListener(this));
                dialogBuilder.show();
            }
            else
            {   if(!BooleanFlags.isManifestLoaded()){
            	loadWallpaperManifest();
            	BooleanFlags.setWallpaperRequestHandled(false);

            	wallpaperProgress = new ProgressDialog(this);
            	wallpaperProgress.setMessage("Initializing Wallpapers");
            	wallpaperProgress.setCancelable(false);
            	wallpaperProgress.show();	
            	}
                else
                {
                	Fragment _wallpaperFragment = new WallpaperFragment();
                    Bundle wallpaperBundle = new Bundle();
                    wallpaperBundle.putSerializable("WallpaperFrag_data", wallpaperList.wallpapers);
                    _wallpaperFragment.setArguments(wallpaperBundle);
                	this.fragmentManager.beginTransaction().replace(R.id.content_frame, _wallpaperFragment, "WallpaperFrag").commit();	
                }
            	}
        break;
        case 104:

    		BooleanFlags.setWallpaperShown(false);

            IconsFragment _iconFragment = new IconsFragment();
        	this.fragmentManager.beginTransaction().replace(R.id.content_frame, _iconFragment, "IconsFrag").commit();

             break;

        case 105:

    		BooleanFlags.setWallpaperShown(false);
            IconRequestFragment _iconRequestFragment = new IconRequestFragment();
            this.fragmentManager.beginTransaction().replace(R.id.content_frame, _iconRequestFragment, "IconRequestFrag").commit();

         break;
        case 106:
    		BooleanFlags.setWallpaperShown(false);
            HelpFragment _helpFragment = new HelpFragment();
            this.fragmentManager.beginTransaction().replace(R.id.content_frame, _helpFragment, "HelpFrag").commit();
        break;

            
            // Handle item selection
        case 201:
    		BooleanFlags.setWallpaperShown(false);
            ContactFragment _contactFragment = new ContactFragment();
            this.fragmentManager.beginTransaction().replace(R.id.content_frame, _contactFragment, "ContactFrag").commit();
            
            break;
            
        case 202:
    		BooleanFlags.setWallpaperShown(false);
            AboutFragment _aboutFragment = new AboutFragment();
            this.fragmentManager.beginTransaction().replace(R.id.content_frame, _aboutFragment, "AboutFrag").commit();
            break;

        case 203:
    		BooleanFlags.setWallpaperShown(false);
            SettingsFragment _settingsFragment = new SettingsFragment();
            this.fragmentManager.beginTransaction().replace(R.id.content_frame, _settingsFragment, "SettingsFrag").commit();

            break;


            // Rate Theme
        case 204:
    		BooleanFlags.setWallpaperShown(false);
            // The three store links share one pattern: an ACTION_VIEW intent, with a toast instead
            // of a crash when no app resolves it.
            Intent _rateIntent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("market://details?id=" + this.getPackageName()));
            try {
                startActivity(_rateIntent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, "Cannot Find Play Store to open", Toast.LENGTH_SHORT).show();
            }
            break;

            // More Themes
        case 205:
    		BooleanFlags.setWallpaperShown(false);
            // The developer page is built from the authorName string resource.
            Intent authorIntent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://play.google.com/store/apps/developer?id="+getString(R.string.authorName)));
            try {
                startActivity(authorIntent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, "Cannot Find Play Store to open", Toast.LENGTH_SHORT).show();
            }
            break;

            // Comments
            case 206:
        		BooleanFlags.setWallpaperShown(false);
                Intent _commentsIntent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(getString(R.string.app_comments)));
                try {
                    startActivity(_commentsIntent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(this, "Cannot Find Play Store to open", Toast.LENGTH_SHORT).show();
                }
                break;

        	
        }
	}
	
    @Override
    public void onResume() {
        super.onResume();
        AppThemes.applyTheme(this);
    }
    
	/**
	 * While a full wallpaper is shown, Back returns to the grid. Otherwise it must be pressed twice
	 * within 2 seconds to leave.
	 */
	@Override
	public void onBackPressed() {
		if (BooleanFlags.isWallpaperShown()) {
            // Rebuilds the grid from wallpaperList, which must be non-null here.
            this.onRefresh();
            BooleanFlags.setWallpaperShown(false);
		}
		else
		{

			if (backPressedOnce) {
				// A second press while still armed goes to the default Back handling.
				super.onBackPressed();
			}
			else
			{
				backPressedOnce = true;
				Toast.makeText(this, getResources().getString(R.string.back_twice),Toast.LENGTH_SHORT).show();

					new Handler().postDelayed(new BackPressHandler(this), 2000L);

			}

			
		}


	}
	
    @Override
    public final void saveThemePosition(int position) {
    	
        // commit writes synchronously, so the position is stored before ThemeRestarter runs.
        SharedPreferences themePreference = this.getSharedPreferences("app_theme", MODE_PRIVATE);
        SharedPreferences.Editor themeEditor = themePreference.edit();
        themeEditor.putInt("position", position);
        themeEditor.commit();
        
        
        // Positions 0 and 1 pass through unchanged, while 2 and 3 are swapped: position 2 restarts
        // with theme 3 and position 3 with theme 2. Any other position is saved but causes no
        // restart.
        if(position == 0){
        	ThemeRestarter.restartWithTheme(this, 0);
        }
        if(position == 1){
        	ThemeRestarter.restartWithTheme(this, 1);
        }
        if(position == 2){
        	ThemeRestarter.restartWithTheme(this, 3);
        }
        if(position == 3){
        	ThemeRestarter.restartWithTheme(this, 2);
        }
        
    }
    
	@Override
    public boolean onNavigationItemSelected(int position, long id) {
		// Returning false reports the navigation event as not handled.
		return false;
	}
	
    
	
    /**
     * @return the uiHandler
     */
    public static Handler getUiHandler() {
        return uiHandler;
    }
    
    @Override
    protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		// Only id 1 gives the retry version; any other id shows the buy version.
		final boolean bRetry = id == 1;
		
		// BuyListener receives bRetry, and cancelling the dialog goes to CancelListener rather
		// than the negative button.
		dialog = new AlertDialog.Builder(this)
		.setTitle(R.string.unlicensed_dialog_title)
		.setIcon(R.drawable.theme_icon)
		.setMessage(bRetry ? R.string.unlicensed_dialog_retry_body : R.string.unlicensed_dialog_body)
		.setPositiveButton(bRetry ? R.string.retry_button : R.string.buy_button, new BuyListener(this,bRetry))
		.setNegativeButton(R.string.quit_button, new QuitListener(this))
		.setOnCancelListener(new CancelListener(this))
		.create();
		
		return dialog;
	}
    
  

    
	private void loadWallpaperManifest()
	{
		// The xxhdpi manifest URL is used for every device density.
		String manifestUrl = getResources().getString(R.string.config_wallpaper_manifest_url_xxhdpi);
		
		// The download is skipped when the configured string is not a valid URL. In that case
		// manifestLoaded stays false and the wallpaper section keeps waiting.
		if (manifestUrl!=null && URLUtil.isValidUrl(manifestUrl))
		{
			Downloader.download(MainActivity.this, manifestUrl, new ManifestHandler(this));
		}
	}
	
	@Override
	public final void onWallpapersLoaded(ArrayList wallpaperArray) {
		wallpaperItems = wallpaperArray;
        // Only the first Category is kept; an empty list throws at get(0) before manifestLoaded is
        // set.
        wallpaperList = (Category) wallpaperItems.get(0);
        BooleanFlags.setManifestLoaded(true);

        // wallpaperRequestHandled guards against handling the same load twice. The grid is shown
        // only when a request is waiting, with its progress dialog in the instance that made it.
        if (!BooleanFlags.isWallpaperRequestHandled()) {

            // wallpaperProgress is null in an instance made after the request, such as after a
            // rotation, while wallpaperRequestHandled, a static, is still cleared.
            if (wallpaperProgress != null && !MainActivity.this.isFinishing()) {
            	wallpaperProgress.dismiss();	
            }
        	// Marked handled before the commit, so a later load with no new request only refreshes
        	// wallpaperList.
        	BooleanFlags.setWallpaperRequestHandled(true);
            Fragment _wallpaperFragment = new WallpaperFragment();
            Bundle wallpaperBundle = new Bundle();
            wallpaperBundle.putSerializable("WallpaperFrag_data", wallpaperList.wallpapers);
            _wallpaperFragment.setArguments(wallpaperBundle);
        	// Unlike the others, this commit allows the loss of the activity's saved state, as the
        	// manifest may arrive after it was saved.
        	this.fragmentManager.beginTransaction().replace(R.id.content_frame, _wallpaperFragment, "WallpaperFrag").commitAllowingStateLoss();

		}	
	}

	@Override
	public final void onWallpaperSelected(Wallpaper wallpaper) {
		// The full view replaces the grid without a back-stack entry, so returning to the grid
		// goes through onBackPressed and onRefresh.
		WallpaperFullFragment fullWallpaperFragment = new WallpaperFullFragment();
        Bundle fullWallpaperBundle = new Bundle();
        fullWallpaperBundle.putSerializable("wallpaper_fragment_data", wallpaper);
        fullWallpaperFragment.setArguments(fullWallpaperBundle);

   	 fragmentManager.beginTransaction().replace(R.id.content_frame, fullWallpaperFragment, "WallpaperFullFrag").commit();
	}
	
	@Override
	public final void onRefresh() {
        // A new grid is built from wallpaperList.wallpapers each time, so wallpaperList must be
        // loaded or restored before this runs.
        WallpaperFragment _wallpaperFragment = new WallpaperFragment();
        Bundle wallpaperBundle = new Bundle();
        wallpaperBundle.putSerializable("WallpaperFrag_data", wallpaperList.wallpapers);
        _wallpaperFragment.setArguments(wallpaperBundle);
        fragmentManager.beginTransaction().replace(R.id.content_frame, _wallpaperFragment, "WallpaperFrag").commit();
	}
	
    @Override
	public void onDestroy() {
		super.onDestroy();
		// Dismisses a manifest dialog that is still open, so it is not left attached to the
		// destroyed activity's window.
		if (wallpaperProgress != null) {
			wallpaperProgress.dismiss();
		}

	}

	@Override
	public final void onApplyStart() {
		WallpaperCropDialog wallpaperCropDialog = new WallpaperCropDialog();
        wallpaperCropDialog.show(this.fragmentManager, "DIALOG_CROP");
        
        // show only commits a fragment transaction, so the dialog may not exist yet; when
        // getDialog is null, the outside-touch setting is skipped.
        Dialog dialog = wallpaperCropDialog.getDialog();
		if (dialog != null)
			dialog.setCanceledOnTouchOutside(false);
		
	}

	@SuppressWarnings("unchecked")
	@Override
	public final void onApplyComplete(List uriList) {
		  // The crop dialog is found by the tag onApplyStart used; if it is gone, its progress
		  // dialog is left alone.
		  WallpaperCropDialog wallpaperCropDialog = (WallpaperCropDialog) this.fragmentManager.findFragmentByTag("DIALOG_CROP");
	      if (wallpaperCropDialog != null)
	          wallpaperCropDialog.progressDialog.dismiss();
	      // The list is empty when writing failed, which ApplyWallpaperTask has already told.
	      if (uriList.size() < 2)
	          return;
	      
		// Index 0 is the image to crop and index 1 the file the crop writes to.
		Uri uri = (Uri) uriList.get(0);
		Uri outUri = (Uri) uriList.get(1);

		// The builder wraps the source URI, and its intent then gets the output URI under the
		// output extra.
		CropIntentBuilder cropIntent = new CropIntentBuilder(uri);
		cropIntent.intent.putExtra("output", outUri);
		// Aspect and maximum size come from CropSize. Request code 6709
		// identifies the crop result.
		cropIntent.intent.putExtra("aspect_x", CropSize.width);
		cropIntent.intent.putExtra("aspect_y", CropSize.height);
		cropIntent.intent.putExtra("max_x", CropSize.width);
		cropIntent.intent.putExtra("max_y", CropSize.height);
		// setClass sends the intent to the app's own CropImageActivity rather than to any activity
		// that claims the action.
		cropIntent.intent.setClass(this, CropImageActivity.class);
		startActivityForResult(cropIntent.intent, 6709);
	}
	
    @Override
	public final void showIconDialog() {

		// Same pattern as onApplyStart: the null check covers a dialog that has not been created
		// yet.
		IconSendDialog iconDialog = new IconSendDialog();
		iconDialog.show(this.fragmentManager, "DIALOG_ICON");
        Dialog dialog = iconDialog.getDialog();
		if (dialog != null)
			dialog.setCanceledOnTouchOutside(false);
		
	}
	@Override
	public final void sendIconRequestEmail(StringBuilder bodyText) {
		
		  // Looked up by the DIALOG_ICON tag that showIconDialog uses; its progress dialog is
		  // dismissed before the result is checked.
		  IconSendDialog wallpaperCropDialog = (IconSendDialog) this.fragmentManager.findFragmentByTag("DIALOG_ICON");
	      if (wallpaperCropDialog != null)
	    	  wallpaperCropDialog.progressDialog.dismiss();
	      // SendIconRequestTask gives null when the request's appfilter.xml could not be written.
	      if (bodyText == null) {
	          Toast.makeText(this, "Something Went Wrong, Please Try Again!", Toast.LENGTH_SHORT).show();
	          return;
	      }

        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        // The attachment name comes from the device and OS release, so device X on release 4.4
        // gives iconRequestFolder/X-4.4.zip; nothing here checks that the file exists.
        Uri uri = Uri.parse("file://" + IconRequestFragment.iconRequestFolder + "/" + Build.DEVICE + "-" + Build.VERSION.RELEASE + ".zip");
        String to[]={getString(R.string.app_email)};
        sendIntent.setType("application/zip");
        sendIntent.putExtra(Intent.EXTRA_STREAM, uri);
        sendIntent.putExtra(Intent.EXTRA_EMAIL, to);
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Icon Request for " + getString(R.string.app_name));
        sendIntent.putExtra(Intent.EXTRA_TEXT, bodyText.toString());
        sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            // the user can choose the email client
            this.startActivity(Intent.createChooser(sendIntent, "Send mail..."));
        }
        catch (final android.content.ActivityNotFoundException ex) {
            // A missing mail app is logged to Crashlytics as well as reported in a toast.
            Crashlytics.logException(ex);
            Toast.makeText(this, "There are no email clients installed.",
                    Toast.LENGTH_SHORT).show();
        }
        
		
	}
	
	@Override
	public final void onSaveStart() {
        cropProgress = new ProgressDialog(this);
        cropProgress.setMessage("Grabbing Wall From Cloud");
        cropProgress.setCancelable(false);
        cropProgress.show();
	}

	@Override
	public final void onSaveComplete(File file) {
        // Assumes onSaveStart ran first; cropProgress is null otherwise.
        cropProgress.dismiss();
        // SaveWallpaperTask gives null when the save failed.
        if (file == null) {
            Toast.makeText(this, "Something Went Wrong, Please Try Again!", Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(this, "Wallpaper Saved To, " + file.toString() + "!", Toast.LENGTH_LONG).show();
	}
	
	@Override
	public final void onImageLoadStart() {
        // A horizontal dialog with the default maximum of 100, matching the percentage onProgress
        // computes.
        downloadProgress = new ProgressDialog(this);
        downloadProgress.setMessage("Grabbing Wall From Cloud");
        downloadProgress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        downloadProgress.setProgress(0);
        downloadProgress.setCancelable(false);
        downloadProgress.show();
	}

	@Override
	public final void onProgress(int downloaded, int total) {
		// Float math keeps the fraction, so 512 of 2048 bytes gives 25. A total of 0 gives NaN or
		// infinity, which Math.round turns into 0 or Integer.MAX_VALUE rather than throwing.
		int percentage = Math.round(100.0F * downloaded / total);
		downloadProgress.setProgress(percentage);
	}

	@Override
	public final void onImageLoadComplete() {
		downloadProgress.dismiss();
	}

}
