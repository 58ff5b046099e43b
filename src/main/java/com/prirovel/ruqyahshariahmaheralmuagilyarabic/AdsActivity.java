/*
 * Shows a screen with a start button that opens GameActivity, either directly or after an
 * interstitial ad held in the static LaunchingActivity.mInterstitialAd field. The parity of
 * LaunchingActivity.counter, read once in onCreate, decides which click handler is attached. In
 * the ad path, a full-screen callback is registered before the ad is shown, so the game opens once
 * the ad is dismissed or fails to show. After dismissal, a new ad is loaded into the shared field
 * for a later click.
 */
package com.prirovel.ruqyahshariahmaheralmuagilyarabic;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class AdsActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ads);
        Button startGameButton = findViewById(R.id.start_game_btn);

    try {
            // Every other launch shows an interstitial ad before the game starts
            if(LaunchingActivity.counter%2 != 0){
                // With an odd counter the button skips the ad. For example, counter 3 takes this
                // branch, and the click raises it to 4 after starting the game.
                startGameButton.setOnClickListener(new View.OnClickListener() {

            @Override
                    public void onClick(View v) {
                try {
                    Intent intent = new Intent(getApplicationContext(), GameActivity.class);
                    startActivity(intent);
                    LaunchingActivity.counter++;
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
            }   else{
                startGameButton.setOnClickListener(new View.OnClickListener() {

            @Override
                    public void onClick(View v) {

                try {

                    // The callback has to be set before show below, because it is the only route
                    // to GameActivity once the ad is shown. If the field is null this line throws
                    // and the exception is caught, and the null check below still opens the game.
                    LaunchingActivity.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            Intent intent = new Intent(getApplicationContext(), GameActivity.class);
                            startActivity(intent);
                    try {
                        // Loading a replacement here refills the shared field after the current ad
                        // is gone, since onAdShowedFullScreenContent has already cleared it.
                        AdRequest adRequest = new AdRequest.Builder().build();

                        InterstitialAd.load(AdsActivity.this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest, new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(InterstitialAd interstitialAd) {
                                LaunchingActivity.mInterstitialAd = interstitialAd;
                            }


                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {

                                // Null makes the next ad-path click go straight to the game.
                                LaunchingActivity.mInterstitialAd = null;
                            }

                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            Intent intent = new Intent(getApplicationContext(), GameActivity.class);
                            startActivity(intent);
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Clearing the field on show means a later click will not reuse this
                            // ad and can only show a replacement loaded after dismissal.
                            LaunchingActivity.mInterstitialAd = null;
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }

                        try {
                            // When no ad is loaded, the game opens directly instead.
                            if (LaunchingActivity.mInterstitialAd != null) {
                                LaunchingActivity.mInterstitialAd.show(AdsActivity.this);
                            } else {
                                Intent intent = new Intent(getApplicationContext(), GameActivity.class);
                                startActivity(intent);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

        });
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
