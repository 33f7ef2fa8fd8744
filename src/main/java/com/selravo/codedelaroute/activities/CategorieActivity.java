/*
 * Shows a scrollable list of categories with a live text filter, a banner ad and the shared
 * interstitial. The Categorie.Type extra picks the list: no extra gives Content.CATEGORIES, ID
 * gives Content.CATEGORIE_ID, and any other type gives Content.CATEGORIE_B. Each resume clears the
 * filter, rebuilds the adapter and tap listener through manageDisplay, restores the saved scroll
 * position and lets the interstitial logic run. Tapping a category of type B or ID reopens this
 * screen for that type; any other type opens PanneauActivity.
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
import com.selravo.codedelaroute.adapters.CategorieAdapter;
import com.selravo.codedelaroute.model.Categorie;
import com.selravo.codedelaroute.model.Content;
import com.selravo.codedelaroute.utils.ScreenNames;
import com.selravo.codedelaroute.views.FastScroller;
import com.selravo.codedelaroute.views.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class CategorieActivity extends AdActivity {

    private RecyclerView recList;
    private Categorie.Type categorieType;
    private List<Categorie> categories;
    private CategorieAdapter categorieAdapter;
    private FastScroller fastScroller;
    private EditText filter;
    private AdView adView;
    private LinearLayoutManager layoutManager;
    /**
     * Scroll state of the list. It is captured in onPause, saved under "lmstate" and reapplied on
     * the next onResume.
     */
    private Parcelable lmState;
    private RecyclerItemClickListener itemClickListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_list);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.categories_title);

        // get intent extras to know what to display
        categorieType = (Categorie.Type) getIntent().getSerializableExtra(Categorie.PARAM);

        // A missing extra leaves categorieType null, which selects the top-level category list and
        // the generic info dialog.
        if(categorieType != null)
            getSupportActionBar().setTitle(categorieType.title);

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

        // to filter categories list
        filter = findViewById(R.id.filter);

        filter.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) { // this is where it gets the value each time the text changes
                filterCategories(s.toString()); // s being the value the user entered in the search
            }
        });

        // Runs in onCreate so that the shared ad exists when manageInterstitialAd in onResume
        // looks for it.
        configureInterstitialAd(); // to configure interstitial ad between activities

        RelativeLayout layout = findViewById(R.id.adView);

        // A banner is built only when the layout has an adView container that is visible or
        // invisible. Otherwise adView stays null and the lifecycle methods below skip it.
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

        // Clearing the filter goes through the TextWatcher, so filterCategories runs with an empty
        // search and the full list comes back before manageDisplay rebuilds it.
        filter.setText("");

        manageDisplay();

        // This runs after manageDisplay has installed the fresh adapter, so the position captured
        // in onPause is applied to the rebuilt list.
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

        // onSaveInstanceState stores this same value, because onPause always runs before it.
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
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("lmstate", lmState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.infos, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ok;

        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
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

    /**
     * Rebuilds the adapter from the type's full list and drops any filtered list.
     */
    private void manageDisplay() {

        if (recList != null) {
            if(categorieType == null)
                categories = Content.CATEGORIES;
            else if(Categorie.Type.ID.equals(categorieType))
                categories = Content.CATEGORIE_ID;
            else categories = Content.CATEGORIE_B;

            categorieAdapter = new CategorieAdapter(this, categories);
            recList.setAdapter(categorieAdapter);
            // The previous listener is removed before a new one is added, so repeated resumes do
            // not stack listeners and fire several launches per tap.
            recList.removeOnItemTouchListener(itemClickListener);
            itemClickListener = new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // The categories field is read at tap time, so after filtering the position
                    // indexes the filtered list that is on screen.
                    Categorie selectedCat = categories.get(position);
                    launchPanneauActivity(selectedCat);
                }

                @Override
                public void onItemLongPress(View view, int position) {
                }
            });
            recList.addOnItemTouchListener(itemClickListener);

            // The fast scroller appears only for more than ten items: 11 categories show it, 10
            // hide it.
            if (categories.size() > 10) {
                fastScroller.setRecyclerView(recList);
                fastScroller.setVisibility(View.VISIBLE);
            } else {
                fastScroller.setVisibility(View.INVISIBLE);
            }
        }
    }

    private void launchPanneauActivity(Categorie selectedCat) {
        if(selectedCat != null) {
            // B and ID have their own category lists in manageDisplay, so this same screen is
            // reopened with that type as its extra.
            if(selectedCat.type.equals(Categorie.Type.B) ||
                    selectedCat.type.equals(Categorie.Type.ID)) { // to know if we must loop in
                Intent toPanneau = new Intent(CategorieActivity.this, CategorieActivity.class);
                toPanneau.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                toPanneau.putExtra(Categorie.PARAM, selectedCat.type);
                startActivity(toPanneau);
            } else {
                Intent toPanneau = new Intent(CategorieActivity.this, PanneauActivity.class);
                toPanneau.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                toPanneau.putExtra(Categorie.PARAM, selectedCat.type);
                startActivity(toPanneau);
            }
        }
    }

    /**
     * A typed screen takes its dialog title and text from the type's title and info fields. The
     * top level uses fixed string resources instead.
     */
    private void showInfos() {
        if(categorieType != null) {
            new MaterialDialog.Builder(this)
                    .title(categorieType.title)
                    .content(categorieType.info)
                    .positiveText(R.string.ok)
                    .show();
        } else {
            new MaterialDialog.Builder(this)
                    .title(R.string.cat_title)
                    .content(R.string.cat_info)
                    .positiveText(R.string.ok)
                    .show();
        }
    }

    /**
     * Null or blank input restores the type's full list. Otherwise it keeps the categories whose
     * title contains the search, ignoring case; for example, "ST" matches both "Stop" and "Poste".
     */
    private void filterCategories(String search){
        List<Categorie> listFiltered = new ArrayList<>();
        List<Categorie> list;

        if(search != null && !"".equals(search.trim())) {
            if(categorieType == null)
                list = Content.CATEGORIES;
            else if(Categorie.Type.ID.equals(categorieType))
                list = Content.CATEGORIE_ID;
            else list = Content.CATEGORIE_B;

            for(Categorie categorie : list) {

                // Both sides are lowercased with the default locale before comparing.
                if(categorie.title.toLowerCase().contains(search.toLowerCase()))
                    listFiltered.add(categorie);
            }
        } else {
            if(categorieType == null)
                listFiltered = Content.CATEGORIES;
            else if(Categorie.Type.ID.equals(categorieType))
                listFiltered = Content.CATEGORIE_ID;
            else listFiltered = Content.CATEGORIE_B;
        }

        // The categories field is replaced as well as the adapter, which keeps the tap listener's
        // positions in line with what is shown.
        categories = listFiltered;
        categorieAdapter = new CategorieAdapter(this, categories);
        recList.setAdapter(categorieAdapter);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public String getScreenName() { return ScreenNames.CATEGORIES; }
}
