/*
 * Checks one launch: the counter goes up by one, an ad is stored, AdsActivity is started and the
 * launching activity finishes.
 */
package com.prirovel.ruqyahshariahmaheralmuagilyarabic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchingActivityTest {
    @Test
    public void launchCountsLoadsAnAdAndOpensAdsActivity() {
        // The counter is static and may already be raised, so the test compares against the value
        // before this launch.
        int launches = LaunchingActivity.counter;
        // Cleared first so the not-null check can only pass through this launch's load.
        LaunchingActivity.mInterstitialAd = null;
        LaunchingActivity activity = Robolectric.buildActivity(LaunchingActivity.class).setup().get();

        assertEquals(AdsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(launches + 1, LaunchingActivity.counter);
        assertNotNull(LaunchingActivity.mInterstitialAd);
        assertTrue(activity.isFinishing());
    }
}
