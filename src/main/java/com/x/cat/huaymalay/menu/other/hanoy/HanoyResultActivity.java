/*
 * Shows a pull-to-refresh list whose data comes from one network string request, with a back
 * button and a banner ad. onCreate wires the back button, finds the list and the
 * SwipeRefreshLayout, attaches a RefreshListener holding this activity, and then calls loadData
 * for the first fetch. loadData queues the request with a ResponseHandler and an ErrorListener,
 * each given this activity. finishLoading and loadAd are public and are not called within this
 * class.
 */
package com.x.cat.huaymalay.menu.other.hanoy;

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

import app.ui.ResponseHandler;

import refresh.RefreshListener;

public final class HanoyResultActivity extends BaseActivity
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
        this.setContentView(R.layout.activity_hanoy_result);
        final View findViewById = this.findViewById(R.id.img_button_back);
        Checks.checkNotNullExpressionValue(findViewById, "findViewById(R.id.img_button_back)");
        ((ImageView)findViewById).setOnClickListener(new BackClickListener(this));
        final View findViewById2 = this.findViewById(R.id.recycler_view);
        Checks.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.recycler_view)");
        this.recyclerView = (RecyclerView)findViewById2;
        final View findViewById3 = this.findViewById(R.id.swipe_to_refresh);
        Checks.checkNotNullExpressionValue(findViewById3, "findViewById(R.id.swipe_to_refresh)");
        this.swipeRefreshLayout = (SwipeRefreshLayout)findViewById3;
        // The listener is attached before the first loadData call, so a pull gesture has a handler
        // from the start.
        this.getSwipeRefreshLayout().setOnRefreshListener(new RefreshListener(this));
        this.loadData();
    }
    
    /**
     * Turns the spinner off only if it is showing, then sets the list to full opacity; when
     * nothing is refreshing, only the alpha reset has an effect.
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
     * Only the first call, while adInitialized is false, looks up the AdView and loads an ad;
     * later calls just set the flag to true again.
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
     * Only enqueues the request and leaves the list alpha and the spinner as they are; results go
     * to ResponseHandler(this, 1) and failures go to ErrorListener(this).
     */
    public final void loadData() {
        VolleySingleton.getInstance(this.getApplicationContext()).add(new StringRequest("http://data-host.example:9999/g_vn_2", new ResponseHandler(this, 1), new ErrorListener(this)));
    }
    
    /**
     * Returns the view stored in onCreate; if it is read before then, the helper is called, and
     * throw null ends the method with a NullPointerException should the helper return.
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
