/*
 * Stand-in for Google Mobile Ads (not served by the registry): only the members the app calls,
 * with no ad network behind them.
 */
package com.google.android.gms.ads;

/** Stand-in: events of a full-screen ad. */
public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
