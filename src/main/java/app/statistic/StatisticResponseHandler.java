/*
 * Handles the statistic list response for MainActivityStatistic. When the array has at least one
 * element, it finds and stores the RecyclerView and gives it a vertical layout. It then binds a
 * StatisticAdapter built with the activity's linkDetail, loads a banner ad at most once and hides
 * the progress bar. A null or empty response does nothing, so the progress bar stays visible.
 * linkDetail and progressBar must be set, else Checks.throwUninitialized throws.
 */
package app.statistic;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.x.cat.huaymalay.R;
import com.x.cat.huaymalay.menu.nawtang_statistic.MainActivityStatistic;

import app.checks.Checks;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.BaseAdView;

import org.json.JSONArray;

import api.ApiCallbacks;

public final class StatisticResponseHandler implements ApiCallbacks.SuccessCallback {
    public final MainActivityStatistic activity;

    @Override
    public final void onResponse(Object obj) {
        MainActivityStatistic activity = this.activity;
        JSONArray jsonArray = (JSONArray) obj;
        Checks.checkParameterNotNull(activity, "this$0");
        // A null or empty array skips every step below, including hiding the progress bar.
        if (jsonArray != null && jsonArray.length() > 0) {
            View findViewById = activity.findViewById(R.id.recycler_view);
            Checks.checkExpressionNotNull(findViewById, "findViewById(R.id.recycler_view)");
            RecyclerView recyclerView = (RecyclerView) findViewById;
            // Stored on the activity and read back just below to attach the adapter.
            activity.recyclerView = recyclerView;
            recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
            String linkDetail = activity.linkDetail;
            if (linkDetail != null) {
                StatisticAdapter statisticAdapter = new StatisticAdapter(activity, jsonArray, linkDetail);
                RecyclerView adapterTarget = activity.recyclerView;
                if (adapterTarget != null) {
                    adapterTarget.setAdapter(statisticAdapter);
                    if (jsonArray.length() > 0) {
                        // adLoaded on the activity makes later responses skip the ad lookup and
                        // request.
                        if (!activity.adLoaded) {
                            View adViewFound = activity.findViewById(R.id.adView);
                            Checks.checkExpressionNotNull(adViewFound, "findViewById(R.id.adView)");
                            activity.adView = (AdView) adViewFound;
                            AdRequest.Builder builder = new AdRequest.Builder();
                            AdRequest adRequest = new AdRequest(builder);
                            BaseAdView adViewHandle = activity.adView;
                            if (adViewHandle == null) {
                                Checks.throwUninitialized("mAdView");
                                throw null;
                            }
                            adViewHandle.loadAd(adRequest);
                        }
                        // Set on every non-empty response once the ad request is made.
                        activity.adLoaded = true;
                    }
                    View view = activity.progressBar;
                    if (view != null) {
                        // Hiding the progress bar is the last step and only runs after the list is
                        // bound.
                        view.setVisibility(View.GONE);
                        return;
                    } else {
                        Checks.throwUninitialized("progressBar");
                        throw null;
                    }
                }
                Checks.throwUninitialized("recyclerView");
                throw null;
            }
            Checks.throwUninitialized("link_detail");
            throw null;
        }
    }

    public StatisticResponseHandler(MainActivityStatistic activity) {
        this.activity = activity;
    }
}
