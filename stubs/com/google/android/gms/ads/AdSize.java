/*
 * Stand-in for the Google Mobile Ads SDK (not served by this build's registries): the members the app
 * calls, with no ad server behind them, so nothing loads, shows or rewards by itself.
 */
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize SMART_BANNER = new AdSize();
}
