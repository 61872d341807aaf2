/*
 * Launches MainActivity and checks that Share.Picture starts one ACTION_SEND intent, carrying the
 * message as EXTRA_TEXT and the screenshot as a stream.
 */
package com.renvomex.share;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.soltetix.rollballs.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    @Test
    public void pictureSendsTheMessageWithTheScreenshot() {
        Application app = RuntimeEnvironment.getApplication();
        Activity activity = Robolectric.buildActivity(MainActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();

        Share.Picture("/data/shot.png", "Beat my score!");
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Beat my score!", share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(Uri.parse("file:///data/shot.png"), share.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class));
    }
}
