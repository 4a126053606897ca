/*
 * Shows a vertical list of entries from a single string-array resource through an
 * OtherMenuAdapter, with a back button and a banner ad. onCreate finds the views and stores the
 * list and the array in fields, then reads each field back behind a null check. It sets the layout
 * manager, then the adapter, and loads the ad only while adInitialized is still false.
 */
package com.x.cat.huaymalay.menu.other;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.checks.Checks;

import com.google.android.gms.ads.AdView;
import com.x.cat.huaymalay.R;

import base.BaseActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.BaseAdView;

import app.ui.BackClickListener;
import other.OtherMenuAdapter;

public final class MainActivityOther extends BaseActivity
{
    public static final int defaultIndex = 0;
    /**
     * Starts false on a new instance and is set to true at the end of onCreate, so the ad lookup
     * and load happen at most once per instance.
     */
    public boolean adInitialized;
    public AdView adView;
    public RecyclerView recyclerView;
    /**
     * Null until onCreate fills it from resources; the read-back check before building the adapter
     * covers that window.
     */
    public String[] menuResults;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_main_other);
        final View findViewById = this.findViewById(R.id.img_button_back);
        Checks.checkNotNullExpressionValue(findViewById, "findViewById(R.id.img_button_back)");
        ((ImageView)findViewById).setOnClickListener(new BackClickListener(this));
        final View findViewById2 = this.findViewById(R.id.recycler_view);
        Checks.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.recycler_view)");
        this.recyclerView = (RecyclerView)findViewById2;
        final String[] stringArray = this.getResources().getStringArray(R.array.main_menu_other_result);
        Checks.checkNotNullExpressionValue(stringArray, "this.resources.getString\u2026y.main_menu_other_result)");
        this.menuResults = stringArray;
        final RecyclerView recyclerView = this.recyclerView;
        // The field was just assigned, so this is a guard; if the helper returned, throw null
        // would still end the method with a NullPointerException.
        if (recyclerView == null) {
            Checks.throwUninitializedPropertyAccessException("recycler_view");
            throw null;
        }
        // Vertical and not reversed, so the first resource entry is drawn at the top.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        final String[] menuResults = this.menuResults;
        if (menuResults == null) {
            Checks.throwUninitializedPropertyAccessException("main_menu_other_result");
            throw null;
        }
        // The adapter takes this activity and the whole results array; the list shows whatever the
        // resource holds, including nothing if it is empty.
        final OtherMenuAdapter adapter = new OtherMenuAdapter(this, menuResults);
        final RecyclerView recyclerView3 = this.recyclerView;
        if (recyclerView3 == null) {
            Checks.throwUninitializedPropertyAccessException("recycler_view");
            throw null;
        }
        recyclerView3.setAdapter(adapter);
        if (!this.adInitialized) {
            final View findViewById3 = this.findViewById(R.id.adView);
            Checks.checkNotNullExpressionValue(findViewById3, "findViewById(R.id.adView)");
            this.adView = (AdView)findViewById3;
            // An AdRequest built from an empty Builder, with no targeting or options set.
            final AdRequest adRequest = new AdRequest(new AdRequest.Builder());
            final BaseAdView adView = this.adView;
            if (adView == null) {
                Checks.throwUninitializedPropertyAccessException("mAdView");
                throw null;
            }
            adView.loadAd(adRequest);
        }
        this.adInitialized = true;
    }
}
