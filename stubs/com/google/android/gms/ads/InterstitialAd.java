// Stand-in for Google Mobile Ads' InterstitialAd (no network): show() only logs that it showed.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
    public InterstitialAd(final Context pContext) {
    }

    public void show() {
        Log.i("Ads", "Interstitial ad shown");
    }
}
