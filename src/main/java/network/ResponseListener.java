/*
 * Success callback shared by several lottery result screens. Each public constructor picks out one
 * screen's list, its banner-loading method and its loading-end method. onResponse then puts the
 * feed's rows into a LottoHistoryAdapter and starts the banner only when at least one row came
 * back. It ends the loading state in every case.
 */
package network;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.x.cat.huaymalay.R;
import com.x.cat.huaymalay.menu.other.hanoy_sp.HanoySPActivity;
import com.x.cat.huaymalay.menu.other.hanoy_vip.HanoyVIPActivity;
import com.x.cat.huaymalay.menu.other.laos.LaosActivity;
import com.x.cat.huaymalay.menu.other.malay.MalayActivity;
import com.x.cat.huaymalay.menu.other.setinter.SetInterActivity;
import com.x.cat.huaymalay.menu.other.setth.THSetActivity;
import com.x.cat.huaymalay.menu.other.setth10.Main4LottoSetThai10KuActivity;
import com.x.cat.huaymalay.menu.other.thaigov.THGovMainActivity;

import org.json.JSONArray;

import api.ApiCallbacks;

import app.ui.LottoHistoryAdapter;

/**
 * Feed of a result screen: shows the rows (date, result_1, result_2) in the screen's list, loads
 * the banner when there is at least one row, and ends the loading state.
 */
public final class ResponseListener implements ApiCallbacks.SuccessCallback {
    /**
     * The screen's list, read once at construction, so the screen must have set recyclerView
     * before building this listener.
     */
    private final RecyclerView recyclerView;
    /**
     * The screen's own banner method. These screens name it loadAd, initAds or initAdView.
     */
    private final Runnable loadBanner;
    /**
     * The screen's own loading-end method, finishLoading or hideLoading depending on the screen.
     */
    private final Runnable endLoading;

    public ResponseListener(HanoySPActivity screen) {
        this(screen.recyclerView, screen::loadAd, screen::finishLoading);
    }

    public ResponseListener(HanoyVIPActivity screen) {
        this(screen.recyclerView, screen::loadAd, screen::finishLoading);
    }

    public ResponseListener(LaosActivity screen) {
        this(screen.recyclerView, screen::initAds, screen::hideLoading);
    }

    public ResponseListener(MalayActivity screen) {
        this(screen.recyclerView, screen::initAds, screen::hideLoading);
    }

    public ResponseListener(SetInterActivity screen) {
        this(screen.recyclerView, screen::initAds, screen::hideLoading);
    }

    public ResponseListener(THSetActivity screen) {
        this(screen.recyclerView, screen::initAds, screen::hideLoading);
    }

    public ResponseListener(THGovMainActivity screen) {
        this(screen.recyclerView, screen::initAdView, screen::hideLoading);
    }

    public ResponseListener(Main4LottoSetThai10KuActivity screen) {
        // This screen has no banner method: its mAdView is requested here, once.
        this(screen.recyclerView, () -> {
            // The adInitialized flag makes only the first non-empty response request the ad. The
            // flag is set after every call, so later responses skip the request.
            if (!screen.adInitialized) {
                screen.mAdView = screen.findViewById(R.id.adView);
                screen.mAdView.loadAd(new AdRequest.Builder().build());
            }
            screen.adInitialized = true;
        }, screen::hideLoading);
    }

    private ResponseListener(RecyclerView recyclerView, Runnable loadBanner, Runnable endLoading) {
        this.recyclerView = recyclerView;
        this.loadBanner = loadBanner;
        this.endLoading = endLoading;
    }

    @Override
    public void onResponse(Object response) {
        JSONArray rows = (JSONArray) response;
        // The context is taken from the list itself, so no separate activity reference is needed.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(new LottoHistoryAdapter(recyclerView.getContext(), rows));
        // For example, a feed of 0 rows skips the banner but still ends loading below.
        if (rows.length() > 0) {
            loadBanner.run();
        }
        // This runs last and unconditionally, so the loading state ends for empty and non-empty
        // feeds alike.
        endLoading.run();
    }
}
