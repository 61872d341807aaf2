/*
 * Provides the static Java methods the Unity scene calls for ads, plus the three constants Ads
 * uses to send reward results back to Unity. Most methods only log their name and, where a value
 * is expected, return a fixed one. Only showInterstitial, isIncentivizedAvailable and the two
 * showIncentivized overloads reach Ads. An interstitial is requested after a 1 s delay, and
 * rewarded availability mirrors Ads.isIncentReady. A rewarded video is shown through
 * Ads.showVideoAds, and its result returns to Unity by message.
 */
package com.valnezo.sdk.extensions.unity3d;

import android.os.Handler;
import android.util.Log;

import com.soltetix.rollballs.Ads;

public class UnityHelper {

    /**
     * These three name the Unity message target, the method and the payload prefix that
     * Ads.onReceiveRewardAds sends when a reward is granted.
     */
    public static final String CALLBACK_INCENTIVIZED_COMPLETE = "incentivized_result_complete";
    public static final String LOCAL_INCENTIVIZED_KLASS = "HZIncentivizedAd";
    public static final String LOCAL_CALLBACK_METHOD = "SetCallback";
    static String TAG = "crazyUnityHelper";

    public static void start(String publisherId, int flags) {
        Log.d(TAG, "start");
    }

    public static void setUserBirthDate(String yyyyMMdd_date) {
        Log.d(TAG, "setUserBirthDate");
    }

    public static void setUserGender(String gender) {
        Log.d(TAG, "setUserGender");
    }

    public static void setUserLocation(float latitude, float longitude, float horizontalAccuracy,
            float verticalAccuracy, float altitude, double timestamp) {
        Log.d(TAG, "setUserLocation");
    }

    public static void setUserPostalCode(String postalCode) {
        Log.d(TAG, "setUserPostalCode");
    }

    public static void setUserEducationLevel(String educationLevel) {
        Log.d(TAG, "setUserEducationLevel");
    }

    public static void setUserHouseholdIncome(int householdIncome) {
        Log.d(TAG, "setUserHouseholdIncome");
    }

    public static void setUserMaritalStatus(String maritalStatus) {
        Log.d(TAG, "setUserMaritalStatus");
    }

    public static void fetchVideo(String tag) {
        Log.d(TAG, "fetchVideo");
    }

    /**
     * Always true, whatever Ads holds; Ads.showInterstitial itself skips the show when nothing is
     * loaded or the 20 s gap has not passed.
     */
    public static boolean isInterstitialAvailable(String tag) {
        Log.d(TAG, "isInterstitialAvailable");
        return true;
    }

    /**
     * Always true; showVideo only logs, and rewarded videos are shown through showIncentivized
     * instead.
     */
    public static boolean isVideoAvailable(String tag) {
        Log.d(TAG, "isVideoAvailable");
        return true;
    }

    public static boolean isNetworkInitialized(String network) {
        Log.d(TAG, "isNetworkInitialized");
        return true;
    }

    public static boolean onBackPressed() {
        Log.d(TAG, "onBackPressed");
        return false;
    }

    public static void pauseExpensiveWork() {
        Log.d(TAG, "pauseExpensiveWork");
    }

    public static void resumeExpensiveWork() {
        Log.d(TAG, "resumeExpensiveWork");
    }

    public static void virtualCurrencyRequest(String currencyId) {
        Log.d(TAG, "virtualCurrencyRequest");
    }

    public static void fetchInterstitial(String tag) {
        Log.d(TAG, "fetchInterstitial");
    }

    /**
     * Must be called on a thread with a Looper, because new Handler() binds to the calling
     * thread's looper. The call to Ads then runs 1 s later on that thread, and Ads moves the
     * actual show to the UI thread.
     */
    public static void showInterstitial(String tag) {
        Log.d(TAG, "showInterstitial, " + tag);
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Ads.showInterstitial();
            }
        }, 1000);
    }

    public static void showVideo(String tag) {
        Log.d(TAG, "showVideo");
    }

    /**
     * Offer walls always report unavailable here, and the location checks further down return
     * false the same way; their fetch and show methods only log.
     */
    public static boolean isOfferWallAvailable(String tag) {
        Log.d(TAG, "isOfferWallAvailable");
        return false;
    }

    public static void fetchOfferWall(String tag) {
        Log.d(TAG, "fetchOfferWall");
    }

    public static void showOfferWall(String tag, boolean closeOnRedirect) {
        Log.d(TAG, "showOfferWall");
    }

    public static void fetchIncentivized(String tag) {
        Log.d(TAG, "fetchIncentivized");
    }

    /**
     * Reflects only the flag Ads keeps: true once a rewarded video has loaded, and false as soon
     * as one starts showing. The tag is ignored.
     */
    public static boolean isIncentivizedAvailable(String tag) {
        Log.d(TAG, "isIncentivizedAvailable");

        return Ads.isIncentReady();
    }

    /**
     * Forwards with an empty customInfo, which the two-argument form only logs.
     */
    public static void showIncentivized(String tag) {
        UnityHelper.showIncentivized(tag, "");
    }

    /**
     * The tag and customInfo are only logged; each call shows the one rewarded video Ads holds, or
     * a toast if none is loaded.
     */
    public static void showIncentivized(String tag, String customInfo) {
        Log.d(TAG, "showIncentivized, " + tag + ", " + customInfo);
        Ads.showVideoAds();
    }

    public static void showIncentivizedWithCustomInfo(String customInfo) {
        Log.d(TAG, "showIncentivizedWithCustomInfo");
    }

    /**
     * Returns an empty string rather than null.
     */
    public static String getCustomPublisherData() {
        Log.d(TAG, "getCustomPublisherData");

        return "";
    }

    /**
     * Banner calls from Unity only log; Ads shows and refreshes its banner on its own timer from
     * init.
     */
    public static void showBanner(String tag, String positionStr) {
        Log.d(TAG, "showBanner");
    }

    public static void hideBanner() {
        Log.d(TAG, "hideBanner");
    }

    public static void destroyBanner() {
        Log.d(TAG, "destroyBanner");
    }

    public static String getBannerDimensions() {
        Log.d(TAG, "getBannerDimensions");
        return "";
    }

    public static void chartboostLocationFetch(String location) {
        Log.d(TAG, "chartboostLocationFetch");
    }

    public static boolean chartboostLocationIsAvailable(String location) {
        Log.d(TAG, "chartboostLocationIsAvailable");
        return false;
    }

    public static void chartboostLocationShow(String location) {
        Log.d(TAG, "chartboostLocationShow");
    }

    public static void showDebugLogs() {
        Log.d(TAG, "showDebugLogs");
    }

    public static void hideDebugLogs() {
        Log.d(TAG, "hideDebugLogs");
    }

    public static void showNetworkActivity() {
        Log.d(TAG, "showNetworkActivity");
    }
}
