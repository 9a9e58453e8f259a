/*
 * Checks four rules under Robolectric: the stored build-number check, how a theme position maps to
 * a theme index, style and icon names, byte-size text at unit edges, and the licence policy's
 * answers. The licence test drives a real LicenseChecker in three setups: no licensing service, a
 * hand-written Binder that answers, and a bind that is refused. Results are gathered through
 * check, which turns each callback into one integer in a list. That lets each case be asserted as
 * one list.
 */
package braroza.ultimate.android.l.theme;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import braroza.ultimate.android.l.theme.licensing.LicenseChecker;
import braroza.ultimate.android.l.theme.licensing.LicenseCheckerCallback;
import braroza.ultimate.android.l.theme.licensing.Obfuscator;
import braroza.ultimate.android.l.theme.licensing.ServerPolicy;
import braroza.ultimate.android.launcher.theme.fragment.SettingsFragment;
import braroza.ultimate.android.theme.util.AppThemes;
import braroza.ultimate.android.theme.util.AppVersion;
import braroza.ultimate.android.theme.util.ThemeRestarter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The rules the screens rest on: version check, theme mapping, size text, licence policy. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    /**
     * Used both as the action of the bind intent and as the interface token that the fake binder
     * enforces, so the two must stay equal.
     */
    private static final String SERVICE = "com.android.vending.licensing.ILicensingService";
    /**
     * The application comes from Robolectric, and its preferences start empty in each test.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void buildNumberNewerThenSameThenStored() {
        SharedPreferences prefs = app.getSharedPreferences("version", 0);
        // With nothing stored, the check returns 0 and writes the current build number, which the
        // next line expects to be 2.
        assertEquals(0, AppVersion.checkBuildNumber(app, prefs));
        assertEquals(2, prefs.getInt("Build Number", 0));
        // A second call, with the stored value equal to the current one, returns 1.
        assertEquals(1, AppVersion.checkBuildNumber(app, prefs));
        // commit rather than apply, so the write is finished before the next read.
        prefs.edit().putInt("Build Number", 5).commit();
        // A stored number above the current one also gives 1 and stays at 5, so the check does not
        // lower a stored value.
        assertEquals(1, AppVersion.checkBuildNumber(app, prefs));
        assertEquals(5, prefs.getInt("Build Number", 0));
    }

    @Test
    public void themePositionsMapToThemeIdsStylesAndIcons() {
        // Expected values, indexed by position: position 2 maps to theme id 3 and position 3 to id
        // 2, so the mapping is not the identity.
        int[] themeIds = {0, 1, 3, 2};
        int[] styles = {R.style.AppThemeTrans_ExtendedActionBar, R.style.AppThemeTransDark_ExtendedActionBar,
                R.style.AppTheme_Light, R.style.AppTheme};
        String[] icons = {"light", "dark", "light", "dark"};
        for (int position = 0; position < 4; position++) {
            // A fresh activity each round, so isFinishing and the started-activity queue hold only
            // this round's effects.
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).get();
            // The static is set to -1 first, so the next assertion proves that saveThemePosition
            // wrote it and an earlier round did not.
            ThemeRestarter.themeIndex = -1;
            activity.saveThemePosition(position);
            assertEquals(position, app.getSharedPreferences("app_theme", 0).getInt("position", -1));
            assertEquals(themeIds[position], ThemeRestarter.themeIndex);
            // Saving a position restarts the screen: the activity finishes and starts MainActivity
            // again.
            assertTrue(activity.isFinishing());
            assertEquals(MainActivity.class.getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

            // Reset again, so the value checked next comes from applyTheme reading the stored
            // position back.
            ThemeRestarter.themeIndex = -1;
            AppThemes.applyTheme(activity);
            assertEquals(themeIds[position], ThemeRestarter.themeIndex);
            assertEquals(styles[position], activity.getThemeResId());
            // Icon names join a fixed prefix with "light" or "dark"; for example, position 1 gives
            // app_ic_slide_home_dark.
            assertEquals("app_ic_slide_home_" + icons[position], AppThemes.homeIcon);
            assertEquals("app_ic_slide_settings_" + icons[position], AppThemes.settingsIcon);
        }
    }

    @Test
    public void formatSizeAtUnitEdges() {
        // Units step by 1000 and show one decimal above bytes: 1500 gives 1.5 kB, and 999,949
        // rounds down to 999.9 kB rather than up to the next unit. Long.MAX_VALUE, about 9.22e18,
        // gives 9.2 EB, so EB is the top unit and the largest long does not overflow.
        assertEquals("0 B", SettingsFragment.formatSize(0));
        assertEquals("999 B", SettingsFragment.formatSize(999));
        assertEquals("1.0 kB", SettingsFragment.formatSize(1000));
        assertEquals("1.5 kB", SettingsFragment.formatSize(1500));
        assertEquals("999.9 kB", SettingsFragment.formatSize(999_949));
        assertEquals("1.0 MB", SettingsFragment.formatSize(1_000_000));
        assertEquals("1.0 GB", SettingsFragment.formatSize(1_000_000_000L));
        assertEquals("1.0 EB", SettingsFragment.formatSize(1_000_000_000_000_000_000L));
        assertEquals("9.2 EB", SettingsFragment.formatSize(Long.MAX_VALUE));
    }

    @Test
    public void licenceRefusedWithoutLicensedAnswer() throws Exception {
        // Before any check has run, the new policy denies access.
        ServerPolicy policy = new ServerPolicy(app, new Obfuscator(new byte[20], app.getPackageName(), "device"));
        assertFalse(policy.allowAccess());

        // No licensing service: the bind gives a null binder.
        assertEquals(Arrays.asList(291), check(policy));
        // A check that got no service answer still leaves access denied.
        assertFalse(policy.allowAccess());

        // A service answering NOT_LICENSED.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(SERVICE).setPackage("com.android.vending"), new ComponentName("com.android.vending", "L"),
                new Binder() {
                    @Override
                    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                        // Fails unless the caller wrote the expected token. The nonce (a long) and
                        // then the package name (a string) are then read in the order
                        // LicenseChecker sent them.
                        data.enforceInterface(SERVICE);
                        // Signed data is built with response code 1 and with the nonce and package
                        // echoed back, so the checker can match the answer to its request.
                        String signed = "1|" + data.readLong() + "|" + data.readString() + "|x|1";
                        IBinder listener = data.readStrongBinder();
                        Parcel answer = Parcel.obtain();
                        // The reply is written as the listener interface expects: its token, then
                        // the int code, the signed data and the signature string.
                        answer.writeInterfaceToken("com.android.vending.licensing.ILicenseResultListener");
                        answer.writeInt(1);
                        answer.writeString(signed);
                        answer.writeString("c2lnbmF0dXJl");
                        try {
                            // A one-way call on the listener with no reply parcel; its result is
                            // returned as this transaction's result.
                            return listener.transact(FIRST_CALL_TRANSACTION, answer, null, FLAG_ONEWAY);
                        } catch (RemoteException e) {
                            // onTransact here declares no checked exception, so a RemoteException
                            // is rethrown as an AssertionError and fails the test.
                            throw new AssertionError(e);
                        }
                    }
                });
        // This answer ends in exactly one dontAllow with reason 561, and access stays denied.
        assertEquals(Arrays.asList(561), check(policy));
        assertFalse(policy.allowAccess());

        // Bind refused.
        shadowOf(app).declareActionUnbindable(SERVICE);
        // A refused bind gives the same single 291 as having no service at all.
        assertEquals(Arrays.asList(291), check(policy));
    }

    /** Runs a licence check; returns the dontAllow codes, -1 for an allow. */
    private List<Integer> check(ServerPolicy policy) {
        List<Integer> answers = new ArrayList<>();
        // A new checker for each call; checkAccess returns before any answer arrives.
        new LicenseChecker(app, policy, "YOUR_BASE64_PUBLIC_KEY").checkAccess(callback(answers));
        // Running the main looper's queued work delivers the callbacks before the list is
        // returned.
        shadowOf(Looper.getMainLooper()).idle();
        return answers;
    }

    /**
     * Maps every callback into one list: allow adds -1, dontAllow adds its reason, and
     * applicationError adds its code negated.
     */
    private static LicenseCheckerCallback callback(final List<Integer> answers) {
        return new LicenseCheckerCallback() {
            @Override
            public void allow() {
                answers.add(-1);
            }

            @Override
            public void dontAllow(int reason) {
                answers.add(reason);
            }

            @Override
            public void applicationError(int errorCode) {
                answers.add(-errorCode);
            }
        };
    }
}
