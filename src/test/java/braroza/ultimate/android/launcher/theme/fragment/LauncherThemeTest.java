package braroza.ultimate.android.launcher.theme.fragment;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import braroza.ultimate.android.l.theme.Start;
import braroza.ultimate.android.l.theme.MainActivity;
import braroza.ultimate.android.l.theme.R;
import braroza.ultimate.android.l.theme.fragment.afollestad.cardsui.CardListView;
import braroza.ultimate.android.launcher.theme.dialog.LauncherDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Apply to a launcher (drawer 102): the 16 launcher cards with their installed status; a tap on
 * an installed launcher's card hands it the theme, on a missing one offers its store page.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherThemeTest {

    @Test
    public void launcherCardsApplyOrOfferStorePage() {
        PackageInfo nova = new PackageInfo();
        nova.packageName = "com.teslacoilsw.launcher";
        // Only the package name is set, which is enough for the card at position 12 to count as
        // installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(nova);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN)).setup().get();
        activity.openLeftDrawer();
        idle();
        Start.tap(activity.leftDrawerList, 102);
        idle();

        CardListView cards = (CardListView) activity.findViewById(R.id.cardsList);
        assertEquals(16, cards.getAdapter().getCount());
        assertEquals("Installed", status(cards, 12));
        assertEquals("Not Installed", status(cards, 1));

        // Empties the queue of started activities, so the next read returns what the card click
        // started.
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // drop what the launch started
        }
        click(cards, 12);
        Intent applied = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.teslacoilsw.launcher.APPLY_ICON_THEME", applied.getAction());
        assertEquals("com.teslacoilsw.launcher", applied.getPackage());
        assertEquals(activity.getPackageName(),
                applied.getStringExtra("com.teslacoilsw.launcher.extra.ICON_THEME_PACKAGE"));

        click(cards, 1);
        // The dialog is found by fragment tag "launcher"; getButton is a field on it, clicked
        // directly.
        LauncherDialog dialog = (LauncherDialog) activity.getFragmentManager().findFragmentByTag("launcher");
        assertTrue(dialog.getDialog().isShowing());
        dialog.getButton.performClick();
        idle();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=org.adw.launcher", store.getDataString());
    }

    /**
     * Builds a fresh row view from the adapter rather than using a laid-out child, so any position
     * can be read whatever the scroll.
     */
    private static String status(ListView list, int position) {
        return ((TextView) list.getAdapter().getView(position, null, list)
                .findViewById(R.id.card_status)).getText().toString();
    }

    private static void click(ListView list, int position) {
        // Passes a freshly built row with its position and adapter id, then runs the work the
        // click posted.
        list.performItemClick(list.getAdapter().getView(position, null, list), position,
                list.getAdapter().getItemId(position));
        idle();
    }

    private static void idle() {
        // Runs only the main looper's pending work, without the sleeps that Start.settle adds.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
