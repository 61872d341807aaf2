// Stand-in for the Unity engine's player, which can't be had here: it holds the activity that the
// game runs in, and logs each message sent to the game's scripts.
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

public class UnityPlayer {
    public static Activity currentActivity;

    public static void UnitySendMessage(String gameObject, String methodName, String message) {
        // Only logs, never delivers.
        Log.d("UnityPlayer", "UnitySendMessage " + gameObject + "." + methodName + ": " + message);
    }
}
