// Stand-in for Google Mobile Ads, which can't be had here: a request serves a plain ad when the
// device has a connected network, and fails with a network error when it has none.
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.function.IntConsumer;

public class AdRequest {
    /** Completes the load later on the main looper, as the network's callbacks do. */
    public void load(Context context, String adUnitId, Runnable loaded, IntConsumer failed) {
        Log.d("AdRequest", "load " + adUnitId);
        // Only connectivity decides; the real SDK requests ads from Google's servers.
        new Handler(Looper.getMainLooper()).post(() -> {
            ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
            NetworkInfo network = connectivity.getActiveNetworkInfo();
            if (network != null && network.isConnected()) {
                loaded.run();
            } else {
                failed.accept(2); // the network error's code
            }
        });
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
