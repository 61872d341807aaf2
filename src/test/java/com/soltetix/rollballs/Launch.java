package com.soltetix.rollballs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * The start: launches the app as Android does, under Robolectric, lets 30 s of the ads' schedule
 * run and closes it. Run it with mvn -q test -Dtest=Launch -Drobolectric.logging=stdout, which
 * prints the log.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void launch() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The activity is the manifest's launcher, not a named class, so it follows whatever the
        // manifest declares.
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // Only create, start and resume, unlike setup(), which also runs postCreate and visible.
        ActivityController<? extends Activity> activity = Robolectric.buildActivity(launcher, intent).create().start().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        // Runs the closing callbacks too, so pause-time logs appear.
        activity.pause().stop().destroy();
    }
}
