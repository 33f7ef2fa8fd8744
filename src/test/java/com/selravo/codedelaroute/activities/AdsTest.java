/*
 * Exercises the ad and analytics support of the screens: the count of screens shown that decides
 * when an interstitial is due, the check for a network connection and the screen name each resume
 * sends to the application's tracker. The count is held outside any single activity, since a new
 * MainActivity keeps it and only resetInterstitialAd clears it.
 */
package com.selravo.codedelaroute.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.google.android.gms.analytics.Tracker;
import com.selravo.codedelaroute.utils.CodeDeLaRouteApplication;
import com.selravo.codedelaroute.utils.UtilAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * In this package so that it calls AdActivity's protected interstitial methods as the screens do.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void screensShownCountTowardTheInterstitialUntilReset() {
        // setup() resumes the screen once, which counts as the first screen shown.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        assertNotNull(UtilAds.INTERSTITIAL_AD);
        // Each pause and resume adds one, so the interstitial stays not due until INTERVAL screens
        // have been shown; for example, with INTERVAL 3 the loop checks after 1 and 2, and the
        // check after the loop sees 3.
        for (int shown = 1; shown < UtilAds.INTERVAL; shown++) {
            assertFalse("after " + shown, UtilAds.mustBeDisplayed(context));
            home.pause().resume();
        }
        assertTrue(UtilAds.mustBeDisplayed(context));

        // A new screen, or a new start, keeps the count.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(UtilAds.mustBeDisplayed(context));

        // Resetting from any screen clears the shared count, so the interstitial is no longer due.
        again.resetInterstitialAd();
        assertFalse(UtilAds.mustBeDisplayed(context));
    }

    @Test
    public void connectedFollowsTheActiveNetwork() {
        // Robolectric reports an active network by default; removing it makes isConnected false.
        assertTrue(UtilAds.isConnected(context));
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertFalse(UtilAds.isConnected(context));
    }

    @Test
    public void eachScreenResumeSendsItsNameToTheTracker() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        Tracker tracker = ((CodeDeLaRouteApplication) home.getApplication())
                .getTracker(CodeDeLaRouteApplication.TrackerName.APP_TRACKER);
        // "&cd" is the tracker's screen-name field; each resumed screen writes its own name to the
        // one application tracker, so the later ReviserActivity overwrites "Main".
        assertEquals("Main", tracker.get("&cd"));

        Robolectric.buildActivity(ReviserActivity.class).setup();
        assertEquals("Reviser", tracker.get("&cd"));
    }
}
