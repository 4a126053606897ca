/*
 * Handles a successful detail response for MainActivityStatisticDetail. It keeps only records
 * whose predictor_id equals the activity's pid and shows them in a vertical list with
 * DetailAdapter. It then loads a banner ad at most once per activity and hides the progress bar.
 * The activity's pid and progressBar must already be set; a null one throws through
 * Checks.throwUninitialized. The adLoaded flag stored on the activity is what stops later
 * responses from requesting a second ad.
 */
package app.statistic;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.x.cat.huaymalay.R;
import com.x.cat.huaymalay.menu.nawtang_statistic.MainActivityStatisticDetail;

import app.checks.Checks;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.BaseAdView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import api.ApiCallbacks;

public final class StatisticDetailResponseHandler implements ApiCallbacks.SuccessCallback {
    /**
     * Both read and written: pid and progressBar are read, adView and adLoaded are set.
     */
    public final MainActivityStatisticDetail activity;

    @Override
    public final void onResponse(Object obj) {
        try {
            MainActivityStatisticDetail activity = this.activity;
            JSONArray jsonArray = (JSONArray) obj;
            Checks.checkParameterNotNull(activity, "this$0");
            ArrayList<JSONObject> arrayList = new ArrayList<>();
            // With pid "7" and records for 7, 3 and 7, the list gets two entries. pid is only
            // checked inside the loop, so an empty array never touches it.
            for (int index = 0; index < jsonArray.length(); index++) {
                String string = jsonArray.getJSONObject(index).getString("predictor_id");
                String pid = activity.pid;
                if (pid != null) {
                    if (Checks.areEqual(string, pid)) {
                        arrayList.add(jsonArray.getJSONObject(index));
                    }
                } else {
                    // Reached only when the array has at least one record.
                    Checks.throwUninitialized("pid");
                    throw null;
                }
            }
            View findViewById = activity.findViewById(R.id.recycler_view_detail);
            Checks.checkExpressionNotNull(findViewById, "findViewById(R.id.recycler_view_detail)");
            RecyclerView recyclerView = (RecyclerView) findViewById;
            recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
            // Every response installs a new adapter, replacing any earlier one.
            recyclerView.setAdapter(new DetailAdapter(activity, arrayList));
            // This tests the whole response, not the filtered list, so an ad can load even when no
            // record matched pid.
            if (jsonArray.length() > 0) {
                // The ad view is looked up and requested only on the first non-empty response.
                if (!activity.adLoaded) {
                    View adViewFound = activity.findViewById(R.id.adView);
                    Checks.checkExpressionNotNull(adViewFound, "findViewById(R.id.adView)");
                    activity.adView = (AdView) adViewFound;
                    AdRequest.Builder builder = new AdRequest.Builder();
                    AdRequest adRequest = new AdRequest(builder);
                    BaseAdView adViewHandle = activity.adView;
                    if (adViewHandle != null) {
                        adViewHandle.loadAd(adRequest);
                    } else {
                        Checks.throwUninitialized("mAdView");
                        throw null;
                    }
                }
                // Set on every non-empty response, so later ones skip the ad request.
                activity.adLoaded = true;
            }
            View view = activity.progressBar;
            if (view != null) {
                // The progress bar is hidden even when the filtered list is empty.
                view.setVisibility(View.GONE);
            } else {
                Checks.throwUninitialized("progressBar");
                throw null;
            }
        } catch (Throwable thrown) {
            // JSON and cast failures escape unchecked.
            throw sneakyThrow(thrown);
        }
    }

    public StatisticDetailResponseHandler(MainActivityStatisticDetail activity) {
        this.activity = activity;
    }

    // Rethrows checked JSON exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
