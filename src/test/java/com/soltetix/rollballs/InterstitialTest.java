/*
 * Checks the interstitial's timing on a millisecond clock. A show call opens the ad 1000 ms later,
 * but only once 20 s have passed since the last ad. Traced from launch: the call at 18 s opens
 * nothing by 19 s. The call at 19 s opens the ad at exactly 20 s. The call at 22 s opens nothing.
 * The call at 39 s opens the second ad at 40 s, 20 s after the first.
 */
package com.soltetix.rollballs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.valnezo.sdk.extensions.unity3d.UnityHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Apart from AdsTest, in a JVM of its own: the 20 s gap left by another test's ad would hold this one back. */
@RunWith(RobolectricTestRunner.class)
public class InterstitialTest {
    @Test
    public void interstitialShowsASecondAfterTheCallOnlyOnce20sHavePassedSinceTheLastAd() {
        AdsTest.launch();
        idle(18000);
        UnityHelper.showInterstitial("level");
        idle(1000);
        assertEquals(0, opened());

        UnityHelper.showInterstitial("level");
        idle(999);
        assertEquals(0, opened());
        idle(1);
        assertEquals(1, opened());

        idle(2000);
        UnityHelper.showInterstitial("level");
        idle(1000);
        assertEquals(1, opened());

        idle(16000);
        UnityHelper.showInterstitial("level");
        idle(1000);
        assertEquals(2, opened());
    }

    /**
     * Same as AdsTest's idle, but in milliseconds, so the 999/1 split can pin the one-second delay
     * exactly.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static long opened() {
        return AdsTest.count("crazyAds", "Interstitial::onAdOpened");
    }
}
