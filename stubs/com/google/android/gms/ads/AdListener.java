/*
 * Stand-in for the Google Mobile Ads SDK (not served by this build's registries): the members the app
 * calls, with no ad server behind them, so nothing loads, shows or rewards by itself.
 */
package com.google.android.gms.ads;

/** Callbacks of a banner, interstitial or native loader; none is called without an ad server. */
public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdLoaded() {
    }

    public void onAdClicked() {
    }

    public void onAdImpression() {
    }
}
