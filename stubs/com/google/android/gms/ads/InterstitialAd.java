/*
 * Stand-in for the Google Mobile Ads SDK (not served by this build's registries): the members the app
 * calls, with no ad server behind them, so nothing loads, shows or rewards by itself.
 */
package com.google.android.gms.ads;

import android.content.Context;

/** An interstitial that never finishes loading, so isLoaded stays false and show has nothing to show. */
public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
    }

    public void loadAd(AdRequest adRequest) {
    }

    public boolean isLoaded() {
        return false;
    }

    public boolean isLoading() {
        return false;
    }

    public void show() {
    }
}
