/*
 * Stand-in for Google Mobile Ads (not served by the registry): only the members the app calls,
 * with no ad network behind them.
 */
package com.google.android.gms.ads;

/** Stand-in: an ad request; it carries nothing. */
public class AdRequest {
    public AdRequest(Builder builder) {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
