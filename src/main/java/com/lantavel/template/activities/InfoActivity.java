/*
 * Info screen whose buttons open an instructions dialog, share the app link, open the rating and
 * channel links, start PrivacyPolicyActivity, or go back, all routed through one onClick. It
 * registers with the shared WebelinxAdManager as listener and fills either a banner or a native
 * ad. Once a native ad is shown, the banner is hidden and later banner loads leave it hidden. The
 * nativeClicked flag keeps onResume from asking for a second native ad right after onNativeClicked
 * has already requested one. Interstitial close callbacks finish the screen.
 */
package com.lantavel.template.activities;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.lantavel.template.Manager.WebelinxAdManager;
import com.lantavel.template.R;

public class InfoActivity extends AppCompatActivity implements WebelinxAdManager.AdManagerListener, View.OnClickListener {
    ConstraintLayout instructionsBtn, shareAppBtn, rateAppBtn, privacyPolicyBtn, moreAppsBtn;
    View header;
    ImageView headerBackBtn;
    RelativeLayout BannerHolder;
    /**
     * showAlertDialog picks its texts by these values; the instructions button passes DIALOG_INFO.
     */
    private static final int DIALOG_INTRO = 0;
    private static final int DIALOG_INFO = 1;
    RelativeLayout nativeAdHolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);

        new WebelinxAdManager(this,false);
        if (WebelinxAdManager.getInstance()!=null)
        {
            WebelinxAdManager.getInstance().setAdManagerListener(this);
        }
        initializeViews();
        initBannerAM();
    }

    private void initializeViews() {
        // Any RuntimeException while binding views, such as a missing view failing on
        // setOnClickListener, shows a toast and closes the screen.
        try {
            instructionsBtn = findViewById(R.id.instructionBtn);
            shareAppBtn = findViewById(R.id.shareAppBtn);
            rateAppBtn = findViewById(R.id.rateAppBtn);
            privacyPolicyBtn = findViewById(R.id.privacyPolicyBtn);
            moreAppsBtn = findViewById(R.id.moreAppsBtn);
            header = findViewById(R.id.header);
            // The back button is looked up inside the header view, not the whole layout.
            headerBackBtn = header.findViewById(R.id.back_button);
            BannerHolder = findViewById(R.id.banner);
            nativeAdHolder = findViewById(R.id.native_ad_holder);

            instructionsBtn.setOnClickListener(this);
            moreAppsBtn.setOnClickListener(this);
            shareAppBtn.setOnClickListener(this);
            rateAppBtn.setOnClickListener(this);
            privacyPolicyBtn.setOnClickListener(this);
            headerBackBtn.setOnClickListener(this);
        }
        catch (RuntimeException e){
            Toast.makeText(this,"Error occurred, please try again",Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Releases the banner placed in the holder; the cast expects its first child to be an
        // AdView.
        if (BannerHolder != null) {
            if (BannerHolder.getChildCount()>0) {
                com.google.android.gms.ads.AdView adView = (com.google.android.gms.ads.AdView) BannerHolder.getChildAt(0);
                adView.destroy();
            }
        }
    }

    private void initBannerAM() {
        if (BannerHolder != null) {
            if (WebelinxAdManager.getInstance()!=null) {
                BannerHolder.addView(WebelinxAdManager.getInstance().getBanner(this));
            } else {
                BannerHolder = findViewById(R.id.BannerLayout);
                BannerHolder.removeAllViews();
                if (WebelinxAdManager.getInstance() != null)
                    BannerHolder.addView(WebelinxAdManager.getInstance().getBanner(this));
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The activity is the click listener for all six views, so the view id chooses the action.
        switch (v.getId()) {
            case R.id.back_button: {
                // Shown interstitials finish the screen through onInterstitialClose; otherwise,
                // or with no manager instance, it finishes here.
                boolean adShown = WebelinxAdManager.getInstance() != null
                        && WebelinxAdManager.getInstance().showAd(getString(R.string.CustomizeKbBack));
                if (!adShown)
                    finish();
                break;
            }
            case R.id.instructionBtn: {
                showAlertDialog(DIALOG_INFO);
                break;
            }
            case R.id.moreAppsBtn: {
                // Any failure to open the channel link is only printed; the rate button instead
                // catches a missing handler and shows a toast.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    String Url = getString(R.string.link_to_channel);
                    intent.setData(Uri.parse(Url));
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }

            case R.id.shareAppBtn: {
                // The share text is the same rateLink string the rate button opens, with the app
                // name as subject.
                String fullShareUrl = getString(R.string.rateLink);
                ShareToAll(getString(R.string.english_ime_name), fullShareUrl);
                break;
            }

            case R.id.rateAppBtn: {
                try {
                    String rateUrl = getString(R.string.rateLink);
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(rateUrl)));
                } catch (android.content.ActivityNotFoundException anfe) {
                    Toast.makeText(this,"Error occurred, please try again",Toast.LENGTH_SHORT).show();
                }
                break;
            }

            case R.id.privacyPolicyBtn: {
                startActivity(new Intent(this,PrivacyPolicyActivity.class));
                break;
            }

        }
    }

    public void ShareToAll(String subject, String body) {
        final Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        // Wraps the send intent in a chooser titled with shareLinkText, so the user picks the
        // target app each time.
        startActivity(Intent.createChooser(intent, getString(R.string.shareLinkText)));
    }

    private void showAlertDialog(int type) {
        final Dialog alertDialog = new Dialog(this);
        // The title feature must be removed before setContentView; the transparent background
        // leaves only dialog_layout's own drawing visible.
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.setContentView(R.layout.dialog_layout);

        TextView captionView = alertDialog.findViewById(R.id.dialog_text_caption);
        TextView messageView = alertDialog.findViewById(R.id.dialog_text);

        if (type == DIALOG_INTRO) {
            captionView.setText(getString(R.string.main_warning_caption));
            // The app name fills the placeholder in the warning text, and both placeholders in the
            // tutorial text below.
            messageView.setText(getString(R.string.main_warning_warning, getString(R.string.english_ime_name)));
        } else if (type == DIALOG_INFO) {
            captionView.setText(getString(R.string.main_tutorial_caption));
            messageView.setText(getString(R.string.main_tutorial_text_1, getString(R.string.english_ime_name), getString(R.string.english_ime_name)));
        }

        Button btn = alertDialog.findViewById(R.id.dialog_button);
        btn.setBackgroundResource(R.drawable.btn_empty);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });

        alertDialog.show();
    }

    @Override
    protected void onPause() {
        super.onPause();
        WebelinxAdManager.inApp = false;
    }

    /**
     * Set true once a native ad is shown and never cleared here, so onBannerLoaded then keeps the
     * banner hidden.
     */
    boolean nativeLoaded = false;
    @Override
    public void onResume() {
        super.onResume();
        WebelinxAdManager.inApp = true;
        // For example, tapping the native ad sets nativeClicked and requests a new ad; on the next
        // resume the flag is only cleared, and the resume after that requests again.
        if (WebelinxAdManager.getInstance()!=null && !nativeClicked) {
            WebelinxAdManager.getInstance().setAdManagerListener(this);
            WebelinxAdManager.getInstance().getNativeAd();
        }
        else if (nativeClicked) {
            nativeClicked = false;
        }
        // Falls back to R.id.BannerLayout when the layout has no R.id.banner holder.
        if (BannerHolder == null) {
            BannerHolder = findViewById(R.id.BannerLayout);
            BannerHolder.removeAllViews();
            if (WebelinxAdManager.getInstance() != null)
                BannerHolder.addView(WebelinxAdManager.getInstance().getBanner(this));
        }
    }

    @Override
    public void onBannerLoaded() {
        // The banner becomes visible only while no native ad has been shown.
        if (BannerHolder!=null && !nativeLoaded) {
            BannerHolder.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBannerClicked() {
        // After a banner click, the old AdView is destroyed and replaced by a fresh banner from
        // the manager.
        if (BannerHolder.getChildCount()>0) {
            com.google.android.gms.ads.AdView adView = (com.google.android.gms.ads.AdView) BannerHolder.getChildAt(0);
            adView.destroy();
            BannerHolder.removeAllViews();
            if (WebelinxAdManager.getInstance() != null)
                BannerHolder.addView(WebelinxAdManager.getInstance().getBanner(this));
        }
    }

    @Override
    public void onInterstitialShow(String screenName) {

    }

    @Override
    public void onInterstitialClose(String screenName) {
        // Pairs with the back button: once a shown interstitial closes, the screen finishes.
        finish();
    }

    @Override
    public void onRewardedVideoEnds(String status, boolean isVerified) {

    }

    private boolean nativeClicked = false;
    @Override
    public void onNativeLoaded(UnifiedNativeAd nativeContentAd) {
        // A non-null ad needs the holder too; if either is missing, the else branch hides the
        // holder.
        if (nativeContentAd != null && nativeAdHolder!=null) {
            nativeLoaded = true;
            // The native ad takes the place of the banner, so the banner is hidden first.
            BannerHolder.setVisibility(View.GONE);
            UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater().inflate(R.layout.advanced_native_ad, null);
            adView.setHeadlineView(adView.findViewById(R.id.contentad_headline));
            adView.setMediaView((MediaView) adView.findViewById(R.id.contentad_image));
            adView.setBodyView(adView.findViewById(R.id.contentad_body));
            adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action));
            ((TextView) adView.getHeadlineView()).setText(reformatText(nativeContentAd.getHeadline(), 30));
            ((TextView) adView.getBodyView()).setText(reformatText(nativeContentAd.getBody(), 90));
            ((TextView) adView.getCallToActionView()).setText(reformatText(nativeContentAd.getCallToAction(), 15));
            // Called after the asset views are set and filled, then the holder's old content is
            // swapped for the new view.
            adView.setNativeAd(nativeContentAd);
            nativeAdHolder.removeAllViews();
            nativeAdHolder.setVisibility(View.VISIBLE);
            nativeAdHolder.addView(adView);
        } else {
            if (nativeAdHolder != null)
                nativeAdHolder.setVisibility(View.GONE);
        }
    }

    /**
     * Truncates past max and appends "...", so a 35-character headline with max 30 becomes 33
     * characters. Text of exactly max length is returned unchanged, and null becomes "".
     */
    public CharSequence reformatText(CharSequence content, int max) {
        if (content != null) {
            if (content.length() > max)
                return content.subSequence(0, max) + "...";
            else
                return content;
        } else {
            return "";
        }
    }

    @Override
    public void onNativeClicked() {
        // Sets nativeClicked only when a manager exists, so the next onResume skips its own native
        // request.
        if (WebelinxAdManager.getInstance() != null) {
            nativeClicked = true;
            WebelinxAdManager.getInstance().getNativeAd();
        }
    }

    @Override
    public void onBannerFailedToLoad() {
        // The holder is hidden when the banner fails, leaving no empty space.
        if (BannerHolder!=null) {
            BannerHolder.setVisibility(View.GONE);
        }
    }

    @Override
    public void onInterstitialLoaded(String AdLabel) {

    }
}
