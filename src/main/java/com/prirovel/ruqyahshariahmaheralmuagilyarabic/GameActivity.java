/*
 * Runs a number-guessing round. A secret integer from 1 to 100 is drawn, and each in-range guess
 * is answered as too high or too low. The player gets seven such guesses, and a correct guess
 * scores points for the tries it saved. Setup only happens when the device reports a cellular or
 * Wi-Fi connection; otherwise no click listeners are attached. onCreate also starts loading an
 * interstitial ad into a static field on LaunchingActivity. The "again" button shows that ad if it
 * is ready and then restarts this activity with its own intent, so each round begins from a fresh
 * onCreate.
 */
package com.prirovel.ruqyahshariahmaheralmuagilyarabic;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class GameActivity extends AppCompatActivity {
    /**
     * Last parsed guess, written by whichever Enter listener is active. It is 0 when the text is
     * not a valid integer, and the range checks then reject it.
     */
    int enteredNumber;
    TextView tv1, tv2, tv3;
    Button btnEnter, btnAgain;
    EditText editText;
    /**
     * Becomes true on a correct guess. Each round runs in a new activity instance, so it starts
     * false again.
     */
    Boolean hasWon = false;

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);
        tv1 = findViewById(R.id.textView1);
        tv2 = findViewById(R.id.textView2);
        editText = findViewById(R.id.editText);
        btnEnter = findViewById(R.id.btn1);
        btnAgain = findViewById(R.id.btn2);
        // A failure while requesting the ad is caught and only logged, so the game setup below
        // still runs.
        try {
            AdRequest adRequest = new AdRequest.Builder().build();
            // The load is asynchronous, so its result reaches LaunchingActivity.mInterstitialAd
            // later, possibly after the player has already finished the round.
            InterstitialAd.load(GameActivity.this, "ca-app-pub-0000000000000000/0000000000", adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                            // Stored statically, so a load started by a later onCreate replaces
                            // any ad that is still unshown.
                            LaunchingActivity.mInterstitialAd = interstitialAd;
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            // Clearing the field on failure makes the "again" handler skip the ad
                            // and restart at once.
                            LaunchingActivity.mInterstitialAd = null;
                        }
                    });
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // Any exception from the network checks or listener setup lands in the final catch,
        // leaving both buttons without listeners.
        try {
            // Only the pre-M branch writes this flag. On M and later it stays false, so the second
            // copy of the game setup runs only on older versions.
            boolean connected = false;
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            // On M and later the active network's capabilities decide. A null result (no active
            // network), or a transport that is neither cellular nor Wi-Fi, sets up nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                //here we are getting the active network information
        NetworkCapabilities nc = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
        // only cellular or wifi connections start the game
        if (nc!=null && (nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                || nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI))) {

            // Math.random() returns a value in [0,1), so the product plus one lies in [1,101) and
            // the cast truncates it to 1..100; for example, 0.999 gives 100.9, which becomes 100.
            int myNumberFinalInteger = (int) (Math.random() * 100 + 1);
            // The winning text with the secret number is written now but only made visible when
            // the guess is right.
            tv1.setText(this.getText(R.string.you_won_the_no_is) + " " + myNumberFinalInteger);
            btnEnter.setOnClickListener(new View.OnClickListener() {
                // Guesses left. It lives in the listener, so it persists between clicks and only
                // resets when a restart creates a new listener.
                int counter = 7;
                // These fields shadow the activity's views of the same names, so assignments
                // inside onClick fill these, not the activity fields.
                TextView tv1, tv2, tv3, tv4;

                @SuppressLint("ResourceAsColor")
                @Override
                public void onClick(View v) {
                    try {
                        // Empty or non-numeric text throws NumberFormatException and is mapped to
                        // 0, so the range message appears without using up a guess.
                        enteredNumber = Integer.parseInt(editText.getText().toString());
                    } catch (NumberFormatException nfe) {
                        enteredNumber = 0;
                        nfe.printStackTrace();
                    }
                    // Clearing the box before judging means the next click starts empty whatever
                    // the outcome.
                    editText.getText().clear();
                    if ((enteredNumber < 1) || (enteredNumber > 100)) {
                        tv2 = findViewById(R.id.textView2);
                        tv2.setText(getText(R.string.the_number_must_be_between_1_and_100));
                    } else {
                        // Only values from 1 to 100 reach this point, so only valid guesses cost a
                        // try.
                        if (enteredNumber > myNumberFinalInteger) {
                            counter--;
                            tv2 = findViewById(R.id.textView2);
                            tv4 = findViewById(R.id.textView4);
                            tv4.setText(" " + counter + " ");
                            tv2.setText(getText(R.string.no_it_is_less_than) + " " + enteredNumber);
                            // Seven wrong guesses take counter from 7 to 0. That ends the round,
                            // shows the secret number and hides the input so no further guesses
                            // can be made.
                            if (counter <= 0) {
                                tv2 = findViewById(R.id.textView2);
                                tv2.setText(getText(R.string.you_lost_the_no_is) + " " + myNumberFinalInteger);
                                btnEnter.setVisibility(View.INVISIBLE);
                                btnAgain.setVisibility(View.VISIBLE);
                                editText.setVisibility(View.INVISIBLE);
                            }
                        } else if (enteredNumber < myNumberFinalInteger) {
                            counter--;
                            tv2 = findViewById(R.id.textView2);
                            tv4 = findViewById(R.id.textView4);
                            tv4.setText(" " + counter + " ");
                            tv2.setText(getText(R.string.no_it_is_greater_than) + " " + enteredNumber);
                            if (counter <= 0) {
                                tv2 = findViewById(R.id.textView2);
                                tv2.setText(getText(R.string.you_lost_the_no_is) + " " + myNumberFinalInteger);
                                btnEnter.setVisibility(View.INVISIBLE);
                                btnAgain.setVisibility(View.VISIBLE);
                                editText.setVisibility(View.INVISIBLE);
                            }
                        } else if (enteredNumber == myNumberFinalInteger) {
                            // The winning guess also counts, so the score adds one back: a win on
                            // the first try leaves counter at 6 and scores 70, a win on the
                            // seventh try leaves 0 and scores 10.
                            counter--;
                            hasWon = true;
                            tv1 = findViewById(R.id.textView1);
                            tv2 = findViewById(R.id.textView2);
                            tv4 = findViewById(R.id.textView4);
                            tv1.setVisibility(View.VISIBLE);
                            tv2.setText(getString(R.string.you_scored) + " " + ((counter+1) * 10)+" " + getText(R.string.points));
                            btnEnter.setVisibility(View.INVISIBLE);
                            btnAgain.setVisibility(View.VISIBLE);
                            editText.setVisibility(View.INVISIBLE);
                            tv4.setText(" " + counter + " ");
                        }
                    }
                    // Runs after the branches above. For negative or above-100 input it replaces
                    // the range message with this fixed text, while 0 (including unparsable input)
                    // keeps the range message because 0 is not below 0.
                    if((enteredNumber < 0) || (enteredNumber > 100))
                    {
                        tv2 = findViewById(R.id.textView2);
                        tv2.setText("\u0625\u062f\u062e\u0644 \u0631\u0642\u0645 \u0635\u062d\u064a\u062d");
                    }
                }
            });

            // Only made visible after a win or loss. It plays the pending ad if one is ready and
            // then restarts the activity.
            btnAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // With no loaded ad the reference is null, and the resulting
                        // NullPointerException is caught here so the show-or-restart step below
                        // still runs.
                        LaunchingActivity.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Finishing and starting the same intent runs onCreate again,
                                // giving a new secret number, a counter of 7 and a new ad load.
                                Intent intent = getIntent();
                                finish();
                                startActivity(intent);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                Intent intent = getIntent();
                                finish();
                                startActivity(intent);
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Code to be executed when an ad showed full screen.
                                // Set the ad reference to null so you don't show the ad a second time.
                                LaunchingActivity.mInterstitialAd = null;
                            }
                        });
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }

                    try {
                        // Every path here ends in a restart: the callbacks restart after the ad is
                        // dismissed or fails to show, and without an ad the restart happens at
                        // once.
                        if (LaunchingActivity.mInterstitialAd != null) {
                            LaunchingActivity.mInterstitialAd.show(GameActivity.this);
                        } else {
                            Log.d("TAG", "The interstitial ad wasn't ready yet.");
                            // The intent is read before finish() so the new instance gets the same
                            // extras as this one.
                            Intent intent = getIntent();
                            finish();
                            startActivity(intent);
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
            });
        }
        }else{
                // The pre-M fallback queries the mobile and Wi-Fi networks by type, and either one
                // in the CONNECTED state counts as connected.
                NetworkInfo activeNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                NetworkInfo activeWifiNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                if ((activeNetwork != null && activeNetwork.getState() == NetworkInfo.State.CONNECTED) || (activeWifiNetwork != null && activeWifiNetwork.getState() == NetworkInfo.State.CONNECTED)) {
                    connected = true;
                } else
                    connected = false;
            }
            // The same game setup as the M-and-later branch above, with the same counter, range
            // checks and restart handling. A change to one copy needs the same change in the
            // other.
            if (connected) {
                // Same 1..100 draw as the other branch.
                int myNumberFinalInteger = (int) (Math.random() * 100 + 1);
                tv1.setText(this.getText(R.string.you_won_the_no_is) + " " + myNumberFinalInteger);
                btnEnter.setOnClickListener(new View.OnClickListener() {
                    // A fresh count of seven valid guesses for each listener, as in the other
                    // branch.
                    int counter = 7;
                    TextView tv1, tv2, tv3, tv4;

                    @SuppressLint("ResourceAsColor")
                    @Override
                    public void onClick(View v) {
                        try {
                            enteredNumber = Integer.parseInt(editText.getText().toString());
                        } catch (NumberFormatException nfe) {
                            enteredNumber = 0;
                            nfe.printStackTrace();
                        }
                        editText.getText().clear();
                        // A parse failure or an out-of-range value shows the range message and
                        // leaves counter unchanged.
                        if ((enteredNumber < 1) || (enteredNumber > 100)) {
                            tv2 = findViewById(R.id.textView2);
                            tv2.setText(getText(R.string.the_number_must_be_between_1_and_100));
                        } else {
                            if (enteredNumber > myNumberFinalInteger) {
                                counter--;
                                tv2 = findViewById(R.id.textView2);
                                tv4 = findViewById(R.id.textView4);
                                tv4.setText(" " + counter + " ");
                                tv2.setText(getText(R.string.no_it_is_less_than) + " " + enteredNumber);
                                // Reaching 0 ends the round exactly as in the other branch; tv1
                                // with the winning text stays as it was.
                                if (counter <= 0) {
                                    tv2 = findViewById(R.id.textView2);
                                    tv2.setText(getText(R.string.you_lost_the_no_is) + " " + myNumberFinalInteger);
                                    btnEnter.setVisibility(View.INVISIBLE);
                                    btnAgain.setVisibility(View.VISIBLE);
                                    editText.setVisibility(View.INVISIBLE);
                                }
                            } else if (enteredNumber < myNumberFinalInteger) {
                                counter--;
                                tv2 = findViewById(R.id.textView2);
                                tv4 = findViewById(R.id.textView4);
                                tv4.setText(" " + counter + " ");
                                tv2.setText(getText(R.string.no_it_is_greater_than) + " " + enteredNumber);
                                if (counter <= 0) {
                                    tv2 = findViewById(R.id.textView2);
                                    tv2.setText(getText(R.string.you_lost_the_no_is) + " " + myNumberFinalInteger);
                                    btnEnter.setVisibility(View.INVISIBLE);
                                    btnAgain.setVisibility(View.VISIBLE);
                                    editText.setVisibility(View.INVISIBLE);
                                }
                            } else if (enteredNumber == myNumberFinalInteger) {
                                // After the decrement the score is (counter+1)*10; for example, a
                                // win on the third try leaves counter at 4 and scores 50.
                                counter--;
                                hasWon = true;
                                tv1 = findViewById(R.id.textView1);
                                tv2 = findViewById(R.id.textView2);
                                tv4 = findViewById(R.id.textView4);
                                tv1.setVisibility(View.VISIBLE);
                                tv2.setText(getString(R.string.you_scored) + " " + ((counter+1) * 10)+" " + getText(R.string.points));
                                btnEnter.setVisibility(View.INVISIBLE);
                                btnAgain.setVisibility(View.VISIBLE);
                                editText.setVisibility(View.INVISIBLE);
                                tv4.setText(" " + counter + " ");
                            }
                        }
                        // Replaces the range message for values below 0 or above 100, as in the
                        // other branch.
                        if((enteredNumber < 0) || (enteredNumber > 100))
                        {
                            tv2 = findViewById(R.id.textView2);
                            tv2.setText("\u0625\u062f\u062e\u0644 \u0631\u0642\u0645 \u0635\u062d\u064a\u062d");
                        }
                    }
                });

                // Same replay flow as above: show the ad if one is stored, then recreate the
                // activity.
                btnAgain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // A null ad reference throws here and is caught, so the check below
                            // restarts directly.
                            LaunchingActivity.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    Intent intent = getIntent();
                                    finish();
                                    startActivity(intent);
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    Intent intent = getIntent();
                                    finish();
                                    startActivity(intent);
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    // Code to be executed when an ad showed full screen.
                                    // Set the ad reference to null so you don't show the ad a second time.
                                    LaunchingActivity.mInterstitialAd = null;
                                }
                            });
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }

                        try {
                            // A reference cleared by onAdShowedFullScreenContent or a failed load
                            // sends the click to the immediate restart.
                            if (LaunchingActivity.mInterstitialAd != null) {
                                LaunchingActivity.mInterstitialAd.show(GameActivity.this);
                            } else {
                                Log.d("TAG", "The interstitial ad wasn't ready yet.");
                                // Without a ready ad the round restarts at once through the same
                                // intent.
                                Intent intent = getIntent();
                                finish();
                                startActivity(intent);
                            }
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }
                });
            }
        } catch (Exception exception) {
            // Catches failures from the connectivity service or the view setup. The layout stays
            // on screen, but no round is started.
            exception.printStackTrace();
        }

    }
}
