/*
 * Shows the signs recorded in one History entry, passed in the intent under the "History" key, as
 * a vertical card list, and opens a sign's details screen on tap. manageDisplay rebuilds the list
 * on every onResume. The scroll position travels through lmState: onPause captures it,
 * onSaveInstanceState writes it to the bundle, onCreate reads it back, and onResume applies it
 * once after the rebuild. A banner ad placed in the R.id.adView container is paused, resumed and
 * destroyed along with the activity.
 */
package com.selravo.codedelaroute.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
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
import com.selravo.codedelaroute.adapters.PanneauAdapter;
import com.selravo.codedelaroute.model.Categorie;
import com.selravo.codedelaroute.model.Content;
import com.selravo.codedelaroute.model.History;
import com.selravo.codedelaroute.model.Panneau;
import com.selravo.codedelaroute.utils.ScreenNames;
import com.selravo.codedelaroute.views.FastScroller;
import com.selravo.codedelaroute.views.RecyclerItemClickListener;

import java.util.List;

public class HistoryDetailsActivity extends AdActivity {
    /**
     * Read once from the intent in onCreate and used for every rebuild of the list.
     */
    private History history;
    private RecyclerView recList;
    private LinearLayoutManager layoutManager;
    private FastScroller fastScroller;
    private PanneauAdapter panneauAdapter;
    private List<Panneau> panneaux;
    /**
     * Pending layout-manager state; null means there is nothing left to restore.
     */
    private Parcelable lmState;
    /**
     * Kept so the next rebuild can detach the previous listener before it adds a new one.
     */
    private RecyclerItemClickListener itemClickListener;

    /**
     * Stays null when the ad container is missing or GONE, which is why every lifecycle call on it
     * checks for null.
     */
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_details);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.history_details);

        // recList
        recList = findViewById(R.id.cardList);
        recList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recList.setLayoutManager(layoutManager);

        fastScroller = findViewById(R.id.fastscroller);

        history = (History) getIntent().getSerializableExtra("History");

        // A saved scroll state exists only on recreation; a fresh launch leaves lmState null and
        // the list starts at the top.
        if (savedInstanceState != null) {
            lmState = savedInstanceState.getParcelable("lmstate");
        }

        configureInterstitialAd();

        RelativeLayout adLayout = findViewById(R.id.adView);
        if (adLayout != null) {
            // The banner is built only when the layout leaves the container visible or invisible;
            // a GONE container means no ad view is created.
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

        manageDisplay();

        // Applied after manageDisplay has set the new adapter, so the rebuilt list reopens at the
        // saved position; clearing lmState stops the same state from being applied again on a
        // later resume.
        if (layoutManager != null && lmState != null) {
            layoutManager.onRestoreInstanceState(lmState);
            lmState = null;
        }

        if (adView != null) {
            adView.resume();
        }

        manageInterstitialAd();

        sendScreenView(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Captured at every pause, not only when state is saved, so the position also survives the
        // rebuild in the next onResume, for example after coming back from the details screen.
        lmState = layoutManager != null ? layoutManager.onSaveInstanceState() : null;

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
        inflater.inflate(R.menu.infos, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Starts as true so the two handled cases need no assignment; only the default branch asks
        // the superclass.
        boolean handled = true;

        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;

            case R.id.action_infos:
                showInfos();
                break;

            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }

        return handled;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes whatever lmState holds at this point, possibly null, under the same key that
        // onCreate reads.
        outState.putParcelable("lmstate", lmState);
    }

    private void manageDisplay() {
        if (recList != null) {
            // Built from the history on each call; a null result leaves the current adapter and
            // click listener as they were.
            panneaux = Content.panneauxFromHistory(history);

            if (panneaux != null) {
                panneauAdapter = new PanneauAdapter(this, panneaux);
                recList.setAdapter(panneauAdapter);

                // Each call creates a new touch listener, so the previous one is removed first to
                // keep a single listener attached; otherwise one tap would open the details screen
                // more than once.
                recList.removeOnItemTouchListener(itemClickListener);
                itemClickListener = new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        Panneau panneau = panneaux.get(position);
                        // The details screen is addressed by category and by position inside that
                        // category, so both are looked up from the sign instead of reusing its row
                        // in this history list.
                        Categorie.Type categorie = Content.categorieForPanneau(panneau);
                        int pos = Content.positionInCategorieForPanneau(categorie, panneau);
                        launchDetailsActivity(panneau, pos, categorie);
                    }

                    @Override
                    public void onItemLongPress(View childView, int position) {

                    }
                });
                recList.addOnItemTouchListener(itemClickListener);

                // The fast scroller is attached only to lists longer than ten: 11 signs show it,
                // 10 hide it, and INVISIBLE still keeps its layout space.
                if (panneaux.size() > 10) {
                    fastScroller.setRecyclerView(recList);
                    fastScroller.setVisibility(View.VISIBLE);
                } else {
                    fastScroller.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    private void launchDetailsActivity(Panneau panneau, int position, Categorie.Type categorie) {
        // Nothing starts when the sign or its category could not be resolved.
        if (panneau != null && categorie != null) {
            Intent toPanneau = new Intent(this, DetailsActivity.class);
            toPanneau.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            toPanneau.putExtra(Panneau.PARAM, panneau);
            toPanneau.putExtra(Categorie.PARAM, categorie);
            toPanneau.putExtra(Categorie.PARAM_POSITION, position);

            startActivity(toPanneau);
        }
    }

    private void showInfos() {
        // Fixed resource texts with a single OK button; no callback is set.
        new MaterialDialog.Builder(this)
                .title(R.string.reviser_info)
                .content(R.string.reviser_msg)
                .positiveText(R.string.ok)
                .show();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public String getScreenName() {
        // The base class gets this constant through getScreenName; onResume hands this activity to
        // sendScreenView.
        return ScreenNames.HISTORY_DETAILS;
    }
}
