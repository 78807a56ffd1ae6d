/*
 * Robolectric tests that each settings checkbox writes "1" or "0" under its key in the PREFS_NAME
 * file, that a stored value shows as checked on the next start, and that the back button finishes
 * the screen.
 */
package com.torbeto.emptyfoldercleanerremoveemptyfolders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    /**
     * Opens the same file through the application context, so the test reads what the activity
     * wrote.
     */
    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(NTMVRAOATAN_SettingsActivity.PREFS_NAME, Activity.MODE_PRIVATE);
    }

    /**
     * Needs the box unchecked at the start, so the key must be absent or "0"; each value is read
     * right after the click, so the write must already be visible by then.
     */
    static void assertClicksStore(Activity settings, int id, String key) {
        CheckBox box = settings.findViewById(id);
        assertFalse(box.isChecked());
        box.performClick();
        assertTrue(box.isChecked());
        assertEquals("1", prefs().getString(key, null));
        box.performClick();
        assertFalse(box.isChecked());
        assertEquals("0", prefs().getString(key, null));
    }

    @Test
    public void clicksStoreEachBoxAndBackCloses() {
        Activity settings = Robolectric.buildActivity(NTMVRAOATAN_SettingsActivity.class).setup().get();
        assertClicksStore(settings, R.id.chkANDROID, "ANDROID");
        assertClicksStore(settings, R.id.chkHIDDEN, "HIDDEN");
        assertTrue(((ViewGroup) settings.findViewById(R.id.ad_view_container)).getChildAt(0) instanceof AdView);

        settings.findViewById(R.id.back).performClick();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void opensWithStoredState() {
        // commit writes before the activity is created, so onCreate sees the value.
        prefs().edit().putString("HIDDEN", "1").commit();
        Activity settings = Robolectric.buildActivity(NTMVRAOATAN_SettingsActivity.class).setup().get();
        assertTrue(((CheckBox) settings.findViewById(R.id.chkHIDDEN)).isChecked());
        assertFalse(((CheckBox) settings.findViewById(R.id.chkANDROID)).isChecked());
    }
}
