/*
 * Shows a list screen that fetches its content from a fixed HTTP endpoint as soon as it is
 * created, and again through the swipe-to-refresh listener. onCreate binds the views, wires back
 * navigation and the refresh gesture, then calls fetchData. fetchData queues a request on the
 * shared request queue. Its listeners hold this activity, so they can call hideLoading to end the
 * loading state and initAds to request the banner.
 */
package com.x.cat.huaymalay.menu.other.laos;

import network.StringRequest;
import network.VolleySingleton;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ui.ImageListResponseHandler;
import ui.RefreshResponseListener;

import com.google.android.gms.ads.AdView;
import com.x.cat.huaymalay.R;

import base.BaseActivity;

import com.google.android.gms.ads.AdRequest;

import app.ui.BackClickListener;
import network.ResponseListener;

public final class LaosActivity extends BaseActivity {

    public long lastRefreshTime;
    public long lastLoadTime;

    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefreshLayout;
    public AdView mAdView;
    public boolean adInitialized = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_laos);

        findViewById(R.id.img_button_back).setOnClickListener(new BackClickListener(this));

        // recyclerView must be assigned here, before any callback reaches hideLoading, which sets
        // its alpha.
        recyclerView = findViewById(R.id.recycler_view);

        swipeRefreshLayout = findViewById(R.id.swipe_to_refresh);
        getSwipeRefreshLayout().setOnRefreshListener(new RefreshResponseListener(this));

        // fetchData neither dims the list nor starts the spinner. On this first load, hideLoading
        // only resets an alpha that is already 1.
        fetchData();
    }


    public void hideLoading() {
        if (getSwipeRefreshLayout().isRefreshing()) {
            getSwipeRefreshLayout().setRefreshing(false);
        }
        recyclerView.setAlpha(1);
    }

    public void initAds() {
        // The banner is requested only on the first call
        if (!adInitialized) {
            mAdView = findViewById(R.id.adView);
            AdRequest.Builder builder = new AdRequest.Builder();
            AdRequest adRequest = new AdRequest(builder);
            mAdView.loadAd(adRequest);
        }
        adInitialized = true;
    }

    public void fetchData() {

        String url = "http://results.example:9994/xg_2";
        StringRequest stringRequest = new StringRequest(url,
                new ResponseListener(LaosActivity.this),
                new ImageListResponseHandler(LaosActivity.this));

        // The application context, not the activity, is passed so the long-lived queue does not
        // keep this screen alive after it closes.
        VolleySingleton.getInstance(this.getApplicationContext()).add(stringRequest);
    }


    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return swipeRefreshLayout;
    }

}
