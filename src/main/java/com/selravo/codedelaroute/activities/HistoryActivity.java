/*
 * Lists the saved history entries read through History.list, with a banner ad, the shared
 * interstitial and a menu to clear the history or show help. The list is reread, and its adapter
 * and tap listener rebuilt, on every onResume and after each clear. Tapping an entry opens
 * HistoryDetailsActivity with that History object when its helpPanneaux is non-blank. A Snackbar
 * on the main view reports an empty history or an entry without details.
 */
package com.selravo.codedelaroute.activities;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.selravo.codedelaroute.R;
import com.selravo.codedelaroute.adapters.HistoryAdapter;
import com.selravo.codedelaroute.model.History;
import com.selravo.codedelaroute.utils.ScreenNames;
import com.selravo.codedelaroute.views.FastScroller;
import com.selravo.codedelaroute.views.RecyclerItemClickListener;

import java.util.List;

/**
 * Activity to display History
 */

public class HistoryActivity extends AdActivity {

    private RecyclerView recList;
    private List<History> historyList;
    private HistoryAdapter historyAdapter;
    private FastScroller fastScroller;
    private AdView adView;
    private LinearLayoutManager layoutManager;
    /**
     * Scroll state captured in onPause, saved under "lmstate" and reapplied by onResume after the
     * list is rebuilt.
     */
    private Parcelable lmState;
    private RecyclerItemClickListener itemClickListener;
    /**
     * Root view used as the Snackbar anchor; messages are skipped when it is absent.
     */
    private View main;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_history);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.history);

        main = findViewById(R.id.main);
        recList = findViewById(R.id.cardList);
        recList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recList.setLayoutManager(layoutManager);

        fastScroller = findViewById(R.id.fastscroller);

        if (savedInstanceState != null) {
            // Restore last state for checked position
            lmState = savedInstanceState.getParcelable("lmstate");
        }

        // Creates the shared interstitial before manageInterstitialAd in onResume looks for it.
        configureInterstitialAd();

        RelativeLayout layout = findViewById(R.id.adView);
        // Only a visible or invisible adView container gets a banner. Without one, adView stays
        // null and the lifecycle methods skip it.
        if(layout != null && layout.getVisibility() != View.GONE) {
            adView = new AdView(this);
            adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
            adView.setAdSize(AdSize.SMART_BANNER);
            layout.addView(adView);

            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        manageDisplay();

        if(layoutManager != null && lmState != null) {
            layoutManager.onRestoreInstanceState(lmState);
            lmState = null;
        }

        if(adView != null)
            adView.resume();

        manageInterstitialAd(); // to manage interstitial Ad display

        sendScreenView(this); // to send screen view to Google Analytics
    }

    @Override
    protected void onPause() {
        super.onPause();

        lmState = (layoutManager != null) ?  layoutManager.onSaveInstanceState() : null;

        if(adView != null)
            adView.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if(adView != null)
            adView.destroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.history, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every branch below assigns ok, so this initial value is never what gets returned.
        boolean ok = true;

        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                ok = true;
                break;
            case R.id.action_clear:
                clearHistory();
                ok = true;
                break;
            case R.id.action_infos:
                showInfos();
                ok = true;
                break;
            default:
                ok = super.onOptionsItemSelected(item);
                break;
        }
        return ok;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("lmstate", lmState);
    }

    /**
     * History.list is reread with the application context on every call, so entries added while
     * the screen was away appear.
     */
    private void manageDisplay() {
        if (recList != null) {
            historyList = History.list(getApplicationContext());

            if(historyList != null) {
                historyAdapter = new HistoryAdapter(this, historyList);
                recList.setAdapter(historyAdapter);
                // The previous tap listener is dropped first, so each resume leaves only one
                // attached.
                recList.removeOnItemTouchListener(itemClickListener);
                itemClickListener = new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        History history = historyList.get(position);
                        launchHistoryDetails(history);
                    }

                    @Override
                    public void onItemLongPress(View view, int position) {
                    }
                });
                recList.addOnItemTouchListener(itemClickListener);

                // Ten entries or fewer hide the fast scroller; 11 or more show it.
                if (historyList.size() > 10) {
                    fastScroller.setRecyclerView(recList);
                    fastScroller.setVisibility(View.VISIBLE);
                } else {
                    fastScroller.setVisibility(View.INVISIBLE);
                }
            }

            // An empty history keeps the fast scroller hidden and shows the short no-history
            // Snackbar.
            if(historyList.isEmpty()) {
                fastScroller.setVisibility(View.INVISIBLE);

                if(main != null) {
                    Resources res = main.getResources();
                    if(res != null) {
                        Snackbar.make(main, R.string.no_history, Snackbar.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }

    private void showInfos() {
        new MaterialDialog.Builder(this)
                .title(R.string.history)
                .content(R.string.history_info)
                .positiveText(R.string.ok)
                .show();
    }

    /**
     * manageDisplay then redraws from whatever History.list returns after clearing, and shows the
     * no-history message if nothing remains.
     */
    private void clearHistory() {
        History.clearHistory(this);
        manageDisplay();
    }

    private void launchHistoryDetails(History selectedHistory) {
        // Entries whose helpPanneaux is null or only whitespace have no details page. For example,
        // "  " trims to "" and shows the no-details Snackbar instead.
        if(selectedHistory != null && selectedHistory.helpPanneaux != null &&
                !"".equals(selectedHistory.helpPanneaux.trim())) {
            Intent toDetails = new Intent(HistoryActivity.this, HistoryDetailsActivity.class);
            toDetails.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // The whole History object is passed rather than a position, so the details screen
            // does not depend on this list's order.
            toDetails.putExtra("History", selectedHistory);
            startActivity(toDetails);
        } else if(main != null) {
            Resources res = main.getResources();
            if(res != null) {
                Snackbar.make(main, R.string.no_history_details, Snackbar.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public String getScreenName() { return ScreenNames.HISTORY; }
}
