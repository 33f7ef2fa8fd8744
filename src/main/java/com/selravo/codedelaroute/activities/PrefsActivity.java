/*
 * Settings screen built from R.xml.preferences, where the only preference the code checks is the
 * number of quiz questions, stored under "nb_questions". A change listener attached in onResume
 * accepts whole numbers from 5 to 40, shows a Snackbar and rejects anything outside that range,
 * and writes an accepted value into the entry's title. onResume also reads the stored value,
 * defaulting to 10, into that title, and a banner ad follows the lifecycle.
 */
package com.selravo.codedelaroute.activities;

import android.content.Context;
import android.os.Bundle;
import android.preference.Preference;
import android.support.design.widget.Snackbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.selravo.codedelaroute.R;
import com.selravo.codedelaroute.utils.ScreenNames;
import com.selravo.codedelaroute.utils.Utils;

public class PrefsActivity  extends AdPreferenceActivity {
    /**
     * Preference key, shared by the change listener and the read in onResume.
     */
    public static final String NUMBER_QUESTIONS = "nb_questions";

    /**
     * Inclusive bounds: 5 and 40 are accepted, 4 and 41 rejected.
     */
    public static final int MIN_NUMBER_QUESTIONS 	= 5;
    public static final int MAX_NUMBER_QUESTIONS 	= 40;
    public static final int DEFAULT_NUMBER_QUESTIONS = 10;

    /**
     * Anchor for the Snackbar messages; when it is missing, out-of-range values are still
     * rejected, only without a message.
     */
    private View main;

    private AdView adView;

    private Preference.OnPreferenceChangeListener prefChangeListener = new Preference.OnPreferenceChangeListener() {
        @Override
        public boolean onPreferenceChange(Preference preference, Object newValue) {
            String key = preference.getKey();

            // Preferences with any other key are accepted unchanged.
            if (PrefsActivity.NUMBER_QUESTIONS.equals(key)) {
                int nb;

                try {
                    // The new value is cast to String; text such as "" or "abc" fails to parse and
                    // the change is refused.
                    nb = Integer.parseInt((String) newValue);
                } catch (NumberFormatException e) {
                    // empty or non-numeric entry is rejected
                    return false;
                }

                // Returning false keeps the stored number: entering "45" shows the maximum message
                // and the previous value stays.
                if (nb > MAX_NUMBER_QUESTIONS) {
                    if (main != null && main.getResources() != null) {
                        Snackbar.make(main, R.string.nb_questions_max, Snackbar.LENGTH_SHORT).show();
                    }

                    return false;
                } else if (nb < MIN_NUMBER_QUESTIONS) {
                    if (main != null && main.getResources() != null) {
                        Snackbar.make(main, R.string.nb_questions_min, Snackbar.LENGTH_SHORT).show();
                    }

                    return false;
                } else {
                    // For example "20" is accepted and the title becomes the label followed by " :
                    // 20".
                    updateEntry(preference, R.string.title_nb_questions, (String) newValue);
                }
            }

            return true;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The preferences are loaded before setContentView sets the layout in which R.id.main is
        // then looked up.
        addPreferencesFromResource(R.xml.preferences);

        setContentView(R.layout.prefs);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.prefs);

        main = findViewById(R.id.main);

        configureInterstitialAd();

        RelativeLayout adLayout = findViewById(R.id.adView);
        if (adLayout != null) {
            if (adLayout.getVisibility() != View.GONE) {
                adView = new AdView(this);
                adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
                adView.setAdSize(AdSize.SMART_BANNER);
                adLayout.addView(adView);

                AdRequest adRequest = new AdRequest.Builder().build();
                adView.loadAd(adRequest);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The listener is attached on every resume, and the title is refreshed from the stored
        // value so it shows the saved number before any change is made.
        Preference prefDigitEntry = findPreference(NUMBER_QUESTIONS);

        prefDigitEntry.setOnPreferenceChangeListener(prefChangeListener);

        int digitEntryValue = Utils.getPreferenceValue(NUMBER_QUESTIONS, DEFAULT_NUMBER_QUESTIONS, getApplicationContext());

        updateEntry(prefDigitEntry, R.string.title_nb_questions, "" + digitEntryValue);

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
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.empty, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;

        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                handled = true;
                break;

            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }

        return handled;
    }

    /**
     * A null or empty value leaves the title as it is; otherwise it is the label, " : ", then the
     * value.
     */
    private void updateEntry(Preference pref, int titleId, String value) {
        CharSequence title = getString(titleId);

        if (value != null && ! "".equals(value)) {
            pref.setTitle(title + " : " + value);
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public String getScreenName() {
        return ScreenNames.PREFS;
    }
}
