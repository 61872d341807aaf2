/*
 * Launches MainActivity under Robolectric before each test and reads back, in order, the intents
 * that the static Media calls start from it. Fake apps are registered in the activity's shadow
 * package manager, so each test decides which targets can resolve. OpenApplication should start an
 * installed app's launcher activity and otherwise open the store's details link. The social
 * methods should pick app-specific URIs or packages when a matching viewer is installed, and fall
 * back to plain web URLs when only a browser is.
 */
package com.renvomex.media;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import com.soltetix.rollballs.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class MediaTest {
    private Activity activity;

    @Before
    public void launch() {
        Application app = RuntimeEnvironment.getApplication();
        // The package's own launch intent is used, and setup() runs create, start and resume, so
        // the activity is in the resumed state of a real launch.
        activity = Robolectric.buildActivity(MainActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
    }

    /** Installs an app whose one activity answers the filter. */
    private void install(String packageName, IntentFilter filter) {
        // The activity class is always the package name plus ".Main", which the first test relies
        // on when it compares the started component.
        ComponentName component = new ComponentName(packageName, packageName + ".Main");
        ShadowPackageManager packageManager = shadowOf(activity.getPackageManager());
        packageManager.addActivityIfNotPresent(component);
        packageManager.addIntentFilterForActivity(component, filter);
    }

    private void installViewer(String packageName, String... schemes) {
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        // startActivity resolves implicit intents only to activities whose filter carries
        // CATEGORY_DEFAULT, so a viewer without it would never match.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        for (String scheme : schemes) {
            filter.addDataScheme(scheme);
        }
        install(packageName, filter);
    }

    private Intent next() {
        // Each call removes and returns the oldest intent not yet read, so the assertions must
        // follow the order of the Media calls.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void openApplicationStartsTheAppOrElseItsStorePage() {
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        // A MAIN/LAUNCHER filter is what getLaunchIntentForPackage looks for, so this app counts
        // as installed and launchable.
        install("com.example.present", launcher);

        Media.OpenApplication("Present", "com.example.present");
        assertEquals(new ComponentName("com.example.present", "com.example.present.Main"), next().getComponent());
        // Nothing is registered under this package, so it has no launch intent and the store link
        // is expected instead.
        Media.OpenApplication("Absent", "com.example.absent");
        assertEquals("market://details?id=com.example.absent", next().getDataString());
    }

    @Test
    public void socialPagesOpenInTheirAppsWhenInstalled() {
        // With checkActivities on, startActivity throws when no registered activity resolves the
        // intent, so the chosen URI or package must really match one of the viewers below.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        installViewer("com.facebook.katana", "fb");
        installViewer("com.twitter.android", "twitter");
        // These two apps register only http, so the test checks the intent's package rather than a
        // custom scheme.
        installViewer("com.instagram.android", "http");
        installViewer("com.google.android.youtube", "http");

        Media.OpenFacebook("rollballs");
        assertEquals("fb://page/rollballs", next().getDataString());
        Media.OpenInstagram("rollballs");
        Intent instagram = next();
        assertEquals("com.instagram.android", instagram.getPackage());
        assertEquals("http://instagram.com/_u/rollballs", instagram.getDataString());
        Media.OpenTwitter("42", "rollballs");
        assertEquals("twitter://user?user_id=42", next().getDataString());
        Media.OpenYoutube("rollballs");
        assertEquals("com.google.android.youtube", next().getPackage());
    }

    @Test
    public void socialPagesAndLinksOpenOnTheWebWithoutTheirApps() {
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // Only http and https resolve here, so neither the app schemes nor the package-targeted
        // intents would start anything.
        installViewer("com.example.browser", "http", "https");

        Media.OpenFacebook("rollballs");
        assertEquals("http://www.fb.com/rollballs", next().getDataString());
        Media.OpenInstagram("rollballs");
        assertEquals("http://www.instagram.com/rollballs", next().getDataString());
        Media.OpenTwitter("42", "rollballs");
        assertEquals("https://www.twitter.com/rollballs", next().getDataString());
        Media.OpenYoutube("rollballs");
        Intent youtube = next();
        // The web fallback carries no package, unlike the in-app intent checked in the previous
        // test.
        assertEquals(null, youtube.getPackage());
        assertEquals("http://www.youtube.com/rollballs", youtube.getDataString());
        Media.OpenLink("https://example.com/news");
        assertEquals("https://example.com/news", next().getDataString());
    }
}
