/*
 * Stand-in for Google Mobile Ads (not served by the registry): only the members the app calls,
 * with no ad network behind them.
 */
package com.google.android.gms.ads.initialization;

/** Stand-in: the result of MobileAds.initialize. */
public class InitializationStatus {
}
