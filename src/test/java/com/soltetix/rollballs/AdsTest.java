/*
 * Drives the ad schedule by launching MainActivity, advancing the paused main looper clock in
 * whole seconds, and counting log lines by tag and exact message. launch and count are
 * package-visible because InterstitialTest reuses them. A load only finishes when the looper runs
 * the task it posted, so each assertion depends on how far the clock has been moved.
 */
package com.soltetix.rollballs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.valnezo.sdk.extensions.unity3d.UnityHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

/** Ads keeps its state in statics across these tests: each holds whatever an earlier one left. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    static void launch() {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(MainActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
    }

    private static void idle(int seconds) {
        // idleFor runs every main-looper task due within the span and moves the clock forward.
        // idle(0) runs only the tasks that are already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    static long count(String tag, String message) {
        // Only exact message matches count, so lines that merely share a prefix are not included.
        return ShadowLog.getLogsForTag(tag).stream().filter(log -> log.msg.equals(message)).count();
    }

    @Test
    public void bannerLoadsAtLaunchThenAfter10sAndEvery20s() {
        launch();
        // The banner load posted at launch finishes here, giving 1. The next load comes at 10 s,
        // giving 2. At 29 s the count is still 2, and at 30 s, 20 s after the second load, it
        // reaches 3.
        idle(0);
        assertEquals(1, count("crazyAds", "BannerAds::onAdLoaded"));
        idle(10);
        assertEquals(2, count("crazyAds", "BannerAds::onAdLoaded"));
        idle(19);
        assertEquals(2, count("crazyAds", "BannerAds::onAdLoaded"));
        idle(1);
        assertEquals(3, count("crazyAds", "BannerAds::onAdLoaded"));
    }

    @Test
    public void rewardedVideoSendsTheRewardToTheGameAndIsGoneUntilTheNextLoad() {
        launch();
        UnityHelper.showIncentivized("shop");
        // No looper task has run yet, so no rewarded video has loaded and the call only shows the
        // toast.
        assertEquals("No ads available!", ShadowToast.getTextOfLatestToast());

        idle(5);
        assertTrue(UnityHelper.isIncentivizedAvailable("shop"));
        UnityHelper.showIncentivized("shop", "info");
        // The whole UnityPlayer log must be this single line, so the reward reaches the game in
        // exactly one UnitySendMessage call.
        assertEquals(List.of("UnitySendMessage HZIncentivizedAd.SetCallback: incentivized_result_complete,  "),
                ShadowLog.getLogsForTag("UnityPlayer").stream().map(log -> log.msg).collect(Collectors.toList()));
        assertFalse(UnityHelper.isIncentivizedAvailable("shop"));

        // A fresh load completes within these 2 s, so the video is available again.
        idle(2);
        assertTrue(UnityHelper.isIncentivizedAvailable("shop"));
    }

    @Test
    public void failedLoadsAreRetriedEvery8sUntilTheNetworkIsBack() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // The active network is kept so it can be restored later.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // With no active network, every ad request fails with the network-error code 2.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        launch();
        // Failures happen at launch and 8 s later, giving 2 each by 13 s. The next retry falls at
        // 16 s.
        idle(13);
        assertEquals(2, count("crazyAds", "Interstitial::onAdFailedToLoad, 2"));
        assertEquals(2, count("crazyAds", "AdmobVideo: onRewardedVideoAdFailedToLoad, 2"));

        shadowOf(connectivity).setActiveNetworkInfo(network);
        // The clock reaches 21 s, which includes the retry at 16 s that now loads once.
        idle(8);
        assertEquals(1, count("crazyAds", "Interstitial::onAdLoaded"));
        assertEquals(1, count("crazyAds", "onRewardedVideoAdLoaded"));
    }

    @Test
    public void bridgeLogsEachCallByItsOwnName() {
        // No launch is needed, because the static bridge call logs its own name under
        // crazyUnityHelper.
        UnityHelper.virtualCurrencyRequest("coins");
        assertEquals(1, count("crazyUnityHelper", "virtualCurrencyRequest"));
    }
}
