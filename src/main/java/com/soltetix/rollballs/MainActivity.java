/*
 * Hosts the Unity player and forwards its lifecycle to the ads: ads start in onCreate after the
 * player is set up. Pause and resume go to both Ads and the analytics agent, and destroy tears
 * down ads before the activity itself.
 */
package com.soltetix.rollballs;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.umeng.analytics.MobclickAgent;
import com.unity3d.player.UnityPlayerActivity;

public class MainActivity extends UnityPlayerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Ads.init keeps this activity in a static field and posts all later ad work to its UI
        // thread.
        Ads.init(this);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Returning true without adding items leaves an empty options menu.
        return true;

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    public void onStart() {
        super.onStart();
        Ads.onStart(this);
    }

    public void onStop() {
        super.onStop();
        Ads.onStop(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        Ads.onPause(this);

        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        Ads.onResume(this);


        MobclickAgent.onResume(this);
    }

    public void onDestroy() {
        // Runs before super.onDestroy, so the banner and video are destroyed while the activity is
        // still alive.
        Ads.onDestroy(this);
        super.onDestroy();
    }

}
