/*
 * Checks what the start button of AdsActivity does with the shared launch counter and the shared
 * interstitial ad. Each case sets the counter, builds AdsActivity, clicks start and expects
 * GameActivity to be started next. With an odd counter, the ad is left alone and the counter goes
 * up. With an even counter and a loaded ad, that ad is replaced by a new one. With an even counter
 * and no ad, the game still opens.
 */
package com.prirovel.ruqyahshariahmaheralmuagilyarabic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsActivityTest {
    /**
     * The counter is set before the activity is built and clicked, so the click sees the chosen
     * parity.
     */
    private void assertStartOpensGame(int counter) {
        LaunchingActivity.counter = counter;
        AdsActivity activity = Robolectric.buildActivity(AdsActivity.class).setup().get();
        activity.findViewById(R.id.start_game_btn).performClick();
        assertEquals(GameActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void oddLaunchOpensGameWithoutAdAndCountsIt() {
        // Launching first puts an ad in the shared slot to compare against. It also raises the
        // counter, which the helper then overwrites.
        Robolectric.buildActivity(LaunchingActivity.class).setup();
        InterstitialAd ad = LaunchingActivity.mInterstitialAd;
        assertStartOpensGame(1);
        // Worked case: the counter is 1 before the click and 2 after it.
        assertEquals(2, LaunchingActivity.counter);
        assertEquals(ad, LaunchingActivity.mInterstitialAd);
    }

    @Test
    public void evenLaunchShowsLoadedAdThenOpensGameAndLoadsNext() {
        Robolectric.buildActivity(LaunchingActivity.class).setup();
        InterstitialAd shown = LaunchingActivity.mInterstitialAd;
        assertStartOpensGame(2);
        assertNotNull(LaunchingActivity.mInterstitialAd);
        // A different object shows the shown ad was swapped for a fresh load rather than kept.
        assertNotSame(shown, LaunchingActivity.mInterstitialAd);
        // On the even path the click leaves the counter at 2.
        assertEquals(2, LaunchingActivity.counter);
    }

    @Test
    public void evenLaunchWithoutAdOpensGameAtOnce() {
        LaunchingActivity.mInterstitialAd = null;
        assertStartOpensGame(2);
    }
}
