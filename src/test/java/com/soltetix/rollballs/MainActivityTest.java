/*
 * Checks the manifest and layout of a launch: the application class is MyApplication, and the
 * launcher intent targets MainActivity. After setup, the content frame holds the game's view plus
 * a RelativeLayout wrapping an AdView. The pause step checks that the session is tracked through
 * MobclickAgent on resume and pause.
 */
package com.soltetix.rollballs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void launchStartsTheGameWithTheBannerOverItAndTracksTheSession() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyApplication);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launch).setup();
        ViewGroup content = controller.get().findViewById(android.R.id.content);
        // The banner layout is the second child, so the content FrameLayout draws it over the
        // first.
        assertEquals(2, content.getChildCount());
        assertTrue(((RelativeLayout) content.getChildAt(1)).getChildAt(0) instanceof AdView);

        controller.pause();
        // The indexes rely on setup's resume being the first MobclickAgent line and the explicit
        // pause the second.
        assertEquals("onResume MainActivity", ShadowLog.getLogsForTag("MobclickAgent").get(0).msg);
        assertEquals("onPause MainActivity", ShadowLog.getLogsForTag("MobclickAgent").get(1).msg);
    }
}
