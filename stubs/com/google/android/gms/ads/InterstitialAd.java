// Stand-in for Google Mobile Ads, which can't be had here: a full-screen ad that opens and closes
// at once when shown.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private final Context context;
    private String adUnitId;
    private AdListener listener;
    private boolean loading;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        loading = true;
        request.load(context, adUnitId, () -> {
            loading = false;
            loaded = true;
            listener.onAdLoaded();
        }, errorCode -> {
            loading = false;
            listener.onAdFailedToLoad(errorCode);
        });
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Fires open and close even when nothing is loaded, unlike Google Mobile Ads, where show does
     * nothing until isLoaded.
     */
    public void show() {
        loaded = false;
        listener.onAdOpened();
        listener.onAdClosed();
    }
}
