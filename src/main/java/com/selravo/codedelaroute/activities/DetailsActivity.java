/*
 * Displays one sign's image, title and description, with two buttons that step to the sign before
 * or after it in the same category. onCreate reads the category, the starting index and the sign
 * itself from the launching intent. display redraws the views and enables each button by asking
 * Content whether an index one lower or one higher exists. The click listener and display share
 * the position field, which changes only when a neighbouring sign is found. A banner ad is built
 * only when the layout holds a visible ad container, and its resume, pause and destroy follow the
 * activity's.
 */
package com.selravo.codedelaroute.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.selravo.codedelaroute.R;
import com.selravo.codedelaroute.model.Categorie;
import com.selravo.codedelaroute.model.Content;
import com.selravo.codedelaroute.model.Panneau;
import com.selravo.codedelaroute.utils.ScreenNames;

/**
 * Shows one sign whole, and steps to the previous and next sign of its category from the
 * "categorie_position" extra.
 */
public class DetailsActivity extends AdActivity {
    private Categorie.Type categorie;
    private int position;

    private ImageView img;
    private TextView title;
    private TextView description;
    private Button previousBtn;
    private Button nextBtn;
    private AdView adView;

    private View.OnClickListener btnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // From position 3, the next button asks for index 4 and any other button asks for
            // index 2; when Content has nothing there, position stays 3 and the screen does not
            // change.
            int newPosition = position + (v.getId() == R.id.button_next ? 1 : -1);
            Panneau panneau = Content.panneauForCategorieAndId(categorie, newPosition);
            if (panneau != null) {
                position = newPosition;
                display(panneau);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        categorie = (Categorie.Type) getIntent().getSerializableExtra(Categorie.PARAM);
        position = getIntent().getIntExtra(Categorie.PARAM_POSITION, 0);
        if (categorie != null) {
            getSupportActionBar().setTitle(categorie.title);
        }

        img = findViewById(R.id.img);
        title = findViewById(R.id.title);
        description = findViewById(R.id.description);
        previousBtn = findViewById(R.id.button_previous);
        previousBtn.setOnClickListener(btnClick);
        nextBtn = findViewById(R.id.button_next);
        nextBtn.setOnClickListener(btnClick);

        // The views and buttons are looked up before this call because display writes to all of
        // them. The intent must carry a sign under Panneau.PARAM, since display reads its fields
        // without a null check. The step buttons count from the index read above, not from this
        // sign.
        display((Panneau) getIntent().getSerializableExtra(Panneau.PARAM));

        configureInterstitialAd();

        RelativeLayout adLayout = findViewById(R.id.adView);
        // adView stays null when the container is missing or GONE, which is why onResume, onPause
        // and onDestroy check it.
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
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * A step button is enabled only while its category has a sign that way.
     */
    private void display(Panneau panneau) {
        img.setImageResource(panneau.type.drawable);
        title.setText(panneau.title);
        description.setText(panneau.description);
        previousBtn.setEnabled(Content.panneauForCategorieAndId(categorie, position - 1) != null);
        nextBtn.setEnabled(Content.panneauForCategorieAndId(categorie, position + 1) != null);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public String getScreenName() {
        return ScreenNames.DETAILS;
    }
}
