// Stand-in for the AppLovin ad network's SDK, which can't be had here: it logs its init.
package com.applovin.sdk;

import android.content.Context;
import android.util.Log;

public class AppLovinSdk {
    public static void initializeSdk(Context context) {
        Log.d("AppLovinSdk", "initializeSdk " + context.getPackageName());
    }
}
