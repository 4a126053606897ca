/*
 * Stand-in for Google Mobile Ads (not served by the registry): only the members the app calls,
 * with no ad network behind them.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;

/** Stand-in: a banner placed in a layout. */
public class AdView extends BaseAdView {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
