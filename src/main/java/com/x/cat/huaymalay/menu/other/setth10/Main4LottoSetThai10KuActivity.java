/*
 * Shows a list of results fetched from a fixed HTTP endpoint, loaded when the screen is created
 * and again on swipe-to-refresh. loadData dims the list, starts the spinner and queues the request
 * with listeners that hold this activity. Those listeners can then call hideLoading to stop the
 * spinner and restore the list. The views are bound in onCreate before loadData runs.
 */
package com.x.cat.huaymalay.menu.other.setth10;

import network.StringRequest;
import network.VolleySingleton;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdView;
import com.x.cat.huaymalay.R;

import base.BaseActivity;

import app.ui.BackClickListener;
import hanoy.ErrorListener;
import network.ResponseListener;
import refresh.RefreshListener;

public final class Main4LottoSetThai10KuActivity extends BaseActivity {

    public long lastRefreshTime;
    public long lastLoadTime;

    public RecyclerView recyclerView, previewRecyclerView;
    public SwipeRefreshLayout swipeRefreshLayout;
    public AdView mAdView;
    public boolean adInitialized = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setth10ku);

        findViewById(R.id.img_button_back).setOnClickListener(new BackClickListener(this));

        recyclerView = findViewById(R.id.recycler_view);

        swipeRefreshLayout = findViewById(R.id.swipe_to_refresh);
        getSwipeRefreshLayout().setOnRefreshListener(new RefreshListener(this));

        loadData();
    }


    public void loadData() {

        // At 0.1 alpha, the old rows stay barely visible until hideLoading brings them back to 1.
        recyclerView.setAlpha(0.1f);

        // After a swipe the spinner is already running, so this starts it only for other calls,
        // such as the first load.
        if (!getSwipeRefreshLayout().isRefreshing()) {
            getSwipeRefreshLayout().setRefreshing(true);
        }

        String url = "http://results.example:9999/g_result_v2";
        StringRequest stringRequest = new StringRequest(url,
                new ResponseListener(Main4LottoSetThai10KuActivity.this),
                new ErrorListener(Main4LottoSetThai10KuActivity.this));


        // The application context is used so the shared queue does not retain this activity.
        VolleySingleton.getInstance(this.getApplicationContext()).add(stringRequest);
    }

    public void hideLoading() {
        if (getSwipeRefreshLayout().isRefreshing()) {
            getSwipeRefreshLayout().setRefreshing(false);
        }
        // This always restores full opacity, even when the spinner was not showing.
        recyclerView.setAlpha(1);
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return swipeRefreshLayout;
    }
}
