/*
 * Keeps a counter in private SharedPreferences, so it survives restarts; screens raise it with
 * incCounter and read it with mustBeDisplayed to decide when an interstitial is due, and init sets
 * it up or back to zero.
 */
package com.selravo.codedelaroute.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.gms.ads.InterstitialAd;

/**
 * Counts the screens shown, across screens and starts, to space the interstitial ads.
 */
public class UtilAds {

    /**
     * Screens shown between two interstitials.
     */
    public static final int INTERVAL = 5;

    private static final String PREF_NAME = "UtilAds";
    private static final String KEY_COUNTER = "counter";

    public static InterstitialAd INTERSTITIAL_AD;

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * reset starts the count again; otherwise a count that exists is kept.
     */
    public static void init(Context context, boolean reset) {
        if (reset || !prefs(context).contains(KEY_COUNTER)) {
            // commit writes synchronously, so the next read in the same call path already sees 0.
            prefs(context).edit().putInt(KEY_COUNTER, 0).commit();
        }
    }

    public static void incCounter(Context context) {
        prefs(context).edit().putInt(KEY_COUNTER, prefs(context).getInt(KEY_COUNTER, 0) + 1).commit();
    }

    public static boolean mustBeDisplayed(Context context) {
        // Starting from 0, the fifth incCounter makes this true, and it stays true until init is
        // called with reset.
        return prefs(context).getInt(KEY_COUNTER, 0) >= INTERVAL;
    }

    public static boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // When there is no active network, the call gives null, which is read as not connected.
        return info != null && info.isConnected();
    }
}
