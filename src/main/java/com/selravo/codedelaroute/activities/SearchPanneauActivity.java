/*
 * Lists all road signs in a scrolling list that a text filter narrows down, and opens
 * DetailsActivity for a tapped sign. manageDisplay rebuilds the full list on each resume, while
 * filterPanneaux replaces the panneaux field and the adapter on each edit of the filter. The click
 * listener reads the panneaux field at tap time, so a tap position always indexes the list
 * currently shown. The scroll position is captured in onPause, saved with the instance state and
 * reapplied once in onResume after the list has been rebuilt. A banner ad follows the activity
 * lifecycle when the layout's ad container is shown.
 */
package com.selravo.codedelaroute.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.selravo.codedelaroute.R;
import com.selravo.codedelaroute.adapters.PanneauAdapter;
import com.selravo.codedelaroute.model.Categorie;
import com.selravo.codedelaroute.model.Content;
import com.selravo.codedelaroute.model.Panneau;
import com.selravo.codedelaroute.utils.ScreenNames;
import com.selravo.codedelaroute.views.FastScroller;
import com.selravo.codedelaroute.views.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class SearchPanneauActivity extends AdActivity {

    private EditText filter;

    private RecyclerView recList;
    private List<Panneau> panneaux;
    private PanneauAdapter panneauAdapter;
    private FastScroller fastScroller;
    private LinearLayoutManager layoutManager;
    /**
     * Scroll state waiting to be applied; it is consumed and cleared in onResume and captured
     * again in onPause.
     */
    private Parcelable lmState;
    /**
     * Kept so that manageDisplay can remove the previous listener before adding a new one.
     */
    private RecyclerItemClickListener itemClickListener;
    private AdView adView;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.search_title);

        recList = findViewById(R.id.cardList);
        recList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recList.setLayoutManager(layoutManager);

        fastScroller = findViewById(R.id.fastscroller);

        if (savedInstanceState != null) {
            lmState = savedInstanceState.getParcelable("lmstate");
        }

        filter = findViewById(R.id.filter);
        filter.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit of the text refilters and resets the adapter.
                filterPanneaux(s.toString());
            }
        });

        configureInterstitialAd();


        RelativeLayout adLayout = findViewById(R.id.adView);
        if (adLayout != null && adLayout.getVisibility() != View.GONE) {
            adView = new AdView(this);
            adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
            adView.setAdSize(AdSize.SMART_BANNER);
            adLayout.addView(adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }
    }

    protected void onResume() {
        super.onResume();
        // The full list is rebuilt first; a non-blank filter left in the field is then applied
        // again so that the visible list matches the text.
        manageDisplay();
        if (filter != null) {
            String str = filter.getText().toString();
            if (str != null && !"".equals(str.trim())) {
                filterPanneaux(str);
            }
        }
        // Restored after the adapter is set so that the saved position applies to the loaded
        // items; clearing it keeps a later resume from jumping back to it.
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

    protected void onPause() {
        super.onPause();
        // Captured here so that onSaveInstanceState and the next onResume have a current scroll
        // position.
        lmState = layoutManager != null ? layoutManager.onSaveInstanceState() : null;
        if (adView != null) {
            adView.pause();
        }
    }

    protected void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            adView.destroy();
        }
    }

    public Context getContext() {
        return this;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.action_infos:
                showInfos();
                break;
            case R.id.action_raz:
                raz();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores whatever state onPause captured, which may be null.
        outState.putParcelable("lmstate", lmState);
    }

    private void manageDisplay() {
        if (recList != null) {
            panneaux = Content.allPanneaux();
            if (panneaux != null) {
                panneauAdapter = new PanneauAdapter(this, panneaux);
                recList.setAdapter(panneauAdapter);
                // Without this removal, each resume would stack another listener and a single tap
                // would open the details screen several times.
                recList.removeOnItemTouchListener(itemClickListener);
                itemClickListener = new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Reads the field rather than a captured list, so after filtering the
                        // position refers to the filtered items.
                        Panneau panneau = panneaux.get(position);
                        Categorie.Type categorie = Content.categorieForPanneau(panneau);
                        // Details receive the sign's position inside its own category, not its
                        // position in this search list.
                        int p = Content.positionInCategorieForPanneau(categorie, panneau);
                        launchDetailsActivity(panneau, p, categorie);
                    }

                    @Override
                    public void onItemLongPress(View childView, int position) {

                    }
                });
                recList.addOnItemTouchListener(itemClickListener);
                // The fast scroller is used only for lists longer than 10 signs: 11 signs show it,
                // while 10 or fewer hide it.
                if (panneaux.size() > 10) {
                    fastScroller.setRecyclerView(recList);
                    fastScroller.setVisibility(View.VISIBLE);
                } else {
                    fastScroller.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    private void launchDetailsActivity(Panneau p, int position, Categorie.Type categorie) {
        // Nothing is launched when the sign or its category is null.
        if (p != null && categorie != null) {
            Intent toPanneau = new Intent(this, DetailsActivity.class);
            toPanneau.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            toPanneau.putExtra(Panneau.PARAM, p);
            toPanneau.putExtra(Categorie.PARAM, categorie);
            toPanneau.putExtra(Categorie.PARAM_POSITION, position);
            startActivity(toPanneau);
        }
    }

    private void showInfos() {
        new MaterialDialog.Builder(this)
                .title(R.string.search_title)
                .content(R.string.search_msg)
                .positiveText(R.string.ok)
                .show();
    }

    /**
     * A null or blank filter restores the full list. Otherwise the list holds the sign for each
     * type returned by Panneau.Type.startsWith that Content registers. A new adapter is set every
     * time.
     */
    private void filterPanneaux(String str) {
        List<Panneau> newPanneaux = new ArrayList<>();
        // Each matching type adds its sign only when Content returns one, so types without a sign
        // are skipped.
        if (str != null && !"".equals(str.trim())) {
            List<Panneau.Type> types = Panneau.Type.startsWith(str);
            for (Panneau.Type t : types) {
                Panneau p = Content.panneauForType(t);
                if (p != null) {
                    newPanneaux.add(p);
                }
            }
        } else {
            newPanneaux = Content.allPanneaux();
        }
        panneaux = newPanneaux;

        // The fast scroller is not rebound here; it keeps the RecyclerView that manageDisplay gave
        // it.
        panneauAdapter = new PanneauAdapter(this, panneaux);
        recList.setAdapter(panneauAdapter);
    }

    private void raz() {
        if (filter != null) {
            // Clearing the text already fires afterTextChanged with an empty filter; the explicit
            // null call also yields the full list.
            filter.setText("");
            this.filterPanneaux(null);
        }
    }

    @Override
    public String getScreenName() {
        return ScreenNames.SEARCH;
    }
}
