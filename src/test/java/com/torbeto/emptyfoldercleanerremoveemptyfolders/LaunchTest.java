/*
 * Robolectric tests that start the app from its manifest launcher and check the splash's sizing,
 * the consent dialog by country, the hand-off to the main screen and the settings round trip.
 * Robolectric only records started activities, so each next screen is built by hand from the
 * captured intent.
 */
package com.torbeto.emptyfoldercleanerremoveemptyfolders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Starts the app as Android does, from the launcher activity that the manifest names. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /**
     * Follows whatever launcher the manifest names; asSubclass throws if that class is not an
     * Activity, and setup runs create, start and resume.
     */
    static Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<?> launcher = Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(launcher.asSubclass(Activity.class), intent).setup().get();
    }

    /** Lets the interstitial's load end and returns the screen that the splash opened. */
    static Activity followToMain(Activity splash) {
        // Runs everything posted to the main looper, such as the stub interstitial's no-fill
        // callback.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(NTMVRAOATAN_StartMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        return Robolectric.buildActivity(NTMVRAOATAN_StartMainActivity.class, next).setup().get();
    }

    /**
     * en-rUS keeps the country off the stub's EEA list, so no dialog appears; the qualifiers fix a
     * 540 x 1280 px mdpi screen, so the asserted pixel sizes hold only there.
     */
    @Test
    @Config(qualifiers = "en-rUS-w540dp-h1280dp-mdpi")
    public void outsideEeaSplashSizesViewsAndGoesStraightOn() throws Exception {
        Activity splash = launch();
        assertNull(ShadowDialog.getLatestDialog());
        ViewGroup.LayoutParams logo = splash.findViewById(R.id.smain_logo).getLayoutParams();
        assertEquals(540, logo.width);
        assertEquals(556, logo.height);
        assertEquals(140, ((ViewGroup.MarginLayoutParams) splash.findViewById(R.id.snametext).getLayoutParams()).topMargin);
        ImageView gif = splash.findViewById(R.id.splashgif);
        // Polls at most 500 rounds of 10 ms, about five seconds, idling the main looper each
        // round, until the gif has a drawable.
        for (int i = 0; i < 500 && gif.getDrawable() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull(gif.getDrawable());
        followToMain(splash);
    }

    /**
     * DE is on the stub's EEA list, so the splash asks for consent.
     */
    @Test
    @Config(qualifiers = "de-rDE")
    public void inEeaConsentIsAskedOnce() throws Exception {
        Activity splash = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idle();
        // Nothing starts while the dialog is unanswered, even with the looper drained.
        assertNull(shadowOf(splash).getNextStartedActivity());

        // The stub dialog's view is its Agree button, so this click sends the callback.
        shadowOf((AlertDialog) dialog).getView().performClick();
        assertTrue(splash.getSharedPreferences("consentpreff", Activity.MODE_PRIVATE).getBoolean("isDone", false));
        assertFalse(dialog.isShowing());
        followToMain(splash);

        // A second launch in the same test finds isDone set, so no second dialog is shown.
        followToMain(launch());
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void mainScreenOpensSettingsAndBackReturns() throws Exception {
        Activity main = followToMain(launch());
        main.findViewById(R.id.btnSettings).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(NTMVRAOATAN_SettingsActivity.class.getName(), next.getComponent().getClassName());
        Activity settings = Robolectric.buildActivity(NTMVRAOATAN_SettingsActivity.class, next).setup().get();

        settings.onBackPressed();
        assertTrue(settings.isFinishing());
        assertFalse(main.isFinishing());
    }
}
