/*
 * Home screen where three buttons lead to revision, to the quiz, or to an about dialog, and an
 * options menu offers the pro version on the Google build. Creation styles the buttons with the
 * application typeface, sets up the interstitial and banner ads, and schedules a notification
 * through UtilNotifs. On each start, when InfosWrapper.isGoogle() holds, AppRater.onStart runs and
 * then showRateDialogIfNeeded. The banner is paused, resumed and destroyed with the activity.
 */
package com.selravo.codedelaroute.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.selravo.codedelaroute.R;
import com.selravo.codedelaroute.notifs.UtilNotifs;
import com.selravo.codedelaroute.utils.AppRater;
import com.selravo.codedelaroute.utils.CodeDeLaRouteApplication;
import com.selravo.codedelaroute.utils.InfosWrapper;
import com.selravo.codedelaroute.utils.ScreenNames;
import com.selravo.codedelaroute.utils.UtilInfos;

public class MainActivity extends AdActivity {
    private Button reviserBtn, testerBtn, plusBtn;
    private AdView adView;

    /**
     * One listener is shared by the three buttons; manageClickForBtns tells them apart by view id.
     */
    private View.OnClickListener btnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            manageClickForBtns(v);
        }
    };

    @Override
    protected void onStart() {
        super.onStart();
        // The rating flow runs only on the Google build, and the two AppRater calls are made in
        // this order on every start.
        if (InfosWrapper.isGoogle()) {
            AppRater.onStart(this);
            AppRater.showRateDialogIfNeeded(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        reviserBtn = findViewById(R.id.button_reviser);
        reviserBtn.setTypeface(CodeDeLaRouteApplication.CUSTOM_TYPEFACE);
        reviserBtn.setOnClickListener(btnClick);

        testerBtn = findViewById(R.id.button_tester);
        testerBtn.setTypeface(CodeDeLaRouteApplication.CUSTOM_TYPEFACE);
        testerBtn.setOnClickListener(btnClick);

        plusBtn = findViewById(R.id.button_plus);
        plusBtn.setTypeface(CodeDeLaRouteApplication.CUSTOM_TYPEFACE);
        plusBtn.setOnClickListener(btnClick);

        configureInterstitialAd();

        RelativeLayout adLayout = findViewById(R.id.adView);
        if (adLayout != null) {
            // The banner is built only when the container exists and is not GONE; otherwise adView
            // stays null and the lifecycle methods skip it.
            if (adLayout.getVisibility() != View.GONE) {
                adView = new AdView(this);
                adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
                adView.setAdSize(AdSize.SMART_BANNER);
                adLayout.addView(adView);

                AdRequest adRequest = new AdRequest.Builder().build();
                adView.loadAd(adRequest);
            }
        }

        // Runs on every creation, including recreation after a configuration change.
        UtilNotifs.scheduleNotif(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (adView != null) {
            adView.resume();
        }

        manageInterstitialAd();

        sendScreenView(this);
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (adView != null) {
            adView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            adView.destroy();
        }
    }

    private void manageClickForBtns(View v) {
        // Views other than the three buttons fall to the default branch and do nothing.
        switch (v.getId()) {
            case R.id.button_reviser:
                goTo(ReviserActivity.class);
                break;
            case R.id.button_tester:
                goTo(QuizzActivity.class);
                break;
            case R.id.button_plus:
                UtilInfos.showAbout(MainActivity.this);
                break;
            default:
                break;
        }
    }

    private void goTo(Class<? extends Activity> clazz) {
        Intent toActivity = new Intent(this, clazz);
        // setFlags replaces any flags already on the intent, so CLEAR_TASK is the only one set.
        toActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(toActivity);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem menuItem = menu.findItem(R.id.action_pro);
        // Visible only on the Google build without the pro version: isGoogle true with isGooglePro
        // false shows it, and every other combination hides it; this is evaluated each time the
        // menu is prepared.
        menuItem.setVisible(InfosWrapper.isGoogle() && !InfosWrapper.isGooglePro());
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;

        switch (item.getItemId()) {
            case R.id.action_pro:
                discoverProVersion();
                handled = true;
                break;

            default:
                // Items other than action_pro go to the superclass, whose result is returned as
                // is.
                handled = super.onOptionsItemSelected(item);
                break;
        }

        return handled;
    }

    private void discoverProVersion() {
        // Only the positive button has a callback, which opens the store page for
        // GOOGLE_PRO_PACKAGE through UtilInfos; the negative button has none.
        new MaterialDialog.Builder(this)
                .title(R.string.version_pro)
                .content(R.string.version_pro_msg)
                .positiveText(R.string.version_pro_ok)
                .negativeText(R.string.version_pro_no)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        UtilInfos.launchMarketLink(MainActivity.this, UtilInfos.GOOGLE_PRO_PACKAGE);
                    }
                }).show();
    }

    @Override
    public Context getContext() {
        // Returns the activity itself as the context asked for by the base class.
        return this;
    }

    @Override
    public String getScreenName() {
        return ScreenNames.MAIN;
    }
}
