/*
 * Shows a vertical list built from two string-array resources, menu names and menu colours, which
 * are handed together to a MenuAdapter, along with a back button and a banner ad. onCreate finds
 * the views and reads both arrays into fields. It then reads each field back behind a null check
 * and sets the layout manager before the adapter. The ad is looked up and loaded at most once per
 * instance, guarded by adInitialized.
 */
package com.x.cat.huaymalay.menu.nawtang;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.checks.Checks;

import nawtang.MenuAdapter;
import app.ui.BackClickListener;

import com.google.android.gms.ads.AdView;
import com.x.cat.huaymalay.R;

import base.BaseActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.BaseAdView;

public final class MainActivityNawtang extends BaseActivity
{
    public static final int defaultIndex = 0;
    /**
     * False on each new instance; onCreate sets it to true at the end whether or not the ad block
     * ran, so any later pass skips the lookup and loadAd.
     */
    public boolean adInitialized;
    public AdView adView;
    public String[] menuNames;
    public String[] menuColors;
    public RecyclerView recyclerView;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_main_nawtang);
        final View findViewById = this.findViewById(R.id.image_view_button_back);
        Checks.checkNotNullExpressionValue(findViewById, "findViewById(R.id.image_view_button_back)");
        ((ImageView)findViewById).setOnClickListener(new BackClickListener(this));
        final View findViewById2 = this.findViewById(R.id.recycler_view);
        Checks.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.recycler_view)");
        this.recyclerView = (RecyclerView)findViewById2;
        // Both arrays are read before the adapter exists, because its constructor takes them
        // directly along with this activity as context.
        final String[] stringArray = this.getResources().getStringArray(R.array.main_menu_nawtang_name);
        Checks.checkNotNullExpressionValue(stringArray, "this.resources.getString\u2026y.main_menu_nawtang_name)");
        this.menuNames = stringArray;
        final String[] stringArray2 = this.getResources().getStringArray(R.array.main_menu_nawtang_color_list);
        Checks.checkNotNullExpressionValue(stringArray2, "this.resources.getString\u2026_menu_nawtang_color_list)");
        this.menuColors = stringArray2;
        final RecyclerView recyclerView = this.recyclerView;
        // The field was assigned a few lines up, so this branch is only a guard; if the helper
        // ever returned, throw null would still end the method with a NullPointerException.
        if (recyclerView == null) {
            Checks.throwUninitializedPropertyAccessException("recycler_view");
            throw null;
        }
        // Vertical with reverseLayout false, so the first array entry appears at the top of the
        // list.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        final String[] menuNames = this.menuNames;
        // Same guard pattern as above; the string passed to the helper names the property in the
        // error.
        if (menuNames == null) {
            Checks.throwUninitializedPropertyAccessException("main_menu_nawtang");
            throw null;
        }
        final String[] menuColors = this.menuColors;
        if (menuColors == null) {
            Checks.throwUninitializedPropertyAccessException("main_menu_nawtang_color_list");
            throw null;
        }
        final MenuAdapter adapter = new MenuAdapter(this, menuNames, menuColors);
        final RecyclerView recyclerView3 = this.recyclerView;
        if (recyclerView3 == null) {
            Checks.throwUninitializedPropertyAccessException("recycler_view");
            throw null;
        }
        recyclerView3.setAdapter(adapter);
        // On a fresh instance the flag is false, so the first onCreate looks up the AdView and
        // loads an ad into it.
        if (!this.adInitialized) {
            final View findViewById3 = this.findViewById(R.id.adView);
            Checks.checkNotNullExpressionValue(findViewById3, "findViewById(R.id.adView)");
            this.adView = (AdView)findViewById3;
            // An AdRequest built from a fresh Builder with no options set.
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
