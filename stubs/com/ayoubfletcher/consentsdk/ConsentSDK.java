/*
 * Stand-in for the ConsentSDK consent library, which no registry here serves: a plain dialog with
 * the privacy policy link and one button, which hands the answer to the caller.
 */
package com.ayoubfletcher.consentsdk;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;

import java.util.Arrays;
import java.util.Locale;

public class ConsentSDK {
    private final Builder builder;

    private ConsentSDK(Builder builder) {
        this.builder = builder;
    }

    public interface ConsentCallback {
        void onResult(boolean isRequestLocationInEeaOrUnknown);
    }

    public static class Builder {
        public static Dialog dialog;
        private final Context context;
        private String privacyPolicy;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder addCustomLogTag(String tag) {
            return this;
        }

        public Builder addPrivacyPolicy(String privacyPolicy) {
            this.privacyPolicy = privacyPolicy;
            return this;
        }

        /**
         * The publisher id is dropped in this stub, while the library uses it to ask Google's
         * consent service for the user's status.
         */
        public Builder addPublisherId(String publisherId) {
            return this;
        }

        public ConsentSDK build() {
            return new ConsentSDK(this);
        }
    }

    public void checkConsent(final ConsentCallback callback) {
        final Context context = builder.context;
        Button agree = new Button(context);
        agree.setText("Agree");
        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onResult(isUserLocationWithinEea(context));
            }
        });
        Builder.dialog = new AlertDialog.Builder(context).setTitle(builder.privacyPolicy).setView(agree)
                .setCancelable(false).show();
    }

    /** True when the device's country, from its default locale, is in the EEA. */
    public static boolean isUserLocationWithinEea(Context context) {
        return Arrays.asList("AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU",
                "IE", "IT", "LV", "LT", "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE", "IS",
                "LI", "NO").contains(Locale.getDefault().getCountry());
    }

    public static AdRequest getAdRequest(Context context) {
        // Always an empty request here, unlike the library, which marks it non-personalized
        // without consent.
        return new AdRequest();
    }
}
