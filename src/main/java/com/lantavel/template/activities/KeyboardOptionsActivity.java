/*
 * Lets the user switch keyboard sound and vibration on or off, and shows banner and native ads
 * around those switches. onCreate reads both flags from default shared preferences and sets the
 * toggles from them. Each later toggle change writes its flag back under the same key. The
 * activity registers as listener on the ad manager's shared instance, and ad callbacks switch
 * between showing the banner and a native ad. A back press may show an interstitial, whose close
 * callback then finishes the screen.
 */
package com.lantavel.template.activities;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.lantavel.template.Manager.WebelinxAdManager;
import com.lantavel.template.R;
import com.lantavel.template.SharedPreferencesCompat;

public class KeyboardOptionsActivity extends AppCompatActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, WebelinxAdManager.AdManagerListener {

    RelativeLayout BannerHolder, nativeAdHolder;
    ToggleButton soundToggle, vibrationToggle;
    /**
     * Boxed copies of the stored flags, read once in onCreate and used only to set the toggles'
     * starting state.
     */
    Boolean vibrationOn,soundOn;

    ImageView headerBackBtn;
    Typeface tf;
    SharedPreferences sp;
    SharedPreferences.Editor editor;

    View header;
    /**
     * Set when a native ad is clicked, so the next onResume skips one native ad request because
     * onNativeClicked already made one.
     */
    private boolean nativeClicked = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_keyboard_options);
        new WebelinxAdManager(this, false);
        // Registering here lets banner and native callbacks reach this activity; onResume
        // registers again whenever it requests a native ad.
        if (WebelinxAdManager.getInstance() != null) {
            WebelinxAdManager.getInstance().setAdManagerListener(this);
        }
        sp = PreferenceManager.getDefaultSharedPreferences(this);
        editor = sp.edit();

        // Both flags default to true, so on first launch sound and vibration start on.
        vibrationOn = sp.getBoolean("vibrate_on", true);
        soundOn = sp.getBoolean("sound_on", true);
        SharedPreferencesCompat.apply(editor);

        initializeViews();
        initBannerAM();

    }

    private void initializeViews() {
        tf = Typeface.createFromAsset(getAssets(), "arial.ttf");
        BannerHolder = findViewById(R.id.banner);
        header=findViewById(R.id.header);
        headerBackBtn=header.findViewById(R.id.back_button);
         nativeAdHolder = findViewById(R.id.native_ad_holder);
        vibrationToggle = findViewById(R.id.vibration_onoff);
        vibrationToggle.setTypeface(tf);
        soundToggle = findViewById(R.id.sound_onoff);
        soundToggle.setTypeface(tf);
        // Checked state is set before the listeners are attached, so this setup does not run
        // onCheckedChanged and write the values back.
        vibrationToggle.setChecked(vibrationOn);
        soundToggle.setChecked(soundOn);
        vibrationToggle.setOnCheckedChangeListener(this);
        soundToggle.setOnCheckedChangeListener(this);
        headerBackBtn.setOnClickListener(this);
    }

    private void initBannerAM() {
        if (BannerHolder != null) {
            if (WebelinxAdManager.getInstance() != null) {
                // The banner view becomes the holder's first child; onDestroy and onBannerClicked
                // cast child 0 to AdView and rely on this.
                BannerHolder.addView(WebelinxAdManager.getInstance().getBanner(this));
            } else {
                BannerHolder = findViewById(R.id.BannerLayout);
                BannerHolder.removeAllViews();
                if (WebelinxAdManager.getInstance() != null) {
                    BannerHolder.addView(WebelinxAdManager.getInstance().getBanner(this));
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the banner's ad resources; only the first child is destroyed.
        if (BannerHolder != null && BannerHolder.getChildCount() > 0) {
            ((AdView) BannerHolder.getChildAt(0)).destroy();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (compoundButton.getId()) {
            case R.id.vibration_onoff:
                // The key matches the one read in onCreate; the toggle's own state is stored,
                // which equals isChecked here.
                editor.putBoolean("vibrate_on", vibrationToggle.isChecked());
                SharedPreferencesCompat.apply(editor);
                break;
            case R.id.sound_onoff:
                editor.putBoolean("sound_on", soundToggle.isChecked());
                SharedPreferencesCompat.apply(editor);
                break;
        }
    }


    @Override
    public void onClick(View view) {
        switch(view.getId()){
            case R.id.back_button:
                // With no manager instance, or when showAd returns false because no interstitial
                // was shown, the screen closes here. Otherwise onInterstitialClose calls finish later.
                if (WebelinxAdManager.getInstance() == null
                        || !WebelinxAdManager.getInstance().showAd(getString(R.string.CustomizeKbBack))) {
                    finish();
                }
                break;
        }


    }
    @Override
    protected void onPause() {
        super.onPause();
        // The static inApp flag stays false while this screen is in the background and is set true
        // again in onResume.
        WebelinxAdManager.inApp = false;

    }
    @Override
    public void onResume() {
        super.onResume();
        WebelinxAdManager.inApp = true;
        // A native ad is requested on every resume except the first one after a native click,
        // which only clears the flag.
        if (WebelinxAdManager.getInstance() != null && !nativeClicked) {
            WebelinxAdManager.getInstance().setAdManagerListener(this);
            WebelinxAdManager.getInstance().getNativeAd();
        } else if (nativeClicked) {
            nativeClicked = false;
        }

        // Fallback when no holder was found under the banner id: looks up BannerLayout, clears it
        // and adds a fresh banner.
        if (BannerHolder == null) {
            BannerHolder = findViewById(R.id.BannerLayout);
            BannerHolder.removeAllViews();
            if (WebelinxAdManager.getInstance() != null) {
                BannerHolder.addView(WebelinxAdManager.getInstance().getBanner(this));
            }
        }
    }

    @Override
    public void onInterstitialLoaded(String type) {

    }


    @Override
    public void onInterstitialClose(String type) {
        // Runs when the interstitial shown from the back button closes, completing the back
        // navigation that onClick deferred.
        finish();
    }



    @Override
    public void onRewardedVideoEnds(String type, boolean isRewarded) {

    }

    @Override
    public void onInterstitialShow(String type) {

    }

    @Override
    public void onNativeClicked() {
        if (WebelinxAdManager.getInstance() != null) {
            nativeClicked = true;
            // Requests a replacement native ad at once; the flag stops onResume from requesting
            // another one on return.
            WebelinxAdManager.getInstance().getNativeAd();
        }
    }

    /**
     * Once true, onBannerLoaded no longer shows the banner, so the native ad stays the only
     * visible ad.
     */
    boolean nativeLoaded = false;
    @Override
    public void onNativeLoaded(UnifiedNativeAd nativeAd) {
        if (nativeAd != null && nativeAdHolder != null) {
            nativeLoaded = true;
            // The banner is hidden while a native ad is shown.
            BannerHolder.setVisibility(View.GONE);
            UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater().inflate(R.layout.advanced_native_ad, null);
            adView.setHeadlineView(adView.findViewById(R.id.contentad_headline));
            adView.setMediaView((MediaView) adView.findViewById(R.id.contentad_image));
            adView.setBodyView(adView.findViewById(R.id.contentad_body));
            adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action));
            ((TextView) adView.getHeadlineView()).setText(reformatText(nativeAd.getHeadline(), 30));
            ((TextView) adView.getBodyView()).setText(reformatText(nativeAd.getBody(), 90));
            ((TextView) adView.getCallToActionView()).setText(reformatText(nativeAd.getCallToAction(), 15));
            // Registers the ad with the view after its texts were filled in, with headline, body
            // and call to action cut to 30, 90 and 15 characters.
            adView.setNativeAd(nativeAd);
            nativeAdHolder.removeAllViews();
            nativeAdHolder.setVisibility(View.VISIBLE);
            nativeAdHolder.addView(adView);
        } else if (nativeAdHolder != null) {
            // With no ad, the native holder is hidden and whatever it held stays out of sight.
            nativeAdHolder.setVisibility(View.GONE);
        }
    }
    /**
     * Cuts text longer than maxlength and adds an ellipsis. A 40-character headline with maxlength
     * 30 becomes its first 30 characters plus "...", 33 in all. Text of 30 or fewer characters
     * comes back unchanged, and null gives an empty string.
     */
    public CharSequence reformatText(CharSequence charSequence, int maxlength) {
        if (charSequence != null) {
            if (charSequence.length() > maxlength) {
                return charSequence.subSequence(0, maxlength) + "...";
            } else {
                return charSequence;
            }
        }
        return "";
    }

    @Override
    public void onBannerClicked() {
        // A clicked banner is destroyed and replaced by a fresh one from the ad manager; with no
        // children nothing changes.
        if (BannerHolder.getChildCount() > 0) {
            ((AdView) BannerHolder.getChildAt(0)).destroy();
            BannerHolder.removeAllViews();

            if (WebelinxAdManager.getInstance() != null) {
                BannerHolder.addView(WebelinxAdManager.getInstance().getBanner(this));
            }

        }
    }

    @Override
    public void onBannerLoaded() {
        // A loaded banner is shown only if no native ad has been loaded yet.
        if (BannerHolder != null && !nativeLoaded) {
            BannerHolder.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBannerFailedToLoad() {
        if (BannerHolder != null) {
            BannerHolder.setVisibility(View.GONE);
        }
    }
}
