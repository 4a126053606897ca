/*
 * Results list screen. onCreate builds a horizontal menu strip, a refresh button, swipe-to-refresh
 * and the announcement text, then calls displayResults, which binds the shared array to a vertical
 * list. fetchResults dims the list, shows the spinner and queues a feed request whose response and
 * error handlers both receive this activity. A banner ad is loaded at most once per instance, the
 * first time a non-empty array is bound.
 */
package com.x.cat.huaymalay;

import network.VolleySingleton;
import network.StringRequest;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.MobileAds;

import base.BaseActivity;

import app.ui.ActionClickListener;
import app.ui.AnnounceResponseHandler;
import app.ui.ErrorRefreshCallback;
import app.ui.LottoHistoryAdapter;
import app.ui.MainMenuAdapter;
import app.ui.RefreshListener;
import app.ui.RefreshMenuItemListener;
import app.ui.ViewClickListener;

import org.json.JSONArray;

/**
 * Shows results from the shared MainActivity.cachedResults and goes to the network only when
 * that cache is null.
 */
public final class MainActivity2 extends BaseActivity {
    public TextView announceTextView;
    public ImageView announceIconView;
    public SwipeRefreshLayout swipeRefreshLayout;
    public RecyclerView recyclerView;
    public long refreshRequestTime;
    public long lastRefreshTime;
    public boolean adLoaded;
    public AdView adView;
    public boolean announceShown;


    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main2);

        MobileAds.initialize(this, (initializationStatus) -> {
        });

        this.recyclerView = this.findViewById(R.id.recycler_view);

        RecyclerView menuRecyclerView = this.findViewById(R.id.recycler_view_menu);
        String[] menuItems = this.getResources().getStringArray(R.array.main_menu);

        menuRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        menuRecyclerView.setAdapter(new MainMenuAdapter(menuItems, this));

        ImageView imageView = (ImageView) findViewById(R.id.image_view_button_refresh);
        imageView.setOnClickListener(new ViewClickListener(this, 0));

        this.swipeRefreshLayout = (SwipeRefreshLayout) this.findViewById(R.id.swipe_to_refresh);
        this.getSwipeRefreshLayout().setOnRefreshListener(new RefreshListener(this));

        this.announceTextView = findViewById(R.id.text_view_announce);
        this.announceIconView = (ImageView) this.findViewById(R.id.image_announce_icon);
        this.getAnnounceText().setOnClickListener(new ActionClickListener(this, 0));

        // Called last because fetchResults uses swipeRefreshLayout and displayResults uses
        // recyclerView, and both are assigned above.
        this.displayResults();
    }

    public final void fetchResults() {
        // An alpha of 0.1 dims the list while loading; nothing in this class restores it.
        this.recyclerView.setAlpha(0.1f);

        // Turns the spinner on only when it is not already showing, as it is after a swipe
        // gesture.
        if (!this.getSwipeRefreshLayout().isRefreshing()) {
            this.getSwipeRefreshLayout().setRefreshing(true);
        }

        String str = "http://data.example:9999/g_malay_2";
        StringRequest stringRequest = new StringRequest(str, new AnnounceResponseHandler(this), new ErrorRefreshCallback(this));

        VolleySingleton.getInstance(getApplicationContext()).add(stringRequest);
    }

    public final void displayResults() {
        try {
            if (MainActivity.cachedResults != null) {
                RecyclerView recyclerView = this.recyclerView;
                // A new layout manager and adapter are made on every call, so each call rebinds
                // the list to whatever array cachedResults holds at that moment.
                recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

                JSONArray jsonArray = MainActivity.cachedResults;
                LottoHistoryAdapter adapter = new LottoHistoryAdapter(this, jsonArray);

                RecyclerView recyclerView2 = this.recyclerView;
                recyclerView2.setAdapter(adapter);

                JSONArray cachedResults = MainActivity.cachedResults;
                // An empty array still gets an adapter but no banner.
                if (cachedResults.length() > 0) {
                    this.loadBannerAd();
                }
            } else {
                this.fetchResults();
            }
        } catch (Exception e){
            e.printStackTrace();
        }

    }

    public final void loadBannerAd() {
        // adLoaded is set to true on both paths, so only the first call reaches loadAd. For
        // example, two refreshes that return results load one banner.
        if(!adLoaded){
            View view = this.findViewById(R.id.adView);
            this.adView = (AdView) view;

            AdRequest adRequest = new AdRequest(new AdRequest.Builder());
            BaseAdView adView = this.adView;
            adView.loadAd(adRequest);
        }

        this.adLoaded = true;
    }

    public final void showPopup(View view) {
        // Anchors the menu to the given view; item clicks go to RefreshMenuItemListener, which
        // receives this activity.
        PopupMenu popupMenu = new PopupMenu(this, view);
        popupMenu.setOnMenuItemClickListener(new RefreshMenuItemListener(this));
        popupMenu.inflate(R.menu.menu_1);
        popupMenu.show();
    }

    public final SwipeRefreshLayout getSwipeRefreshLayout() {
        return this.swipeRefreshLayout;
    }

    public final TextView getAnnounceText() {
        return this.announceTextView;
    }
}
