/*
 * Runs the launch screen. It sizes the splash images, asks for ad consent when needed, then tries
 * to show an interstitial ad before opening NTMVRAOATAN_StartMainActivity. The consent dialog
 * appears only if no consent is recorded in "consentpreff", a network is connected and the user is
 * located in the EEA; otherwise the screen goes straight to loading the ad. When the ad loads it
 * is shown at once. Closing it or failing to load it starts the main screen and finishes this one.
 */
package com.torbeto.emptyfoldercleanerremoveemptyfolders;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;

public class NTMVRAOATAN_SplashActivity extends AppCompatActivity {

    private ConsentSDK consentSDK;
    InterstitialAd interstitialAd;
    ImageView logo, text, gif;
    public static int checkAds = 0;
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ntmvraoatan_activity_splash);
        context = this;
        // Public static flag set to 1 each time the splash is created, where other classes can
        // read it.
        checkAds = 1;
        init();
        // ReSize sizes the views that init has just looked up, so it must run after init.
        ReSize();
        initConsentSDK(this);
        // The checks short-circuit in order: a stored consent skips the network and location
        // checks.
        if (!isConsentDone() && isNetworkAvailable() && ConsentSDK.isUserLocationWithinEea(this)) {
            consentSDK.checkConsent(new ConsentSDK.ConsentCallback() {
                @Override
                public void onResult(boolean isRequestLocationInEeaOrUnknown) {
                    // Records consent so later launches skip the dialog. It then closes the
                    // builder's dialog and goes on to the ad.
                    setPref();
                    ConsentSDK.Builder.dialog.dismiss();
                    goToMain();
                }
            });
        } else
            goToMain();
        // Any exception from loading the animated image is caught, so the ad and navigation flow
        // above is unaffected.
        try {
            Glide.with(this).load(R.drawable.splash_loading).into(gif);
        } catch (Exception ex) {
            ex.getMessage();
        }

    }


    private void init() {
        logo = findViewById(R.id.smain_logo);
        text = findViewById(R.id.snametext);
        gif = findViewById(R.id.splashgif);
    }


    private void ReSize() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The screen's pixel size is stored in HelperResizer before the setSize and setMargin
        // calls below.
        HelperResizer.width = getResources().getDisplayMetrics().widthPixels;
        HelperResizer.height = getResources().getDisplayMetrics().heightPixels;

        HelperResizer.setSize(logo, 1080, 835, false);
        HelperResizer.setSize(text, 692, 175, false);
        HelperResizer.setMargin(text, 0, 210, 0, 0);
        HelperResizer.setSize(gif, 400, 300, false);

    }

    private void initConsentSDK(Context context) {
        consentSDK = new ConsentSDK.Builder(this)
                .addCustomLogTag("CUSTOM_TAG") // Add custom tag
                .addPrivacyPolicy(getString(R.string.privacy_link))
                .addPublisherId(getString(R.string.admob_publisher_id))
                .build();
    }

    private void goToMain() {
        loadInterstitial();
    }

    void setPref() {
        // apply() saves in the background and does not report a failed write.
        SharedPreferences.Editor editor = getSharedPreferences("consentpreff", MODE_PRIVATE).edit();
        editor.putBoolean("isDone", true);
        editor.apply();
    }

    boolean isConsentDone() {
        // Returns false until setPref has run at least once.
        return getSharedPreferences("consentpreff", MODE_PRIVATE).getBoolean("isDone", false);
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // Returns false when there is no active network or it is not connected.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Builds a new interstitial each time and attaches the listener before loadAd, so no callback
     * is missed. The splash stays open until onAdClosed or onAdFailedToLoad starts the main
     * activity.
     */
    private void loadInterstitial() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.admob_fullscreen_splashActivity_id));

        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                startActivity(new Intent(getApplicationContext(), NTMVRAOATAN_StartMainActivity.class));
                finish();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                startActivity(new Intent(getApplicationContext(), NTMVRAOATAN_StartMainActivity.class));
                finish();
            }

            @Override
            public void onAdLoaded() {
                // The ad is shown as soon as it loads; the main activity starts only after the
                // user closes it.
                interstitialAd.show();
            }
        });
        interstitialAd.loadAd(ConsentSDK.getAdRequest(this));
    }

}
