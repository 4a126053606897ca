package app.ui;

import adrequest.LoadFailure;

import com.x.cat.huaymalay.MainActivity;

import interstitial.FullScreenAd;

/**
 * Receives the interstitial load result and stores it on the activity.
 */
public final class InterstitialAdCallback
    extends androidx.activity.result.d_2 {
  public final MainActivity activity;

  public InterstitialAdCallback(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void b(LoadFailure error) {
    MainActivity mainActivity = activity;
    // On failure no ad is kept, so the gate timer will go straight on without showing one.
    mainActivity.interstitialAd = null;
    // Loading has ended either way, so the flag is cleared on both paths.
    mainActivity.adLoading = false;
  }

  @Override
  public final void d(Object obj) {
    FullScreenAd ad = (FullScreenAd) obj;
    MainActivity mainActivity = activity;
    mainActivity.interstitialAd = ad;
    mainActivity.adLoading = false;
  }
}
