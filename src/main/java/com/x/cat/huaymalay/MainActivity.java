/*
 * Uses a timestamp stored in the CONFIG preferences to decide whether to load an interstitial. It
 * passes this activity to the ad callback and to the AdGateTimer, so they can act on it later. The
 * feed response goes to a shared listener that does not receive the activity. MainActivity2 reads
 * the static cachedResults field, which nothing in this class assigns.
 */
package com.x.cat.huaymalay;

import network.VolleySingleton;
import network.StringRequest;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.WindowManager;

import base.BaseActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ui.AdGateTimer;
import app.ui.InterstitialAdCallback;
import app.ui.PrintErrorCallback;

import org.json.JSONArray;

import callback.DataResponseListener;

/**
 * Entry screen: may load an interstitial, starts the gate timer and requests the data feed.
 * continueToMain moves on to the list screen.
 */
public final class MainActivity extends BaseActivity {
    public InterstitialAd interstitialAd;
    public boolean adLoading;
    /**
     * Static so MainActivity2 can read it after this activity has finished. MainActivity2 treats
     * null as the signal to fetch the feed itself.
     */
    public static JSONArray cachedResults;
    public AdGateTimer countDownTimer;
    public final String preferencesName;

    public MainActivity() {
        preferencesName = "CONFIG";
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_main);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        MobileAds.initialize(this, (status) -> {
        });

        SharedPreferences config = getSharedPreferences(preferencesName, Context.MODE_PRIVATE);

        long currentTime = System.currentTimeMillis();
        long lastAdTime = config.getLong("time", 0);
        // 3 × 60 × 1000 = 180,000 ms. With no stored "time", the default 0 makes the difference
        // equal to the whole current epoch time, so a first launch passes. A time stored 100,000
        // ms ago gives 100,000 < 180,000, and the ad is skipped.
        long interval = 3 * 60 * 1000;
        // Load an interstitial only when at least three minutes have passed since the stored time
        if ((currentTime - lastAdTime) >= interval && !adLoading && interstitialAd == null) {
            adLoading = true;


            AdRequest adRequest = new AdRequest(new AdRequest.Builder());

            InterstitialAd.load(this, this.getString(R.string.altdevximg_malay_fullscreen_1), adRequest, new InterstitialAdCallback(this));
        }

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new AdGateTimer(this);
        countDownTimer.start();

        String str = "http://data.example:9999/g_malay_2";
        // Responses and errors go to shared singleton handlers, so neither one gets a reference to
        // this activity.
        StringRequest stringRequest = new StringRequest(str, DataResponseListener.INSTANCE, PrintErrorCallback.INSTANCE);

        VolleySingleton.getInstance(getApplicationContext()).add(stringRequest);

    }

    @Override
    public final void onDestroy() {
        // A closed or recreated entry screen must not open the main screen; a recreated one gates anew.
        countDownTimer.cancel();
        super.onDestroy();
    }

    public static void continueToMain(MainActivity mainActivity) {
        Intent intent = new Intent(mainActivity, MainActivity2.class);
        // The entry screen is finished after the start, so Back does not return to it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mainActivity.startActivity(intent);
        mainActivity.finish();
    }
}
