/*
 * Shows the privacy policy screen, whose body and link text views get LinkMovementMethod so links
 * in them respond to taps. It registers as the ad manager's listener, sets the static inApp flag
 * true on resume and false on pause, and finishes when an interstitial closes; its other callbacks
 * do nothing.
 */
package com.lantavel.template.activities;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.lantavel.template.Manager.WebelinxAdManager;
import com.lantavel.template.R;

public class PrivacyPolicyActivity extends AppCompatActivity implements WebelinxAdManager.AdManagerListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);

        // Every later use of getInstance() here checks it for null.
        new WebelinxAdManager(this, false);

        if (WebelinxAdManager.getInstance() != null)
            WebelinxAdManager.getInstance().setAdManagerListener(this);

        TextView bodyTextView = findViewById(R.id.txtPrivacyPolicyBody);
        // LinkMovementMethod lets link spans in the text open on tap.
        bodyTextView.setMovementMethod(LinkMovementMethod.getInstance());
        TextView linkTextView = findViewById(R.id.txtPrivacyPolicyLink);
        linkTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The static inApp flag is true only while this screen is in the foreground.
        WebelinxAdManager.inApp = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        WebelinxAdManager.inApp = true;
    }

    @Override
    public void onInterstitialClose(String key) {
        // Closing any interstitial ends this screen.
        finish();
    }

    @Override
    public void onBannerFailedToLoad() {

    }

    @Override
    public void onBannerLoaded() {

    }

    @Override
    public void onBannerClicked() {

    }

    @Override
    public void onInterstitialLoaded(String key) {

    }

    @Override
    public void onInterstitialShow(String key) {

    }

    @Override
    public void onNativeLoaded(UnifiedNativeAd admobNativeContentAd) {

    }

    @Override
    public void onRewardedVideoEnds(String key, boolean rewarded) {

    }

    @Override
    public void onNativeClicked() {

    }
}
