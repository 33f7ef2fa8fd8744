/*
 * Lists the signs of one category, passed as a serializable intent extra, and narrows them as the
 * user types in a filter field. manageDisplay builds the full list and a click listener on each
 * resume; filterPanneaux then swaps in a filtered list with a new adapter. Both write the shared
 * panneaux field that taps read. A tap opens the details screen with the sign, its category and
 * its position in that category. lmState keeps the scroll position through pause, saved state and
 * resume, and a banner ad follows the lifecycle.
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
import android.view.MenuInflater;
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

public class PanneauActivity extends AdActivity {
    private EditText filter;
    private RecyclerView recList;
    private LinearLayoutManager layoutManager;
    private FastScroller fastScroller;

    /**
     * Null when the intent carries no category; the title, the info dialog and the details launch
     * are then skipped.
     */
    private Categorie.Type categorie;
    private PanneauAdapter panneauAdapter;
    /**
     * The list on screen, either the whole category or a filtered subset; the click listener
     * indexes into it, so it has to match the adapter currently set.
     */
    private List<Panneau> panneaux;
    private Parcelable lmState;
    private RecyclerItemClickListener itemClickListener;

    private AdView adView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Without this extra the action bar keeps its default title.
        categorie = (Categorie.Type) getIntent().getSerializableExtra(Categorie.PARAM);
        if (categorie != null) {
            getSupportActionBar().setTitle(categorie.title);
        }

        // recList
        recList = findViewById(R.id.cardList);
        recList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recList.setLayoutManager(layoutManager);

        fastScroller = findViewById(R.id.fastscroller);

        if (savedInstanceState != null) {
            // Exists only when the activity is recreated; it waits in lmState until onResume has
            // rebuilt the list.
            lmState = savedInstanceState.getParcelable("lmstate");
        }

        filter = findViewById(R.id.filter);
        // Only afterTextChanged acts: every edit, clearing the field included, filters again from
        // the full category.
        filter.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                filterPanneaux(s.toString());
            }
        });

        configureInterstitialAd();

        RelativeLayout adLayout = findViewById(R.id.adView);
        if (adLayout != null) {
            // The banner is created only when the container exists and is not GONE; otherwise
            // adView stays null and every later call on it is skipped.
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
        // manageDisplay shows the whole category, so a filter still typed is applied again.
        if (filter != null) {
            String query = filter.getText().toString();
            if (!"".equals(query.trim())) {
                filterPanneaux(query);
            }
        }

        // Applied after the list and any filter have been rebuilt, then cleared so it is used only
        // once.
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
        // Saved at each pause so that returning from the details screen reopens the list at the
        // same spot.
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
        // Starts as true; only the default branch defers to the superclass.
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
        // Uses the "lmstate" key that onCreate reads back.
        outState.putParcelable("lmstate", lmState);
    }

    private void manageDisplay() {
        if (recList != null) {
            // Always the full category; a null result leaves the screen unchanged.
            panneaux = Content.panneauxForCategorie(categorie);

            if (panneaux != null) {
                panneauAdapter = new PanneauAdapter(this, panneaux);
                recList.setAdapter(panneauAdapter);

                // Each resume builds a new touch listener, so the old one is removed first and a
                // tap opens the details only once.
                recList.removeOnItemTouchListener(itemClickListener);
                itemClickListener = new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // The click listener reads the panneaux field at click time, so it follows
                        // whatever list was last assigned; the details get the sign's place in its
                        // category, not its row in a filtered list.
                        Panneau panneau = panneaux.get(position);
                        launchDetailsActivity(panneau, Content.positionInCategorieForPanneau(categorie, panneau), categorie);
                    }

                    @Override
                    public void onItemLongPress(View childView, int position) {

                    }
                });
                recList.addOnItemTouchListener(itemClickListener);

                // The size check uses the full category list built here; filterPanneaux leaves the
                // scroller as set, for example visible for 12 signs even when the filter keeps 2.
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
        // No details screen opens when the sign or the category is missing.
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
        // No dialog without a category; the title and text come from the category type itself.
        if (categorie != null) {
            new MaterialDialog.Builder(this)
                    .title(categorie.title)
                    .content(categorie.info)
                    .positiveText(R.string.ok)
                    .show();
        }
    }

    private void filterPanneaux(String query) {
        // Starts empty, so a query that matches nothing shows an empty list.
        List<Panneau> newPanneaux = new ArrayList<>();

        // A blank or whitespace-only query, such as "  ", restores every sign of the category.
        if (query != null && ! "".equals(query.trim())) {
            List<Panneau> ref = Content.panneauxForCategorie(categorie);

            for (Panneau p : ref) {
                // Case-insensitive substring match on the title: "stop" matches a title containing
                // "STOP" because both sides are lowercased with the default locale. The query is
                // not trimmed here, so " stop" only matches titles with a space before "stop".
                if (p.title.toLowerCase().contains(query.toLowerCase())) {
                    newPanneaux.add(p);
                }
            }
        } else {
            newPanneaux = Content.panneauxForCategorie(categorie);
        }

        // The field is assigned before the adapter so that taps index into the list now shown; a
        // new adapter is built on every keystroke instead of updating the old one.
        panneaux = newPanneaux;
        panneauAdapter = new PanneauAdapter(this, panneaux);
        recList.setAdapter(panneauAdapter);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public String getScreenName() {
        return ScreenNames.PANNEAUX;
    }
}
