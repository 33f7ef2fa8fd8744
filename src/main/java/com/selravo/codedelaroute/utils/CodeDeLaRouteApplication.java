/*
 * Loads the shared Content lists once per process when the application starts. It also hands out
 * analytics trackers, creating each one on first request and keeping it for later calls.
 */
package com.selravo.codedelaroute.utils;

import android.app.Application;
import android.graphics.Typeface;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.selravo.codedelaroute.model.Content;

import java.util.HashMap;

public class CodeDeLaRouteApplication extends Application {

    private static final String TRACKING_ID = "UA-00000000-0";

    /**
     * Typeface of the big buttons.
     */
    public static Typeface CUSTOM_TYPEFACE = Typeface.DEFAULT_BOLD;

    public enum TrackerName {
        APP_TRACKER
    }

    /**
     * One tracker per TrackerName, kept for the life of the process.
     */
    private final HashMap<TrackerName, Tracker> trackers = new HashMap<>();

    @Override
    public void onCreate() {
        super.onCreate();
        // Content keeps its lists for the whole process, and a second init would double them.
        if (Content.CATEGORIES.isEmpty()) {
            Content.init(this);
        }
    }

    /**
     * synchronized so that two threads asking at once cannot both see null and create two trackers
     * for the same name.
     */
    public synchronized Tracker getTracker(TrackerName trackerId) {
        Tracker tracker = trackers.get(trackerId);
        if (tracker == null) {
            tracker = GoogleAnalytics.getInstance(this).newTracker(TRACKING_ID);
            trackers.put(trackerId, tracker);
        }
        return tracker;
    }
}
