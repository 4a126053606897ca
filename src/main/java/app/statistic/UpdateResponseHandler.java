/*
 * Acts as both success and error callback over one activity reference. On success it treats the
 * activity as MainActivityUpdateNawtang and keeps records whose predictor_id matches its pid. With
 * no matches it shows a no-update message; with matches it loads a banner ad once. It then binds
 * the filtered list in a two-column grid with DetailAdapter and hides the progress bar. On error
 * it treats the activity as THSetActivity, prints the exception and calls hideLoading.
 */
package app.statistic;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.x.cat.huaymalay.R;
import com.x.cat.huaymalay.menu.nawtang_statistic.MainActivityUpdateNawtang;
import com.x.cat.huaymalay.menu.other.setth.THSetActivity;

import app.checks.Checks;

import base.BaseActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.BaseAdView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import api.ApiCallbacks;
import api.ApiException;

public final class UpdateResponseHandler implements ApiCallbacks.SuccessCallback, ApiCallbacks.ErrorCallback {
    /**
     * Each callback casts this to its own activity type, so a mismatched type throws
     * ClassCastException.
     */
    public final BaseActivity activity;

    @Override
    public final void onResponse(Object obj) {
        try {
            MainActivityUpdateNawtang mainActivityUpdateNawtang = (MainActivityUpdateNawtang) this.activity;
            JSONArray jsonArray = (JSONArray) obj;
            Checks.checkParameterNotNull(mainActivityUpdateNawtang, "this$0");
            ArrayList<JSONObject> arrayList = new ArrayList<>();
            // With pid "4" and records for 4, 9 and 4, two records are kept. The pid check runs
            // only inside the loop.
            for (int index = 0; index < jsonArray.length(); index++) {
                String string = jsonArray.getJSONObject(index).getString("predictor_id");
                String pid = mainActivityUpdateNawtang.pid;
                if (pid != null) {
                    if (Checks.areEqual(string, pid)) {
                        arrayList.add(jsonArray.getJSONObject(index));
                    }
                } else {
                    Checks.throwUninitialized("pid");
                    throw null;
                }
            }
            // The message is only ever made visible here; this handler never hides it.
            if (arrayList.size() == 0) {
                View noUpdateMsgView = mainActivityUpdateNawtang.noUpdateMsgView;
                if (noUpdateMsgView != null) {
                    noUpdateMsgView.setVisibility(View.VISIBLE);
                } else {
                    Checks.throwUninitialized("text_view_no_update_msg");
                    throw null;
                }
            } else {
                // Unlike the detail handler, the ad depends on the filtered list being non-empty.
                if (!mainActivityUpdateNawtang.adLoaded) {
                    View findViewById = mainActivityUpdateNawtang.findViewById(R.id.adView);
                    Checks.checkExpressionNotNull(findViewById, "findViewById(R.id.adView)");
                    mainActivityUpdateNawtang.adView = (AdView) findViewById;
                    AdRequest.Builder builder = new AdRequest.Builder();
                    AdRequest adRequest = new AdRequest(builder);
                    BaseAdView adViewHandle = mainActivityUpdateNawtang.adView;
                    if (adViewHandle == null) {
                        Checks.throwUninitialized("mAdView");
                        throw null;
                    }
                    adViewHandle.loadAd(adRequest);
                }
                mainActivityUpdateNawtang.adLoaded = true;
            }
            RecyclerView recyclerView = mainActivityUpdateNawtang.recyclerViewDetail;
            if (recyclerView != null) {
                // Two columns, so five records fill three rows, the last holding one.
                recyclerView.setLayoutManager(new GridLayoutManager(mainActivityUpdateNawtang, 2));
                String pid = mainActivityUpdateNawtang.pid;
                if (pid != null) {
                    // The adapter gets the filtered list.
                    DetailAdapter updateAdapter = new DetailAdapter(mainActivityUpdateNawtang, arrayList);
                    RecyclerView adapterTarget = mainActivityUpdateNawtang.recyclerViewDetail;
                    if (adapterTarget != null) {
                        adapterTarget.setAdapter(updateAdapter);
                        // Hidden for both empty and non-empty results once the adapter is set.
                        View view = mainActivityUpdateNawtang.progressBar;
                        if (view != null) {
                            // Reached only after the adapter is attached.
                            view.setVisibility(View.GONE);
                            return;
                        } else {
                            Checks.throwUninitialized("progressBar");
                            throw null;
                        }
                    }
                    Checks.throwUninitialized("recycler_view_detail_update");
                    throw null;
                }
                Checks.throwUninitialized("pid");
                throw null;
            }
            Checks.throwUninitialized("recycler_view_detail_update");
            throw null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onError(ApiException apiException) {
        // The error path uses a different activity type than onResponse.
        THSetActivity thSetActivity = (THSetActivity) this.activity;
        Checks.checkParameterNotNull(thSetActivity, "this$0");
        apiException.printStackTrace();
        // Called after the stack trace is printed, so the loading state ends even though no data
        // arrived.
        thSetActivity.hideLoading();
    }

    public UpdateResponseHandler(BaseActivity activity) {
        super();
        this.activity = activity;
    }

    // Rethrows checked JSON exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Callers see the original exception type.
        throw (T) thrown;
    }
}
