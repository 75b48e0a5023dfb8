/*
 * Stand-in for the Google Mobile Ads SDK (not served by this build's registries): the members the app
 * calls, with no ad server behind them, so nothing loads, shows or rewards by itself.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** An empty banner view: it takes its size, unit and listener, and a load request that no server answers. */
public class AdView extends View {
    public AdView(Context context) {
        super(context);
    }

    /**
     * No ad is ever shown, so the banner takes the width it is given and no height.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), 0);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
    }

    /**
     * Unlike the SDK, this requests nothing, so the listener never hears back.
     */
    public void loadAd(AdRequest adRequest) {
    }

    public void destroy() {
    }
}
