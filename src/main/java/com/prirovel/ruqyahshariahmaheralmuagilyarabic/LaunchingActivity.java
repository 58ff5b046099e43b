/*
 * Counts each launch, asks for an interstitial ad and moves straight on to AdsActivity. The
 * counter and the loaded ad sit in static fields, so AdsActivity and GameActivity read them after
 * this activity has finished. The load callback fills the ad field on success and clears it on
 * failure. Navigation does not wait for either outcome.
 */
package com.prirovel.ruqyahshariahmaheralmuagilyarabic;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class LaunchingActivity extends AppCompatActivity {
    /**
     * Shared launch count, raised once per onCreate. AdsActivityTest shows AdsActivity uses
     * whether it is odd or even to decide whether to show an ad.
     */
    public static int counter = 0;
    /**
     * Shared slot for the last loaded ad; null when no load has succeeded or the latest load
     * failed.
     */
    public static InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        counter++;
        // Any exception while loading is only printed, so the move to AdsActivity below still
        // happens.
        try {
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(LaunchingActivity.this, "ca-app-pub-0000000000000000/0000000000", adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                            mInterstitialAd = interstitialAd;
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            // Clears any earlier ad so readers see null rather than a stale one.
                            mInterstitialAd = null;
                        }
                    });
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        Intent intent = new Intent(getApplicationContext(), AdsActivity.class);
        startActivity(intent);
        // Finishing removes this activity from the back stack, so Back from AdsActivity does not
        // return here.
        finish();
    }
}
