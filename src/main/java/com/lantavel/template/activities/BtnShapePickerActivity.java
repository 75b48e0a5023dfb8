/*
 * Shows a five-column grid of button shapes and returns the picked position to the calling
 * activity as the "PickedPos" extra with RESULT_OK, or RESULT_CANCELED from the back button.
 * Locked shapes open a dialog that offers a rewarded video through the shared WebelinxAdManager
 * instance, which this activity registers with as listener in onCreate and again in onResume. When
 * the manager reports a completed reward video, unlockBtn clears that shape's flag in the
 * "LockStuff" preferences and redraws its grid cell, using the position that itemLocked saved.
 * Closing an interstitial finishes the screen.
 */
package com.lantavel.template.activities;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.lantavel.template.Manager.WebelinxAdManager;
import com.lantavel.template.R;
import com.lantavel.template.adapters.BtnShapesAdapter;
import com.lantavel.template.analytics.PhotoKeyboardAnalytics;

public class BtnShapePickerActivity extends AppCompatActivity implements WebelinxAdManager.AdManagerListener {
    RecyclerView recyclerView;
    RecyclerView.LayoutManager layoutManager;
    BtnShapesAdapter btnShapesAdapter;
    int numberBtnShapes;
    /**
     * Starts as the incoming "PickedPos" extra and is overwritten by itemClicked before the result
     * is sent.
     */
    int positionPicked;
    Intent mIntent;
    RelativeLayout BannerHolder;
    /**
     * positionVideoAdPlayed is the one-based shape number saved by itemLocked; afterUnityUnlockPos
     * is that number minus one, the adapter index redrawn by unlockBtn.
     */
    int positionVideoAdPlayed,afterUnityUnlockPos;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_btn_shape_pickerctivity);


        new WebelinxAdManager(this,false);
        if (WebelinxAdManager.getInstance()!=null) {
            WebelinxAdManager.getInstance().setAdManagerListener(this);
            // Starts loading rewarded ads, which the locked-item dialog later asks showAdReward to
            // play.
            WebelinxAdManager.getInstance().initLoadAdMobRewardAds(this);
        }
        numberBtnShapes = getResources().getInteger(R.integer.btn_shapes_number);
        mIntent = getIntent();
        // Falls back to 1 when the caller sends no extra.
        positionPicked = mIntent.getIntExtra("PickedPos",1);
        initLayout();

        findViewById(R.id.back_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                // If an interstitial is shown, finishing is left to onInterstitialClose;
                // otherwise, or when no manager instance exists, the screen closes at once.
                boolean adShown = WebelinxAdManager.getInstance() != null
                        && WebelinxAdManager.getInstance().showAd(getString(R.string.CustomizeKbBack));
                if (!adShown)
                    finish();
            }
        });
        initBannerAM();
    }

    private void initLayout() {
        recyclerView = findViewById(R.id.btnShapeRV);
        layoutManager = new GridLayoutManager(this, 5);
        btnShapesAdapter = new BtnShapesAdapter(this,numberBtnShapes);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(btnShapesAdapter);

        // Looked up here because initBannerAM runs after initLayout; if the layout has no
        // R.id.banner this stays null and onResume falls back to R.id.BannerLayout.
        BannerHolder = findViewById(R.id.banner);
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

    public void itemClicked(int pos)
    {
        positionPicked = pos;
        // The incoming intent is reused as the result, so any other extras the caller sent go back
        // along with the new position.
        mIntent.putExtra("PickedPos",positionPicked);
        PhotoKeyboardAnalytics keyboardAnalytics = new PhotoKeyboardAnalytics(this);
        keyboardAnalytics.newContentPickedEvent(positionPicked,"button");
        setResult(RESULT_OK,mIntent);
        // setResult has to come before this call, because going back closes the screen and hands
        // the result to the caller.
        onBackPressed();
    }

    public void itemLocked(int pos) {
        positionVideoAdPlayed = pos;
        final Dialog dialogImagePreview = new Dialog(this, R.style.CustomDialogTheme);
        dialogImagePreview.setContentView(R.layout.reward_video_dialog);

        View watchButtonHolder = dialogImagePreview.findViewById(R.id.watchButtonHolder);
        ImageView imageView = dialogImagePreview.findViewById(R.id.imagePreviewLock);
        // The preview drawable is resolved by name, so position 4 loads "button4".
        imageView.setImageResource(getResources().getIdentifier("button"+positionVideoAdPlayed ,"drawable", getPackageName()));

        watchButtonHolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes only when showAdReward returns true; otherwise a toast appears
                // and the dialog stays open for another try.
                if (WebelinxAdManager.getInstance()!=null && WebelinxAdManager.getInstance().showAdReward())
                    dialogImagePreview.dismiss();
                else
                    Toast.makeText(BtnShapePickerActivity.this,getString(R.string.no_ads_text), Toast.LENGTH_LONG).show();
            }
        });
        dialogImagePreview.show();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The static inApp flag is false while this screen is paused and set true again in
        // onResume.
        WebelinxAdManager.inApp = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        WebelinxAdManager.inApp = true;
        if (WebelinxAdManager.getInstance()!=null)
            WebelinxAdManager.getInstance().setAdManagerListener(this);
        if (BannerHolder == null) {
            BannerHolder = findViewById(R.id.BannerLayout);
            BannerHolder.removeAllViews();
            if (WebelinxAdManager.getInstance() != null)
                BannerHolder.addView(WebelinxAdManager.getInstance().getBanner(this));
        }
    }

    @Override
    public void onBannerLoaded() {

    }

    @Override
    public void onBannerClicked() {

    }

    @Override
    public void onInterstitialShow(String screenName) {

    }

    @Override
    public void onInterstitialClose(String screenName) {
        finish();
    }

    @Override
    public void onRewardedVideoEnds(String adType, boolean adCompleted) {
        // Only a completed video whose type matches the RewardVideo string unlocks the shape; any
        // other ending shows a warning toast instead.
        if (adType.equalsIgnoreCase(getResources().getString(R.string.RewardVideo)) && adCompleted)
        {
            // When the manager has set isUnityPlayed, the unlock waits on a timer; the flag is
            // cleared after every callback, whatever the outcome.
            if (WebelinxAdManager.isUnityPlayed)
                timerToNotifyRV();
            else
                unlockBtn();
        }
        else
        {
            Toast.makeText(this, getString(R.string.video_ad_warring_text),Toast.LENGTH_LONG).show();
        }
        WebelinxAdManager.isUnityPlayed = false;
    }

    private void unlockBtn()
    {
        SharedPreferences mPreferences = getSharedPreferences("LockStuff",MODE_PRIVATE);
        // For positionVideoAdPlayed 3, the key "isLockedItem_3" becomes false, then adapter item 2
        // is redrawn and logged.
        mPreferences.edit().putBoolean("isLockedItem_" + positionVideoAdPlayed, false).apply();
        afterUnityUnlockPos = positionVideoAdPlayed -1;
        btnShapesAdapter.notifyItemChanged(afterUnityUnlockPos);
        PhotoKeyboardAnalytics keyboardAnalytics = new PhotoKeyboardAnalytics(this);
        keyboardAnalytics.unlockedItemLogEvent("button",afterUnityUnlockPos,"reward_video");
    }

    private void timerToNotifyRV()
    {
        // onFinish runs once after 750 ms; the 400 ms ticks do nothing.
        new CountDownTimer(750, 400) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                unlockBtn();
            }
        }.start();
    }

    @Override
    public void onNativeLoaded(UnifiedNativeAd ad) {

    }

    @Override
    public void onNativeClicked() {

    }

    @Override
    public void onBannerFailedToLoad() {

    }

    @Override
    public void onInterstitialLoaded(String AdLabel) {

    }

}
