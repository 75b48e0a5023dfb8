/*
 * Shows a loading screen whose progress bar is driven by a countdown timer while an ad manager
 * created here loads a start interstitial. If that interstitial reports loaded while at least 3000
 * ms of the countdown remain, the timer is cancelled and the ad is shown; otherwise the app opens
 * MainActivity when the countdown ends or the ad is closed. Pause and resume hand the countdown
 * from a first timer to a second one. Startup also re-locks items in shared preferences when the
 * stored counts differ from the resource counts, and rotates a "new" message.
 */
package com.lantavel.template.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.lantavel.template.Manager.WebelinxAdManager;
import com.lantavel.template.R;
import com.lantavel.template.SharedPreferencesCompat;
import com.lantavel.template.helpers.Constants;
import com.lantavel.template.helpers.CountDownTimer;

import java.util.Random;

public class LoadingActivity extends AppCompatActivity implements WebelinxAdManager.AdManagerListener {

    ProgressBar progressBar;
    CountDownTimer mCountDownTimer;
    CountDownTimer mCountDownTimerSecond =  null;
    long loadingTime;
    long remainingLoadingTime;
    int progress;
    boolean resumeCounter;
    boolean showAppStart;
    boolean startAdLoaded;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading);

        resumeCounter = false;
        showAppStart = true;


        // The constructed object is not kept; every later use goes through getInstance(), which
        // can still be null, so each call site checks it first.
        new WebelinxAdManager(this,true);
        if ( WebelinxAdManager.getInstance()!= null ) {

            WebelinxAdManager.getInstance().setAdManagerListener(this);
        }

        // Cleared before the timer starts so no tick tries to show the ad until
        // onInterstitialLoaded sets it.
        startAdLoaded = false;

        initLoading();

        // Re-lock items whenever the stored item count differs from the current one
        SharedPreferences prefs = getSharedPreferences("LockStuff", MODE_PRIVATE);
        int itemCount = getResources().getInteger(R.integer.btn_shapes_number);
        // The default of 0 makes a first run with a nonzero count take this branch; with a count
        // of 0 it never runs.
        if (prefs.getInt("NumberLocked", 0) != itemCount) {
            // The bounds are inclusive, so items numbered below number_unlocked_from_start keep
            // their state. For example, with 4 and 10 the keys isLockedItem_4 to isLockedItem_10
            // are set to true.
            for (int i = getResources().getInteger(R.integer.number_unlocked_from_start); i <= getResources().getInteger(R.integer.btn_shapes_number); i++) {
                prefs.edit().putBoolean("isLockedItem_" + i, true).apply();
            }
            prefs.edit().putInt("NumberLocked", itemCount).apply();
        }

        int gifCount = Constants.GIF_RES.length;
        if (prefs.getInt("GifNumberLocked", 0) != gifCount) {
            // Keys are the GIF positions, so the keys written are isGifItemLocked_0 to isGifItemLocked_(N-1).
            for (int i = 0; i < gifCount; i++) {
                prefs.edit().putBoolean("isGifItemLocked_" + i, true).apply();
            }
            prefs.edit().putInt("GifNumberLocked", gifCount).apply();
        }

        int bgCount = getResources().getInteger(R.integer.bg_number);
        if (prefs.getInt("BackgroundNumberLocked", 0) != bgCount) {
            for (int i = 0; i < bgCount; i++) {
                prefs.edit().putBoolean("isBackgroundItemLocked_" + i, true).apply();
            }
            prefs.edit().putInt("BackgroundNumberLocked", bgCount).apply();
        }
        TextView newMsgTV = findViewById(R.id.newMsgTV);
        String[] msgs = {getString(R.string.coolFiltersText), getString(R.string.colorGradientText), getString(R.string.newGifText)};
        SharedPreferences sp = getSharedPreferences(getPackageName() + ".NEW", MODE_PRIVATE);
        SharedPreferences.Editor ed = sp.edit();
        if (sp.getBoolean("FirstMSG", true)) {
            ed.putBoolean("FirstMSG", false);
            // On first launch a random message index is stored unchanged, so the next launch
            // shows the same message before the rotation begins.
            int pos = new Random().nextInt(3);
            newMsgTV.setText(msgs[pos]);
            ed.putInt("msgProgress", pos);
            ed.apply();
        } else {
            int pos = sp.getInt("msgProgress", 0);
            newMsgTV.setText(msgs[pos]);
            // The index wraps after the third message, so a stored 2 shows msgs[2] and stores 0
            // for the next launch.
            ed.putInt("msgProgress", (pos + 1) % 3);
            ed.apply();
        }
        checkPreviewBtn();
    }

    /**
     * Clears the popup_on flag in the default preferences on each launch, so it always starts this
     * run as false.
     */
    private void checkPreviewBtn() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        if (prefs.getBoolean("popup_on", false)) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("popup_on", false);
            SharedPreferencesCompat.apply(editor);
        }
    }

    /**
     * Left empty so Back cannot leave the loading screen.
     */
    public void onBackPressed() {

    }


    private void initLoading () {

        showAppStart = true;
        loadingTime = getResources().getInteger(R.integer.loading_time_ms);
        remainingLoadingTime = getResources().getInteger(R.integer.loading_time_ms);

        progressBar = findViewById(R.id.loadingProgress);
        // The bar's maximum equals the loading time, so its progress is counted in milliseconds.
        progressBar.setMax((int) loadingTime);

        mCountDownTimer = new CountDownTimer(loadingTime, 250) {

            public void onTick(long millisUntilFinished) {

                remainingLoadingTime = millisUntilFinished;
                // The condition simplifies to millisUntilFinished >= 3000. With a loading time of
                // 8000 ms, the ad can only be shown during the first 5000 ms.
                if (loadingTime - millisUntilFinished <= loadingTime - 3000 && startAdLoaded ) {
                    showStartAd();
                }

                // The saved remainder is kept at 2000 ms or more, so a second timer started after
                // a late pause still runs for at least 2000 ms.
                if (remainingLoadingTime < 2000){
                    remainingLoadingTime = 2000;
                }

                // Progress grows by a fixed 250 per tick, matching the tick interval rather than
                // the real elapsed time; the bar is then filled once less than 500 ms remain.
                progress = progress + 250;
                progressBar.setProgress(progress);

                if(millisUntilFinished < 500){
                    progressBar.setProgress((int)loadingTime);
                }
            }

            public void onFinish() {
                mCountDownTimer = null;
                // If the ad is shown, MainActivity is opened later from onInterstitialClose;
                // otherwise it is opened here.
                if (WebelinxAdManager.getInstance() == null || !WebelinxAdManager.getInstance().showStartAd(LoadingActivity.this) ){
                    showAppStart = false;
                    startMain();
                }

            }
        }.start();
    }


    private void startSecondTimer(){


        // Starts from the saved remainder and keeps adding to the same progress field, so the bar
        // carries on from where the first timer stopped.
        mCountDownTimerSecond = new CountDownTimer(remainingLoadingTime, 250) {

            public void onTick(long millisUntilFinished) {

                // The same 3000 ms window is used here, but it is measured against this timer's
                // own countdown, which starts at remainingLoadingTime.
                if (loadingTime - millisUntilFinished <= loadingTime - 3000  && startAdLoaded ) {
                    showStartAd();

                }

                progress = progress + 250;
                progressBar.setProgress(progress);

                if(millisUntilFinished < 500){
                    progressBar.setProgress((int)loadingTime);
                }
            }

            public void onFinish() {
                mCountDownTimerSecond = null;
                if (WebelinxAdManager.getInstance() == null || !WebelinxAdManager.getInstance().showStartAd(LoadingActivity.this) ){
                    showAppStart = false;
                    startMain();
                }
            }
        }.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The static inApp flag follows whether this activity is in the foreground.
        WebelinxAdManager.inApp = false;
        if (mCountDownTimer != null) {
            mCountDownTimer.pause();
            // Set only when the first timer was still running, which is what onResume checks to
            // replace it.
            resumeCounter = true;
        }
        if (mCountDownTimerSecond != null) {
            mCountDownTimerSecond.pause();
        }

    }

    public void onResume() {
        super.onResume();
        WebelinxAdManager.inApp = true;

        // After the first pause, the first timer is dropped and a fresh timer is started for the
        // saved remainingLoadingTime rather than resuming it; later pauses pause and resume that
        // second timer.
        if (showAppStart && resumeCounter){
            mCountDownTimer.cancel();
            mCountDownTimer = null;
            resumeCounter = false;
            startSecondTimer();
        }else if(mCountDownTimer != null && resumeCounter) {
            mCountDownTimer.resume();

        }else if (mCountDownTimerSecond != null) {
            mCountDownTimerSecond.resume();
        }else if (mCountDownTimer == null && mCountDownTimerSecond == null){

            // With both timers gone, the countdown has ended or the ad path has taken over, so
            // resuming goes straight to MainActivity.
            startMain();
        }
    }


    private void startMain(){
        startActivity(new Intent(LoadingActivity.this, MainActivity.class));
        finish();
    }

    @Override
    public void onInterstitialLoaded(String placementId) {
        // Only the start placement, matched case-insensitively, lets the ticks show the ad.
        if(placementId.equalsIgnoreCase(getString(R.string.StartAd) )){
            startAdLoaded = true;
        }

    }

    @Override
    public void onInterstitialShow(String placementId) {

    }

    @Override
    public void onInterstitialClose(String placementId) {
            // Any closed interstitial moves on to MainActivity, whatever its placement.
            startMain();
    }

    private void showStartAd(){

        // With no manager instance the method does nothing, and the timers keep running.
        if ( WebelinxAdManager.getInstance() != null)
        {
            if (mCountDownTimer != null){
                mCountDownTimer.cancel();
                mCountDownTimer = null;
            }
            if (mCountDownTimerSecond != null){
                mCountDownTimerSecond.cancel();
                mCountDownTimerSecond = null;
            }

            // Fills the bar before the ad, since the timers that advance it have just been
            // cancelled.
            progressBar.setProgress(getResources().getInteger(R.integer.loading_time_ms));
            resumeCounter = false;

            // A false result means no ad was shown, so the app moves on at once instead of waiting
            // for a close callback.
            if (!WebelinxAdManager.getInstance().showStartAd(this)) {
                showAppStart = false;
                startMain();
            }
        }

    }

    /**
     * This and the following listener callbacks are required by the interface and have no effect
     * on this screen.
     */
    @Override
    public void onRewardedVideoEnds(String placementId, boolean reward) {

    }

    @Override
    public void onNativeLoaded(UnifiedNativeAd nativeAd) {

    }

    @Override
    public void onNativeClicked() {

    }

    @Override
    public void onBannerLoaded() {

    }

    @Override
    public void onBannerFailedToLoad() {

    }

    @Override
    public void onBannerClicked() {

    }

}
