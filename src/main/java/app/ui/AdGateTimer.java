/*
 * Waits five seconds, ticking every half second with no per-tick work, then decides how to leave
 * MainActivity. With no cached results, or an empty list, it calls continueToMain. With results
 * and a loaded interstitial, it stores the show time in preferences and shows the ad, whose
 * dismiss callback continues on later. With results but no ad, it opens MainActivity2 directly and
 * finishes.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.util.Log;

import com.x.cat.huaymalay.MainActivity;
import com.x.cat.huaymalay.MainActivity2;

import app.checks.Checks;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.Objects;

import org.json.JSONArray;

public final class AdGateTimer extends CountDownTimer {
  public final MainActivity activity;

  public AdGateTimer(MainActivity activity) {
    super(5000L, 500L);
    this.activity = activity;
  }

  @Override
  public void onFinish() {
    boolean hasAd;
    MainActivity activity = this.activity;
    Objects.requireNonNull(activity);
    JSONArray response = MainActivity.cachedResults;
    if (response != null) {
      Checks.checkNotNull(response);
      if (response.length() != 0) {
        hasAd = activity.interstitialAd != null;

        if (hasAd) {
          Log.d("kaka", "[Ads:ALLOW SHOW]");
          long now = System.currentTimeMillis();
          String prefsName = activity.preferencesName;

          SharedPreferences.Editor editor = activity.getSharedPreferences(
              prefsName, Context.MODE_PRIVATE).edit();
          editor.putLong("time", now);
          editor.apply();
          InterstitialAd ad = activity.interstitialAd;
          if (ad != null) {
            // The callback is attached before show(), so that a dismissal or a failed show clears
            // the ad and calls continueToMain.
            ad.setFullScreenContentCallback(new InterstitialDismissCallback(activity));
          }
          InterstitialAd ad0 = activity.interstitialAd;
          if (ad0 != null) {
            ad0.show(activity);
          }
        } else {
          // With no ad loaded, continueToMain is skipped: the code goes straight to MainActivity2
          // and finishes this activity.
          Intent intent = new Intent(activity, MainActivity2.class);
          intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          activity.startActivity(intent);
          activity.finish();
        }
      } else {
        MainActivity.continueToMain(activity);
      }
    } else {
      MainActivity.continueToMain(activity);
    }
  }

  @Override
  public void onTick(long millisUntilFinished) {
  }
}
