/*
 * Stand-in for Google Mobile Ads (not served by the registry): only the members the app calls,
 * with no ad network behind them.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Stand-in: a banner's view; loadAd records the request it was given. */
public class BaseAdView extends FrameLayout {
    private AdRequest loadedRequest;

    public BaseAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only records the request; the real loadAd fetches an ad.
     */
    public void loadAd(AdRequest request) {
        loadedRequest = request;
    }

    /** The request of the last loadAd, or null while none was made. */
    public AdRequest getLoadedRequest() {
        return loadedRequest;
    }
}
