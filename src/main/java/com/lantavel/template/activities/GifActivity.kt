/*
 * Lists GIFs and hands the chosen one back to the caller as a GIF_POSITION extra with RESULT_OK,
 * serving as the ad manager's listener while visible. A rewarded video unlocks a locked row.
 * playRV keeps the row in gifPos, and an earned reward leads to unlockGif, which clears that row's
 * flag in the "LockStuff" preferences and rebinds the row. Banner views go into BannerLayoutGif,
 * are replaced on click and are destroyed with the activity.
 */
package com.lantavel.template.activities

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.lantavel.template.Manager.WebelinxAdManager
import com.lantavel.template.Manager.WebelinxAdManager.AdManagerListener
import com.lantavel.template.R
import com.lantavel.template.adapters.GifAdapter
import com.lantavel.template.analytics.PhotoKeyboardAnalytics
import com.lantavel.template.databinding.ActivityGifBinding

class GifActivity : AppCompatActivity(), AdManagerListener, GifAdapter.GifClickInterface {
    private lateinit var binding: ActivityGifBinding
    private lateinit var gifAdapter: GifAdapter
    /**
     * Set by playRV before the video starts and read by unlockGif afterwards; stays -1 if no video
     * was requested.
     */
    private var gifPos = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGifBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Each later use of getInstance is still null-checked after this construction.
        WebelinxAdManager(this, false)
        if (WebelinxAdManager.getInstance() != null)
            WebelinxAdManager.getInstance().setAdManagerListener(this)
        binding.gifRV.layoutManager = LinearLayoutManager(this)
        gifAdapter = GifAdapter(this)
        binding.gifRV.adapter = gifAdapter
        gifAdapter.setGifClickInterface(this)

        binding.header.backButton.setOnClickListener {
            // When there is no manager or no interstitial is shown, the activity finishes at
            // once. Otherwise onInterstitialClose finishes it after the ad is closed.
            if (WebelinxAdManager.getInstance() == null
                || !WebelinxAdManager.getInstance().showAd(getString(R.string.CustomizeKbBack))) {
                finish()
            }
        }

        initBannerAM()
        // Default result for leaving through the header button or system back; only setGif sets
        // RESULT_OK.
        setResult(RESULT_CANCELED)
    }

    /**
     * The extra goes on the launching intent itself, which becomes the result. onBackPressed then
     * finishes without the interstitial the header button may show.
     */
    override fun setGif(position: Int) {
        intent.putExtra("GIF_POSITION", position)
        PhotoKeyboardAnalytics(this).newContentPickedEvent(position, "gif")
        setResult(RESULT_OK, intent)
        onBackPressed()
    }

    /**
     * Nothing runs without a manager instance; the no-ads toast follows only a false result from
     * showAdReward.
     */
    override fun playRV(position: Int) {
        gifPos = position
        if (WebelinxAdManager.getInstance() != null)
            if (!WebelinxAdManager.getInstance().showAdReward())
                Toast.makeText(this, getString(R.string.no_ads_text), Toast.LENGTH_LONG).show()
    }

    //ad manager
    override fun onNativeLoaded(nativeContentAd: UnifiedNativeAd?) {

    }

    override fun onNativeClicked() {

    }

    /**
     * Adds the manager's banner; with no instance the container is just emptied.
     */
    private fun initBannerAM() {
        if (WebelinxAdManager.getInstance() != null) {
            binding.BannerLayoutGif.addView(WebelinxAdManager.getInstance().getBanner(this))
        } else {
            binding.BannerLayoutGif.removeAllViews()
            if (WebelinxAdManager.getInstance() != null)
                binding.BannerLayoutGif.addView(WebelinxAdManager.getInstance().getBanner(this))
        }
    }

    override fun onInterstitialLoaded(message: String?) {

    }

    override fun onInterstitialShow(message: String?) {

    }

    /**
     * Closes this screen on any interstitial close, whichever placement the message names.
     */
    override fun onInterstitialClose(message: String?) {
        finish()
    }

    /**
     * Destroys the current AdView before removing it and adding a fresh banner. Child 0 must be an
     * AdView for the cast, and nothing happens while the container is empty.
     */
    override fun onBannerClicked() {
        if (binding.BannerLayoutGif.childCount > 0) {
            (binding.BannerLayoutGif.getChildAt(0) as AdView).destroy()
            binding.BannerLayoutGif.removeAllViews()
            if (WebelinxAdManager.getInstance() != null)
                binding.BannerLayoutGif.addView(WebelinxAdManager.getInstance().getBanner(this))
        }
    }

    /**
     * Pairs with onBannerFailedToLoad, so the container takes space only while a banner has
     * loaded.
     */
    override fun onBannerLoaded() {
        binding.BannerLayoutGif.visibility = View.VISIBLE
    }

    override fun onBannerFailedToLoad() {
        binding.BannerLayoutGif.visibility = View.GONE
    }

    /**
     * Both a case-insensitive match with RewardVideo and an earned reward are needed; anything
     * else, including a null message, gives the warning toast. With isUnityPlayed set, unlockGif
     * waits for the timer. isUnityPlayed is reset afterwards whichever branch ran.
     */
    override fun onRewardedVideoEnds(message: String?, isRewardEarned: Boolean) {
        if (message.equals(resources.getString(R.string.RewardVideo), true) && isRewardEarned) {
            if (WebelinxAdManager.isUnityPlayed) {
                timerToNotifyRV()
            } else
                unlockGif()
        } else {
            Toast.makeText(this, getString(R.string.video_ad_warring_text), Toast.LENGTH_LONG).show()
        }
        WebelinxAdManager.isUnityPlayed = false
    }

    private fun timerToNotifyRV() {
        // A 750 ms countdown whose only effect is the single unlockGif call in onFinish.
        object : CountDownTimer(750, 400) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                unlockGif()
            }
        }.start()
    }

    /**
     * Traced: gifPos 5 writes isGifItemLocked_5 as false, then notifyItemChanged(5) binds that row
     * again.
     */
    private fun unlockGif() {
        val lockSP = getSharedPreferences("LockStuff", Context.MODE_PRIVATE)
        lockSP.edit().putBoolean("isGifItemLocked_$gifPos", false).apply()
        gifAdapter.notifyItemChanged(gifPos)
        PhotoKeyboardAnalytics(this).unlockedItemLogEvent("gif", gifPos, "reward_video")
    }

    /**
     * inApp is true only between this and onPause. The listener is set again in case another
     * screen replaced it.
     */
    override fun onResume() {
        super.onResume()
        WebelinxAdManager.inApp = true
        if (WebelinxAdManager.getInstance() != null) {
            WebelinxAdManager.getInstance().setAdManagerListener(this)
            // onCreate usually added the banner already; one is added only to an empty container.
            if (binding.BannerLayoutGif.childCount == 0)
                binding.BannerLayoutGif.addView(WebelinxAdManager.getInstance().getBanner(this))
        }
    }

    override fun onPause() {
        super.onPause()
        WebelinxAdManager.inApp = false
    }

    /**
     * Does nothing when no AdView sits at index 0.
     */
    override fun onDestroy() {
        super.onDestroy()
        (binding.BannerLayoutGif.getChildAt(0) as? AdView)?.destroy()
    }

}
