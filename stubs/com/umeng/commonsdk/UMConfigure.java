// Stand-in for the Umeng analytics service's SDK, which can't be had here: it logs its init.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
    public static void init(Context context, int deviceType, String pushSecret) {
        Log.d("UMConfigure", "init " + context.getClass().getSimpleName() + ", deviceType " + deviceType);
    }
}
