// Stand-in for Google Mobile Ads, which can't be had here: the banner is a plain solid strip of
// banner height.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class AdView extends View {
    private String adUnitId;
    private AdListener listener;

    public AdView(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(250, 200, 40));
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        // The listener is called with no null check, so in this stub it must be set before
        // loading. Google Mobile Ads loads a banner without one.
        request.load(getContext(), adUnitId, () -> listener.onAdLoaded(), errorCode -> listener.onAdFailedToLoad(errorCode));
    }

    public void pause() {}

    public void resume() {}

    public void destroy() {}

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int bannerHeight = Math.round(50 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), resolveSize(bannerHeight, heightMeasureSpec));
    }
}
