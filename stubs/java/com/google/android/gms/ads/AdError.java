/*
 * Stand-in for Google Mobile Ads (not served by the registry): only the members the app calls,
 * with no ad network behind them.
 */
package com.google.android.gms.ads;

/** Stand-in: why an ad failed. */
public class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
