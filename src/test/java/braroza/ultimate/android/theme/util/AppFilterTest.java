/*
 * Reads the app's filter resource through AppFilter.loadAppFilter and checks it as
 * package/activity strings. It then registers activities and icons with Robolectric's package
 * manager and checks that AppLoader.loadLaunchableApps keeps a component only when the filter
 * lacks it. Both static lists are cleared before each test so the counts start from empty.
 */
package braroza.ultimate.android.theme.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * res/raw/appfilter.xml read as "package/activity" components, and AppLoader leaving out exactly
 * those components.
 */
@RunWith(RobolectricTestRunner.class)
public class AppFilterTest {

    @Before
    public void reset() {
        AppFilter.appFilterList.clear();
        AppLoader.launchableApps.clear();
    }

    @Test
    public void filterParsesComponentsAndLoaderLeavesThemOut() {
        Context context = RuntimeEnvironment.getApplication();
        AppFilter.loadAppFilter(context);
        List filter = AppFilter.getAppFilter();
        // The count and the first entry check both the parsing and the order of the list.
        assertEquals(11, filter.size());
        assertEquals("com.android.dialer/com.android.dialer.DialtactsActivity", filter.get(0));
        assertTrue(filter.contains("com.android.calculator2/com.android.calculator2.Calculator"));

        // The test app's own package gets an icon but no launcher activity.
        addApp(context.getPackageName(), null);
        addApp("com.android.calculator2", "com.android.calculator2.Calculator");
        // Same package, other activity: not in the filter
        addApp("com.android.calculator2", "com.android.calculator2.Scientific");
        AppLoader.loadLaunchableApps(context);
        List<String> listed = new ArrayList<>();
        for (Object item : AppLoader.getLaunchableApps()) {
            // Each loaded item is joined as package/activity, the filter's own format, so the two
            // can be compared as strings.
            listed.add(((IconRequestItem) item).packageName + "/" + ((IconRequestItem) item).activityName);
        }
        // The list is passed as the message so a failure shows what was loaded. Together with the
        // next line, this proves that filtering goes by the whole component, not by the package.
        assertTrue(listed.toString(), listed.contains("com.android.calculator2/com.android.calculator2.Scientific"));
        assertFalse(listed.contains("com.android.calculator2/com.android.calculator2.Calculator"));
    }

    /** A launchable activity (none for null) and a bitmap icon for its package. */
    private static void addApp(String packageName, String activityName) {
        ShadowPackageManager packageManager = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        if (activityName != null) {
            ComponentName component = new ComponentName(packageName, activityName);
            // An activity is found as launchable only with a filter that has the MAIN action and
            // the LAUNCHER category, which is what a launcher query asks for.
            packageManager.addActivityIfNotPresent(component);
            IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
            launcher.addCategory(Intent.CATEGORY_LAUNCHER);
            packageManager.addIntentFilterForActivity(component, launcher);
        }
        // Every package added, with or without an activity, gets a 48 by 48 bitmap icon.
        packageManager.setApplicationIcon(packageName,
                new BitmapDrawable(null, Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888)));
    }
}
