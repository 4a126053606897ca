/*
 * Screen that loads one feed into a list. onCreate wires the back button and pull-to-refresh, then
 * calls loadData. loadData dims the list, shows the refresh spinner and queues a string request
 * whose response and error listeners both receive this activity. hideLoading undoes both loading
 * cues, and initAdView loads the banner ad at most once per instance.
 */
package com.x.cat.huaymalay.menu.other.thaigov;

import network.ResponseListener;
import network.StringRequest;
import network.VolleySingleton;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.x.cat.huaymalay.R;

import app.statistic.DismissOrFinishListener;

import base.BaseActivity;

import app.ui.RefreshListener;

public final class THGovMainActivity extends BaseActivity {

    public long lastRequestTime = 0L;
    public long lastUpdateTime = 0L;
    public boolean adsInitialized;

    public RecyclerView recyclerView;
    public AdView adView;
    public SwipeRefreshLayout swipeRefreshLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_thgov_main);

        findViewById(R.id.img_button_back)
            .setOnClickListener(new DismissOrFinishListener(this, 1));

        // Both views must be found before loadData runs, since it uses them directly.
        recyclerView = findViewById(R.id.recycler_view);

        swipeRefreshLayout = findViewById(R.id.swipe_to_refresh);
        getSwipeRefreshLayout().setOnRefreshListener(new refresh.RefreshListener(this));
        loadData();
    }

    public void loadData() {
        // The 0.1 alpha marks the list as stale until hideLoading sets it back to 1.
        recyclerView.setAlpha(0.1f);
        // A swipe gesture already shows the spinner, so it is only switched on when loading starts
        // from code.
        if (!getSwipeRefreshLayout().isRefreshing())
            getSwipeRefreshLayout().setRefreshing(true);
        // The app's shared request queue; the response and error listeners both receive this
        // activity.
        VolleySingleton.getInstance(getApplicationContext()).add(new StringRequest("http://lotto-feed.example:4444/g_th_1", new ResponseListener(this), new RefreshListener(this)));
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return swipeRefreshLayout;
    }

    /**
     * Counterpart of loadData; calling it when nothing is loading changes only the alpha.
     */
    public void hideLoading() {
        if (getSwipeRefreshLayout().isRefreshing())
            getSwipeRefreshLayout().setRefreshing(false);
        recyclerView.setAlpha(1f);
    }

    /**
     * The flag keeps repeated calls from looking up the view and requesting another ad.
     */
    public void initAdView() {
        if (!adsInitialized) {
            adView = findViewById(R.id.adView);
            adView.loadAd(new AdRequest.Builder().build());
        }
        adsInitialized = true;
    }
}
