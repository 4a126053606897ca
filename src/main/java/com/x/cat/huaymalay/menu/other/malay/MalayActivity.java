/*
 * Shows a list screen filled from a fixed HTTP endpoint, loaded once in onCreate and again through
 * the swipe-to-refresh listener. loadData puts the screen into a loading state, with the list
 * dimmed and the spinner on, then queues the request. The response and error listeners get this
 * activity, so they can call hideLoading to undo that state and initAds to show the banner. Both
 * views are looked up in onCreate before loadData runs, because loadData uses them straight away.
 */
package com.x.cat.huaymalay.menu.other.malay;

import network.StringRequest;
import network.VolleySingleton;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdView;
import com.x.cat.huaymalay.R;

import base.BaseActivity;

import com.google.android.gms.ads.AdRequest;

import app.ui.BackClickListener;
import hanoy.ErrorListener;
import network.ResponseListener;
import refresh.RefreshListener;

public final class MalayActivity extends BaseActivity {

    public long lastRefreshTime;
    public long lastLoadTime;

    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefreshLayout;
    public AdView mAdView;
    public boolean adInitialized = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_malay);

        findViewById(R.id.img_button_back).setOnClickListener(new BackClickListener(this));

        recyclerView = findViewById(R.id.recycler_view);

        swipeRefreshLayout = findViewById(R.id.swipe_to_refresh);
        getSwipeRefreshLayout().setOnRefreshListener(new RefreshListener(this));

        loadData();
    }

    public void loadData() {

        // Dimming to 10% opacity keeps old rows visible but marks them as stale until hideLoading
        // sets alpha back to 1.
        recyclerView.setAlpha(0.1f);

        // After a swipe the layout is already refreshing, so this guard mainly turns the spinner
        // on for calls such as the one from onCreate.
        if (!getSwipeRefreshLayout().isRefreshing()) {
            getSwipeRefreshLayout().setRefreshing(true);
        }

        String url = "http://results.example:9999/g_malay_2";
        StringRequest stringRequest = new StringRequest(url,
                new ResponseListener(MalayActivity.this),
                new ErrorListener(MalayActivity.this));

        // The application context keeps the shared queue from holding a reference to this
        // activity.
        VolleySingleton.getInstance(this.getApplicationContext()).add(stringRequest);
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


    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return swipeRefreshLayout;
    }

}
