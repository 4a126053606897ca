/*
 * Shows a pull-to-refresh list whose data comes from one network string request, with a back
 * button and a banner ad. loadData dims the list to 0.1 alpha, turns the spinner on if it is off,
 * and queues the request with a ResponseListener and an ErrorListener, each holding this activity.
 * finishLoading is its counterpart: it stops the spinner and sets alpha back to 1.0. onCreate
 * attaches a RefreshListener and then runs the first loadData. loadAd loads the banner at most
 * once per instance.
 */
package com.x.cat.huaymalay.menu.other.hanoy_vip;

import network.StringRequest;
import network.VolleySingleton;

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

import app.ui.BackClickListener;
import hanoy.ErrorListener;
import network.ResponseListener;
import refresh.RefreshListener;

public final class HanoyVIPActivity extends BaseActivity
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
        this.setContentView(R.layout.activity_hanoy_vipactivity);
        final View findViewById = this.findViewById(R.id.img_button_back);
        Checks.checkNotNullExpressionValue(findViewById, "findViewById(R.id.img_button_back)");
        ((ImageView)findViewById).setOnClickListener(new BackClickListener(this));
        final View findViewById2 = this.findViewById(R.id.recycler_view);
        Checks.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.recycler_view)");
        this.recyclerView = (RecyclerView)findViewById2;
        final View findViewById3 = this.findViewById(R.id.swipe_to_refresh);
        Checks.checkNotNullExpressionValue(findViewById3, "findViewById(R.id.swipe_to_refresh)");
        this.swipeRefreshLayout = (SwipeRefreshLayout)findViewById3;
        // The listener is attached before the first fetch starts, so a pull during that fetch has
        // a handler.
        this.getSwipeRefreshLayout().setOnRefreshListener(new RefreshListener(this));
        this.loadData();
    }
    
    /**
     * Every call here needs a matching finishLoading, because the dimming below is undone nowhere
     * else in the class.
     */
    public final void loadData() {
        final View recyclerView = this.recyclerView;
        if (recyclerView == null) {
            Checks.throwUninitializedPropertyAccessException("recycler_view");
            throw null;
        }
        // 0.1 alpha keeps the old rows faintly visible while the request is in flight;
        // finishLoading returns them to 1.0.
        recyclerView.setAlpha(0.1f);
        // Guards against setting the spinner a second time when a pull has already started it.
        if (!this.getSwipeRefreshLayout().isRefreshing()) {
            this.getSwipeRefreshLayout().setRefreshing(true);
        }
        VolleySingleton.getInstance(this.getApplicationContext()).add(new StringRequest("http://data-host.example:9999/g_vn_vip", new ResponseListener(this), new ErrorListener(this)));
    }
    
    /**
     * Undoes loadData's steps in reverse order; with no load running, it only resets the alpha to
     * 1.0.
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
     * While adInitialized is false, the first call finds the AdView and loads an ad from an empty
     * Builder; after that, calls only set the flag to true.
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
