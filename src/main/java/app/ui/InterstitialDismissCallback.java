package app.ui;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.x.cat.huaymalay.MainActivity;

/**
 * Callback for the interstitial's full-screen lifecycle.
 */
public final class InterstitialDismissCallback
    extends FullScreenContentCallback {
  public final MainActivity activity;

  public InterstitialDismissCallback(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onAdDismissedFullScreenContent() {
    MainActivity mainActivity = activity;
    // The shown ad cannot be reused, so it is dropped before moving on.
    mainActivity.interstitialAd = null;
    MainActivity.continueToMain(mainActivity);
  }

  @Override
  public final void onAdFailedToShowFullScreenContent(AdError adError) {
    // A failed show also drops the ad so it is not shown again, and moves on as a dismissal does.
    activity.interstitialAd = null;
    MainActivity.continueToMain(activity);
  }

  @Override
  public final void onAdShowedFullScreenContent() {
  }
}
