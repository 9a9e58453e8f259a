/*
 * Tests the icon-request screen, drawer item 105. Before each test it clears the static loader,
 * the filter list and the launchable apps, then adds two launchable apps with bitmap icons to the
 * shadow package manager. With My Notes checked, Send must write a zip of appfilter.xml and the
 * icon PNG and offer a mail through a chooser. With nothing checked, no zip is written but the
 * mail text is still sent.
 */
package braroza.ultimate.android.launcher.theme.fragment;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.widget.ListView;
import android.widget.TextView;

import braroza.ultimate.android.l.theme.Start;
import braroza.ultimate.android.l.theme.MainActivity;
import braroza.ultimate.android.l.theme.R;
import braroza.ultimate.android.theme.util.AppFilter;
import braroza.ultimate.android.theme.util.AppLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Icon request (drawer 105): the apps the pack lacks, Send zips the request and mails it.
 */
@RunWith(RobolectricTestRunner.class)
public class IconRequestTest {

    @Before
    public void reset() {
        // These statics outlive a test; clearing them before adding the apps keeps one test's list
        // from showing in the next.
        IconRequestFragment.appLoader = null;
        AppFilter.appFilterList.clear();
        AppLoader.getLaunchableApps().clear();
        addApp("com.example.notes", "com.example.notes.NotesActivity", "My Notes");
        addApp("com.android.calculator2", "com.android.calculator2.Calculator", "Calculator");
    }

    @Test
    public void selectedAppIsZippedAndMailed() throws Exception {
        MainActivity activity = openIconRequest();
        ListView list = (ListView) activity.findViewById(R.id.icon_request_list);
        List<String> names = new ArrayList<>();
        // Only laid-out children are read, so both apps must fit on screen for the names check to
        // hold.
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.request_name)).getText().toString());
        }
        // My Notes must be listed and Calculator must not, though both are added as launchable
        // apps.
        assertTrue(names.toString(), names.contains("My Notes"));
        assertFalse(names.contains("Calculator"));
        // The row is found by its index among the visible children, which equals its adapter
        // position while the list is not scrolled.
        list.getChildAt(names.indexOf("My Notes")).findViewById(R.id.request_check).performClick();
        activity.findViewById(R.id.icon_request_send).performClick();
        Start.settle(20);

        // The zip is named from Build.DEVICE and Build.VERSION.RELEASE, joined by "-", in the
        // fragment's static folder.
        File zip = new File(IconRequestFragment.iconRequestFolder, Build.DEVICE + "-" + Build.VERSION.RELEASE + ".zip");
        List<String> entries = new ArrayList<>();
        String appfilter = null;
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
            // Each entry is read fully before the next; only appfilter.xml's bytes are kept, as
            // UTF-8 text.
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                entries.add(entry.getName());
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                in.transferTo(bytes);
                if (entry.getName().equals("appfilter.xml")) {
                    appfilter = bytes.toString("UTF-8");
                }
            }
        }
        entries.sort(null);
        // Exactly two entries: the filter file and one icon whose name matches the label
        // lowercased with the space made an underscore, so "My Notes" gives my_notes.png.
        assertEquals("[appfilter.xml, my_notes.png]", entries.toString());
        // The component is written in ComponentName's toString form, ComponentInfo{package/class},
        // mapped to that same drawable name.
        assertTrue(appfilter.contains("<item component=\"ComponentInfo{com.example.notes/com.example.notes.NotesActivity}\" drawable=\"my_notes\"/>"));

        Intent send = sentMail(activity);
        assertEquals(zip.getPath(), send.getParcelableExtra(Intent.EXTRA_STREAM).toString().substring("file://".length()));
        // The body lists the label, then the flattened component, each on its own line.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("My Notes\ncom.example.notes/com.example.notes.NotesActivity\n"));
    }

    @Test
    public void sendWithNothingSelectedWritesNoZipButMailsText() throws Exception {
        MainActivity activity = openIconRequest();
        activity.findViewById(R.id.icon_request_send).performClick();
        Start.settle(20);
        assertFalse(new File(IconRequestFragment.iconRequestFolder, Build.DEVICE + "-" + Build.VERSION.RELEASE + ".zip").exists());
        String text = sentMail(activity).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith("I am using ") && text.endsWith("Please add these apps to your list of request :\n\n"));
    }

    /** The chooser's ACTION_SEND with the pack's email address. */
    private static Intent sentMail(MainActivity activity) {
        // The next started activity must be a chooser wrapping an ACTION_SEND addressed only to
        // app_email; the inner intent is returned.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertArrayEquals(new String[] {activity.getString(R.string.app_email)}, send.getStringArrayExtra(Intent.EXTRA_EMAIL));
        return send;
    }

    /** A launchable app with a bitmap icon. */
    private static void addApp(String packageName, String activityName, String label) {
        ShadowPackageManager packageManager = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName component = new ComponentName(packageName, activityName);
        // Adds the activity only when absent and sets a non-localized label on both the activity
        // and its application, so either label lookup gives the name.
        ActivityInfo info = packageManager.addActivityIfNotPresent(component);
        info.nonLocalizedLabel = label;
        info.applicationInfo.nonLocalizedLabel = label;
        // The MAIN/LAUNCHER filter makes the activity count as launchable; the 48x48 bitmap icon
        // gives the request an image to save as a PNG.
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        packageManager.addIntentFilterForActivity(component, filter);
        setIcon(packageName);
    }

    private static void setIcon(String packageName) {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setApplicationIcon(packageName,
                new BitmapDrawable(null, Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888)));
    }

    private static MainActivity openIconRequest() throws InterruptedException {
        // Starts from the launcher intent and settles after each step, so the drawer and the app
        // loading finish before the caller's assertions.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        Start.settle(20);
        activity.openLeftDrawer();
        Start.settle(20);
        Start.tap(activity.leftDrawerList, 105);
        Start.settle(20);
        return activity;
    }
}
