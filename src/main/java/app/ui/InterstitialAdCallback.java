/*
 * Records the result of an interstitial load on MainActivity: the loaded ad, or null on failure.
 * In both cases it clears adLoading. AdGateTimer later reads interstitialAd to decide whether to
 * show an ad.
 */
package app.ui;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import com.x.cat.huaymalay.MainActivity;

public final class InterstitialAdCallback
    extends InterstitialAdLoadCallback {
  public final MainActivity activity;

  public InterstitialAdCallback(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onAdFailedToLoad(LoadAdError error) {
    MainActivity mainActivity = activity;
    mainActivity.interstitialAd = null;
    mainActivity.adLoading = false;
  }

  @Override
  public final void onAdLoaded(InterstitialAd ad) {
    MainActivity mainActivity = activity;
    mainActivity.interstitialAd = ad;
    mainActivity.adLoading = false;
  }
}
