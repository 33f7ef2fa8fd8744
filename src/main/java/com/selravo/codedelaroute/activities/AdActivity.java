/*
 * Base for screens that show a full-screen interstitial ad and report screen views to Google
 * Analytics. Subclasses supply the context and the screen name. The ad lives in the static
 * UtilAds.INTERSTITIAL_AD, so every screen built on this class shares it. A subclass calls
 * configureInterstitialAd in onCreate to create the shared ad and start loading it. It then calls
 * manageInterstitialAd on each visit, which bumps a UtilAds counter and shows the ad when UtilAds
 * allows it.
 */
package com.selravo.codedelaroute.activities;

import android.app.Activity;
import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.selravo.codedelaroute.utils.CodeDeLaRouteApplication;
import com.selravo.codedelaroute.utils.UtilAds;

public abstract class AdActivity extends AppCompatActivity {

    /**
     * An ad that already exists is kept and the new one is discarded. Either way, the shared ad
     * gets a load request if it is not yet loaded.
     */
    private void setInterstitialAd(InterstitialAd ad) {

        if(UtilAds.INTERSTITIAL_AD == null)
            UtilAds.INTERSTITIAL_AD = ad;

        if(!UtilAds.INTERSTITIAL_AD.isLoaded()) {
            loadInterstitialAd();
        }
    }

    private InterstitialAd getInterstitialAd() {
        return UtilAds.INTERSTITIAL_AD;
    }

    protected void loadInterstitialAd() {
        Context context = getContext();

        if(context != null) {
            AdRequest adRequest = new AdRequest.Builder().build();
            getInterstitialAd().loadAd(adRequest);
        }
    }

    protected void configureInterstitialAd() {
        Context context = getContext();

        if(context != null) {
            UtilAds.init(getContext(), false);

            InterstitialAd interstitialAd = new InterstitialAd(context);
            interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");

            setInterstitialAd(interstitialAd);
        }
    }

    protected void resetAndLoadInterstitialAd() {
        resetInterstitialAd();
        loadInterstitialAd();
    }

    protected void resetInterstitialAd() {
        UtilAds.init(getContext(), true);
    }

    protected void manageInterstitialAd() {
        manageInterstitialAd(true);
    }

    protected void manageInterstitialAd(boolean confirmation) {
        Context context = getContext();

        if(context != null) {
            UtilAds.incCounter(context);
            InterstitialAd interstitialAd = getInterstitialAd();

            // The ad is shown only if all of these hold: UtilAds.mustBeDisplayed and isConnected
            // agree, confirmation is true, and an ad exists. After being shown it is reset and
            // reloaded, so the next display has a fresh one.
            if (UtilAds.mustBeDisplayed(context) && confirmation &&
                    UtilAds.isConnected(context) && interstitialAd != null) {
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                    resetAndLoadInterstitialAd();
                } else {
                    loadInterstitialAd();
                }
            }

            // Whatever the display decision was, an ad that is not loaded is asked to load so that
            // a later call can show it.
            if (interstitialAd != null && !interstitialAd.isLoaded()) {
                loadInterstitialAd();
            }

        }
    }

    public abstract Context getContext();

    protected void sendScreenView(Activity activity) {
        // Google Analytics
        Tracker tracker = ((CodeDeLaRouteApplication) activity.getApplication())
                .getTracker(CodeDeLaRouteApplication.TrackerName.APP_TRACKER);
        tracker.setScreenName(getScreenName());
        tracker.send(new HitBuilders.AppViewBuilder().build());
    }

    public abstract String getScreenName();
}
