/*
 * Shows three buttons that each start another screen: the questions, the history or the
 * preferences. onCreate gives every button the shared typeface and the one click listener, which
 * picks the target from the view's id. The banner ad is added only when the layout's ad container
 * is present and not GONE, and the lifecycle methods resume, pause and destroy it only in that
 * case. onResume also calls the inherited interstitial and screen-view hooks each time the screen
 * comes back.
 */
package com.selravo.codedelaroute.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.selravo.codedelaroute.R;
import com.selravo.codedelaroute.utils.CodeDeLaRouteApplication;
import com.selravo.codedelaroute.utils.ScreenNames;

/**
 * The test menu: a quiz, its history and the settings.
 */
public class QuizzActivity extends AdActivity {
    private AdView adView;

    private View.OnClickListener btnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.button_start:
                    goTo(QuestionsActivity.class);
                    break;
                case R.id.button_history:
                    goTo(HistoryActivity.class);
                    break;
                // Any id other than the start and history buttons opens the preferences; only the
                // three ids set up in onCreate reach this listener.
                default:
                    goTo(PrefsActivity.class);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quizz);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.tester);

        // Each id must exist in activity_quizz, or findViewById gives null and setTypeface throws.
        for (int id : new int[] {R.id.button_start, R.id.button_history, R.id.button_prefs}) {
            Button button = findViewById(id);
            button.setTypeface(CodeDeLaRouteApplication.CUSTOM_TYPEFACE);
            button.setOnClickListener(btnClick);
        }

        configureInterstitialAd();

        RelativeLayout adLayout = findViewById(R.id.adView);
        if (adLayout != null && adLayout.getVisibility() != View.GONE) {
            adView = new AdView(this);
            adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
            adView.setAdSize(AdSize.SMART_BANNER);
            adLayout.addView(adView);
            adView.loadAd(new AdRequest.Builder().build());
        }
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

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow, enabled in onCreate, just closes this screen and returns to the one below
        // it.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens the given screen with an explicit intent that carries no extras.
     */
    private void goTo(Class<? extends Activity> clazz) {
        startActivity(new Intent(this, clazz));
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public String getScreenName() {
        return ScreenNames.QUIZ;
    }
}
