/*
 * Shows a pull-to-refresh list whose data comes from one network string request, with a back
 * button and a banner ad. Each load runs as a pair of calls. loadData dims the list to 0.1 alpha,
 * turns the spinner on and queues the request with a ResponseListener and an ErrorListener, both
 * holding this activity. finishLoading turns the spinner off and restores alpha 1.0. onCreate
 * attaches a RefreshListener before making the first loadData call, and loadAd loads the ad at
 * most once per instance.
 */
package com.x.cat.huaymalay.menu.other.hanoy_sp;

import network.StringRequest;
import network.VolleySingleton;

import app.ui.BackClickListener;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.checks.Checks;

import com.google.android.gms.ads.AdView;
import com.x.cat.huaymalay.R;

import base.BaseActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.BaseAdView;

import hanoy.ErrorListener;
import network.ResponseListener;
import refresh.RefreshListener;

public final class HanoySPActivity extends BaseActivity
{
    public long lastUpdateA;
    public long lastUpdateB;
    public boolean adInitialized;
    public AdView adView;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefreshLayout;
    
    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_hanoy_spactivity);
        final View findViewById = this.findViewById(R.id.img_button_back);
        Checks.checkNotNullExpressionValue(findViewById, "findViewById(R.id.img_button_back)");
        ((ImageView)findViewById).setOnClickListener(new BackClickListener(this));
        final View findViewById2 = this.findViewById(R.id.recycler_view);
        Checks.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.recycler_view)");
        this.recyclerView = (RecyclerView)findViewById2;
        final View findViewById3 = this.findViewById(R.id.swipe_to_refresh);
        Checks.checkNotNullExpressionValue(findViewById3, "findViewById(R.id.swipe_to_refresh)");
        this.swipeRefreshLayout = (SwipeRefreshLayout)findViewById3;
        // Attaching the listener before the first loadData means a pull already has a handler
        // while that load is running.
        this.getSwipeRefreshLayout().setOnRefreshListener(new RefreshListener(this));
        this.loadData();
    }
    
    /**
     * Must be paired with a later finishLoading, because this is the only step shown that dims the
     * list, and nothing here undoes it.
     */
    public final void loadData() {
        final View recyclerView = this.recyclerView;
        if (recyclerView == null) {
            Checks.throwUninitializedPropertyAccessException("recycler_view");
            throw null;
        }
        // At 0.1 the list is almost invisible while loading; it stays that way until finishLoading
        // sets 1.0.
        recyclerView.setAlpha(0.1f);
        // The check turns the spinner on only if it is not already showing, so a call made
        // mid-refresh leaves it as it is.
        if (!this.getSwipeRefreshLayout().isRefreshing()) {
            this.getSwipeRefreshLayout().setRefreshing(true);
        }
        VolleySingleton.getInstance(this.getApplicationContext()).add(new StringRequest("http://data-host.example:9999/g_vn_special", new ResponseListener(this), new ErrorListener(this)));
    }
    
    /**
     * Reverses the first two steps of loadData in the opposite order; calling it with no load
     * running just resets the alpha to 1.0.
     */
    public final void finishLoading() {
        if (this.getSwipeRefreshLayout().isRefreshing()) {
            this.getSwipeRefreshLayout().setRefreshing(false);
        }
        final View recyclerView = this.recyclerView;
        if (recyclerView == null) {
            Checks.throwUninitializedPropertyAccessException("recycler_view");
            throw null;
        }
        recyclerView.setAlpha(1.0f);
    }
    
    /**
     * adInitialized starts false per instance, so only the first call finds the AdView and
     * requests an ad from an empty Builder; later calls only set the flag again.
     */
    public final void loadAd() {
        if (!this.adInitialized) {
            final View findViewById = this.findViewById(R.id.adView);
            Checks.checkNotNullExpressionValue(findViewById, "findViewById(R.id.adView)");
            this.adView = (AdView)findViewById;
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
    
    /**
     * Returns the view stored in onCreate; before that, the helper is called and throw null ends
     * the method with a NullPointerException if the helper returns.
     */
    public final SwipeRefreshLayout getSwipeRefreshLayout() {
        final SwipeRefreshLayout swipeRefreshLayout = this.swipeRefreshLayout;
        if (swipeRefreshLayout != null) {
            return swipeRefreshLayout;
        }
        Checks.throwUninitializedPropertyAccessException("swipe_to_refresh");
        throw null;
    }
}
