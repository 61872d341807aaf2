/*
 * Runs the game's ads through static state set once by init: a bottom banner reloaded on a timer,
 * an interstitial and a rewarded video. The interstitial and rewarded video are each reloaded
 * after a failed load or a close, and are shown on demand. init must run first with the activity,
 * because the load and show methods post their work to that activity's UI thread. When a
 * full-screen ad closes, its listener stamps lastAdTime, and showInterstitial uses that stamp to
 * space ads at least adsInterval apart. A granted reward is reported to the Unity scene by
 * message, and the activity forwards pause, resume and destroy here.
 */
package com.soltetix.rollballs;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.valnezo.sdk.extensions.unity3d.UnityHelper;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.unity3d.player.UnityPlayer;

public class Ads {
    private static final String BannerPUB          = "YOUR_ADMOB_BANNER_UNIT_ID";
    private static final String InterstitialPUB    = "YOUR_ADMOB_INTERSTITIAL_UNIT_ID";
    private static final String AdmobVideoAdPUB    = "YOUR_ADMOB_REWARDED_UNIT_ID";
    private static final String AdmobAppId         = "YOUR_ADMOB_APP_ID";
    private static String       TAG                = "crazyAds";
    private static AdView mBannerAdView;
    private static InterstitialAd mInterstitialAd;
    /**
     * Set by init; the load and show methods dereference it to reach the UI thread, so calling
     * them before init throws NullPointerException.
     */
    private static MainActivity mContext;
    private static RewardedVideoAd mAdmobVideoAd;
    /**
     * True from the moment a rewarded video finishes loading until showVideoAds starts showing it.
     * A failed load leaves it unchanged, so after a show it stays false until a later load
     * succeeds.
     */
    private static boolean mIncentReady      = false;
    /**
     * Milliseconds (20000 ms is 20 s). It is both the banner refresh period and the minimum gap
     * after the last full-screen ad closed before showInterstitial will show another.
     */
    private static final double adsInterval         = 20000;            //===广告显示间隔
    /**
     * Starts at class-load time, so no interstitial can show within the first 20 s after Ads is
     * first used. It is reset each time an interstitial or rewarded video closes, not when one is
     * shown.
     */
    private static double       lastAdTime          = System.currentTimeMillis();
    /**
     * Created during class initialisation, so it posts to the looper of whichever thread first
     * loads Ads.
     */
    private static Handler      showBannerhandler    = new Handler();
    private static Runnable     BannerRunnable       = new Runnable() {
        @Override
        public void run() {
            try {
                // Reschedules itself before loading, so the 20 s refresh cycle keeps going
                // whatever loadBanner does; onDestroy ends the cycle by removing this runnable.
                showBannerhandler.postDelayed(this, (long) adsInterval);
                loadBanner();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };


    /**
     * Must be called once with the activity before any other method. The first timed banner
     * refresh is posted 10 s out, after which BannerRunnable repeats every 20 s, for example at 10
     * s, 30 s and 50 s after init.
     */
    public static void init(MainActivity context) {
        mContext = context;
        AppLovinSdk.initializeSdk(mContext);
        MobileAds.initialize(mContext, AdmobAppId);
        initBannerAd();
        initInterstitial();
        initVideoAds();

        showBannerhandler.postDelayed(BannerRunnable, 10000);
    }
    /**
     * Builds the banner view on the UI thread and places it in a full-width RelativeLayout pinned
     * to the bottom-left, then requests the first ad.
     */
    private static void initBannerAd() {
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mBannerAdView = new AdView(mContext);
                mBannerAdView.setAdUnitId(BannerPUB);
                mBannerAdView.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        Log.d(TAG, "BannerAds::onAdLoaded");
                    }
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        Log.d(TAG, "BannerAds::onAdFailedToLoad: " + errorCode);
                    }
                    @Override
                    public void onAdOpened() {
                        Log.d(TAG, "BannerAds::onAdOpened");
                    }
                    @Override
                    public void onAdClosed() {
                        Log.d(TAG, "BannerAds::onAdClosed");
                    }
                    @Override
                    public void onAdLeftApplication() {
                        Log.d(TAG, "BannerAds::onAdLeftApplication");
                    }
                });
                // addContentView adds this container on top of the activity's existing content
                // rather than replacing it, so the banner overlays the game view.
                RelativeLayout bannerShowArea = new RelativeLayout(mContext.getApplicationContext());
                mContext.addContentView(bannerShowArea, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                RelativeLayout.LayoutParams allViewParams = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                allViewParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                allViewParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
                bannerShowArea.addView(mBannerAdView, allViewParams);
            }
        });
        // loadBanner posts to the same UI queue after the runnable above, so the view it
        // null-checks already exists when it runs; if init runs on the UI thread, both run
        // immediately in order.
        loadBanner();
    }
    private static void loadBanner() {
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mBannerAdView != null) {
                    mBannerAdView.loadAd(new AdRequest.Builder().build());
                }
            }
        });
    }


    /**
     * Creates the interstitial on the UI thread with a listener that retries 8 s after a failed
     * load and reloads 2 s after a close, then schedules the first load 4 s later.
     */
    private static void initInterstitial() {
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mInterstitialAd = new InterstitialAd(mContext);
                mInterstitialAd.setAdUnitId(InterstitialPUB);
                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        Log.d(TAG, "Interstitial::onAdLoaded");
                    }
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        Log.d(TAG, "Interstitial::onAdFailedToLoad, " + errorCode);
                        // Waiting 8 s before retrying keeps repeated failures from firing
                        // back-to-back requests.
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loadInterstitial();
                            }
                        }, 8000);
                    }
                    @Override
                    public void onAdOpened() {
                        Log.d(TAG, "Interstitial::onAdOpened");
                    }
                    @Override
                    public void onAdClosed() {
                        Log.d(TAG, "Interstitial::onAdClosed");
                        // Stamps the close time, so showInterstitial then waits the full 20 s
                        // before it shows another.
                        lastAdTime = System.currentTimeMillis();
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loadInterstitial();
                            }
                        }, 2000);
                    }
                    @Override
                    public void onAdLeftApplication() {
                        Log.d(TAG, "Interstitial::onAdLeftApplication");
                    }
                });
            }
        });

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadInterstitial();
            }
        }, 4000);
    }
    /**
     * The isLoading guard drops a request while one is in flight, so the timed first load and the
     * listener retries cannot stack up.
     */
    private static void loadInterstitial() {
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mInterstitialAd != null) {
                    if (!mInterstitialAd.isLoading()) {
                        mInterstitialAd.loadAd(new AdRequest.Builder().build());
                    }
                }
            }
        });
    }
    /**
     * Shows nothing unless 20 s have passed since lastAdTime and the interstitial is loaded. For
     * example, after a close at t = 100000 ms, calls before t = 120000 ms return without effect,
     * and a later call still does nothing if the reload has not finished.
     */
    public static void showInterstitial() {
        Log.d(TAG, "showInterstitial");
        if(System.currentTimeMillis() - lastAdTime >= adsInterval) {
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    }
                }
            });
        }
    }


    /**
     * Gets the rewarded video instance and attaches the shared listener on the UI thread, then
     * schedules the first load 5 s later.
     */
    private static void initVideoAds(){
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAdmobVideoAd = MobileAds.getRewardedVideoAdInstance(mContext);
                mAdmobVideoAd.setRewardedVideoAdListener(mRewardedVideoAdListener);
            }
        });

        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadRewardedVideoAd();
            }
        }, 5000);
    }
    /**
     * Unlike loadInterstitial, this does not check for a load in progress; each call issues a new
     * request with the rewarded unit id.
     */
    private static void loadRewardedVideoAd() {
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mAdmobVideoAd != null) {
                    mAdmobVideoAd.loadAd(AdmobVideoAdPUB, new AdRequest.Builder().build());
                }
            }
        });
    }
    /**
     * Listener for the single rewarded video instance. It sets the ready flag on load, retries 8 s
     * after a failure, and on close stamps lastAdTime and reloads 2 s later.
     */
    private static final RewardedVideoAdListener mRewardedVideoAdListener = new RewardedVideoAdListener() {
        @Override
        public void onRewarded(RewardItem reward) {
            Log.d(TAG, "AdmobVideo: onRewarded, currency: " + reward.getType() + "  amount: " + reward.getAmount());
            // Unity is told from onRewarded, not onRewardedVideoCompleted, so the message goes out
            // only when the SDK grants the reward.
            onReceiveRewardAds();
        }
        @Override
        public void onRewardedVideoAdLoaded() {
            Log.d(TAG, "onRewardedVideoAdLoaded");
            mIncentReady = true;
        }
        @Override
        public void onRewardedVideoAdFailedToLoad(int errorCode) {
            Log.d(TAG, "AdmobVideo: onRewardedVideoAdFailedToLoad, " + errorCode);
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadRewardedVideoAd();
                }
            }, 8000);
        }
        @Override
        public void onRewardedVideoCompleted() {
            Log.d(TAG, "onRewardedVideoCompleted");
        }
        @Override
        public void onRewardedVideoAdOpened() {
            Log.d(TAG, "onRewardedVideoAdOpened");
        }
        @Override
        public void onRewardedVideoStarted() {
            Log.d(TAG, "onRewardedVideoStarted");
        }
        @Override
        public void onRewardedVideoAdClosed() {
            Log.d(TAG, "AdmobVideo: onRewardedVideoAdClosed");
            // A rewarded video also counts toward the interstitial gap, so no interstitial shows
            // in the 20 s after it closes.
            lastAdTime = System.currentTimeMillis();
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadRewardedVideoAd();
                }
            }, 2000);
        }
        @Override
        public void onRewardedVideoAdLeftApplication() {
            Log.d(TAG, "onRewardedVideoAdLeftApplication");
        }
    };
    /**
     * Sends to the Unity object named by LOCAL_INCENTIVIZED_KLASS, calling method SetCallback. The
     * message text is CALLBACK_INCENTIVIZED_COMPLETE followed by a comma and two spaces.
     */
    private static void onReceiveRewardAds() {
        UnityPlayer.UnitySendMessage(UnityHelper.LOCAL_INCENTIVIZED_KLASS, UnityHelper.LOCAL_CALLBACK_METHOD, UnityHelper.CALLBACK_INCENTIVIZED_COMPLETE + ",  ");
    }
    /**
     * Returns the flag as last set by the load callback or by showVideoAds; it does not query the
     * SDK.
     */
    public static boolean isIncentReady() {
        return mIncentReady;
    }
    /**
     * Clears the ready flag before showing, so isIncentReady reads false while the video plays and
     * until the next load completes. If nothing is loaded, a short toast appears and the flag is
     * left as it was.
     */
    public static void showVideoAds() {
        Log.d(TAG, "showVideoAds");
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mAdmobVideoAd != null && mAdmobVideoAd.isLoaded()) {
                    mIncentReady = false;
                    mAdmobVideoAd.show();
                } else {
                    Toast.makeText(mContext, "No ads available!", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /**
     * onStart and onStop do nothing; only pause, resume and destroy reach the SDK objects.
     */
    public static void onStart(Activity context) {

    }
    public static void onStop(Activity context) {

    }
    /**
     * Pauses the banner and rewarded video; the interstitial gets no pause call here.
     */
    public static void onPause(Activity context) {
        if (mBannerAdView != null) {mBannerAdView.pause();}
        if (mAdmobVideoAd != null) {mAdmobVideoAd.pause(context);}
    }
    public static void onResume(Activity context) {
        if (mBannerAdView != null) {mBannerAdView.resume();}
        if (mAdmobVideoAd != null) {mAdmobVideoAd.resume(context);}
    }
    /**
     * Stops the banner refresh and destroys the banner and the rewarded video; the interstitial
     * reference is just dropped.
     */
    public static void onDestroy(Activity context) {
        // Removing the runnable ends the banner refresh, which would otherwise keep rescheduling
        // itself after the activity is gone.
        showBannerhandler.removeCallbacks(BannerRunnable);
        if (mBannerAdView != null) {mBannerAdView.destroy(); mBannerAdView = null;}
        if (mInterstitialAd != null) {mInterstitialAd = null;}
        if (mAdmobVideoAd != null) {mAdmobVideoAd.destroy(context);}
    }
}
