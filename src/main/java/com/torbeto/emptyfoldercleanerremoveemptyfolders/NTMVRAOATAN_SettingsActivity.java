/*
 * Shows a settings screen with two checkboxes and an anchored adaptive banner ad. Each checkbox's
 * state is kept as the string "0" or "1" under the key "ANDROID" or "HIDDEN" in the "Path"
 * preferences file. onCreate builds the banner, binds the views and sets each checkbox from its
 * stored value. It then attaches click listeners that flip the stored value and make the checkbox
 * match it. On each click the stored string, not the checkbox's own toggled state, decides the new
 * value.
 */
package com.torbeto.emptyfoldercleanerremoveemptyfolders;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class NTMVRAOATAN_SettingsActivity extends AppCompatActivity {
    /**
     * Name of the preferences file that holds both flags; it is public, so other classes can open
     * the same file.
     */
    public static final String PREFS_NAME = "Path";

    Context context;
    ImageView back;
    TextView txtSelectedLang;
    LinearLayout llselectLang;
    CheckBox chkANDROID, chkHIDDEN;
    AdView adView;
    private FrameLayout adContainerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.ntmvraoatan_activity_settings);
        // The banner looks up ad_view_container, which only exists after setContentView has
        // inflated the layout, so this call has to come after it.
        loadBanner();
        chkANDROID = findViewById(R.id.chkANDROID);
        chkHIDDEN = findViewById(R.id.chkHIDDEN);
        llselectLang = findViewById(R.id.llselectLang);
        txtSelectedLang = findViewById(R.id.txtSelectedLang);
        back = findViewById(R.id.back);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        // A missing key reads as "0", so on first launch both boxes start unchecked; any stored
        // value other than "0" shows as checked.
        final String ANDROID = prefs.getString("ANDROID", "0");
        final String HIDDEN = prefs.getString("HIDDEN", "0");
        if (ANDROID.equals("0")) {
            chkANDROID.setChecked(false);
        } else {
            chkANDROID.setChecked(true);
        }

        if (HIDDEN.equals("0")) {
            chkHIDDEN.setChecked(false);
        } else {
            chkHIDDEN.setChecked(true);
        }
        // The listener ignores the state the checkbox toggled itself to and sets it from the
        // stored value instead. For example, if "0" is stored, the box is set checked and "1" is
        // written. commit() writes synchronously, so the next click reads the new value.
        chkANDROID.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
                String current = prefs.getString("ANDROID", "0");
                if (current.equals("0")) {
                    chkANDROID.setChecked(true);
                    SharedPreferences.Editor editor = getSharedPreferences(PREFS_NAME, MODE_PRIVATE).edit();
                    editor.putString("ANDROID", "1");
                    editor.commit();
                } else {
                    chkANDROID.setChecked(false);
                    SharedPreferences.Editor editor = getSharedPreferences(PREFS_NAME, MODE_PRIVATE).edit();
                    editor.putString("ANDROID", "0");
                    editor.commit();
                }
            }
        });
        // Same toggle as above, applied to the "HIDDEN" key.
        chkHIDDEN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
                String current = prefs.getString("HIDDEN", "0");
                if (current.equals("0")) {
                    chkHIDDEN.setChecked(true);
                    SharedPreferences.Editor editor = getSharedPreferences(PREFS_NAME, MODE_PRIVATE).edit();
                    editor.putString("HIDDEN", "1");
                    editor.commit();
                } else {
                    chkHIDDEN.setChecked(false);
                    SharedPreferences.Editor editor = getSharedPreferences(PREFS_NAME, MODE_PRIVATE).edit();
                    editor.putString("HIDDEN", "0");
                    editor.commit();
                }
            }
        });
    }

    /**
     * Creates the banner in code rather than in the layout, adds it to its container, gives it a
     * size and then loads an ad request built by ConsentSDK.
     */
    private void loadBanner() {
        adContainerView = findViewById(R.id.ad_view_container);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.admob_banner_settingactivity_id));
        adContainerView.addView(adView);
        // The ad size is set before loadAd, because the request is only made once the size is
        // known.
        adView.setAdSize(getAdSize());
        adView.loadAd(ConsentSDK.getAdRequest(this));
    }

    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts pixels to density-independent units. For example, 1080 px at density 2.75 gives
        // 392.7, which the int cast truncates to 392.
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
}
