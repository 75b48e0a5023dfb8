/*
 * Lets the user edit a two-color linear gradient over a keyboard preview and hand it back to the
 * caller. onCreate reads the start color, end color and orientation index from the launching
 * intent. It builds one GradientDrawable for the background and fills a horizontal preset list
 * from two parallel color arrays. Direction taps, color-picker dialogs and preset picks all change
 * the same startColor, endColor and directionPosition fields and reassign that drawable. Done
 * writes the fields back into the intent with RESULT_OK. A lock overlay covers the presets until a
 * completed rewarded video clears a shared-preferences flag.
 */
package com.lantavel.template.activities

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.flask.colorpicker.ColorPickerView
import com.flask.colorpicker.builder.ColorPickerDialogBuilder
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.lantavel.template.Manager.WebelinxAdManager
import com.lantavel.template.R
import com.lantavel.template.adapters.GradientAdapter
import com.lantavel.template.analytics.PhotoKeyboardAnalytics
import com.lantavel.template.databinding.ActivityGradientMakerBinding
import com.lantavel.template.helpers.GradientData

/**
 * Receives three kinds of callbacks: ad events from the ad manager, taps on its own views, and
 * preset picks from GradientAdapter.
 */
class GradientMakerActivity : AppCompatActivity(),
    WebelinxAdManager.AdManagerListener,
    View.OnClickListener,
    GradientAdapter.GradientClickInterface {

    /**
     * Holds an ARGB color; it stays 0 until setGradientOnCreate reads the intent extras.
     */
    private var startColor: Int = 0
    private var endColor: Int = 0
    private lateinit var gradientDrawable: GradientDrawable
    /**
     * Index into CustomizeActivity.directionList, kept in step with directionAngle so the button
     * rotation matches the drawable orientation.
     */
    private var directionPosition = 0
    /**
     * Rotation of the direction button in degrees; index 0 maps to 270 and each step adds 45
     * modulo 360.
     */
    private var directionAngle: Float = 270f

    private lateinit var gradientAdapter: GradientAdapter

    private lateinit var colorChangeImageView: ImageView

    /**
     * gradientsResStart and gradientsResEnd are parallel arrays, so entry i of each makes up
     * preset i.
     */
    private lateinit var gradientsResEnd: IntArray
    private lateinit var gradientsResStart: IntArray
    private val gradients = ArrayList<GradientData>()

    private lateinit var binding: ActivityGradientMakerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityGradientMakerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The constructed object is not kept; the code reaches the manager through getInstance and
        // null-checks it each time.
        WebelinxAdManager(this, false)
        if (WebelinxAdManager.getInstance() != null) {
            WebelinxAdManager.getInstance().setAdManagerListener(this)
        }

        setKeyboardPreview()
        setGradientOnCreate()
        setTypefaces()
        setOnClicks()
        // The flag defaults to true, so the lock stays visible until unlockGradient stores false.
        if (!getSharedPreferences("LockStuff", Context.MODE_PRIVATE).getBoolean(getString(R.string.gradientsPreSetKey), true)) binding.lockHolder.visibility = View.GONE

        // Leaving through back or an interstitial without pressing Done reports RESULT_CANCELED.
        setResult(RESULT_CANCELED)

        binding.startColorBtn.setColorFilter(startColor)
        binding.endColorBtn.setColorFilter(endColor)

        gradientsResStart = resources.getIntArray(R.array.gradients_list_start)
        gradientsResEnd = resources.getIntArray(R.array.gradients_list_end)
        // Pairs start color i with end color i to build each preset.
        for (i in 0 until maxOf(gradientsResStart.size, gradientsResEnd.size)) {
            gradients.add(GradientData(gradientsResStart[i], gradientsResEnd[i])) //gradients start and end color
        }

        // Binding Adapters and LayoutManager
        binding.gradientRV.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        gradientAdapter = GradientAdapter(gradients)
        gradientAdapter.setGradientClickInterface(this)
        binding.gradientRV.adapter = gradientAdapter

        initBannerAM()
    }

    /**
     * Puts a banner from the ad manager into the banner container.
     */
    private fun initBannerAM() {
        if (WebelinxAdManager.getInstance() != null) {
            binding.BannerLayoutGradient.addView(
                WebelinxAdManager.getInstance().getBanner(this)
            )
        } else {
            binding.BannerLayoutGradient.removeAllViews()
            if (WebelinxAdManager.getInstance() != null) {
                binding.BannerLayoutGradient.addView(
                    WebelinxAdManager.getInstance().getBanner(this)
                )
            }
        }
    }

    private fun setOnClicks() {
        binding.directionBtn.setOnClickListener(this)
        binding.btnDoneGradient.setOnClickListener(this)
        binding.startColorBtn.setOnClickListener(this)
        binding.endColorBtn.setOnClickListener(this)
        binding.header.backButton.setOnClickListener(this)
        binding.lockHolder.setOnClickListener(this)
    }

    private fun setTypefaces() {
        // Loads the font from assets each time it is called and applies it to the three label
        // TextViews.
        val arialTypeface = Typeface.createFromAsset(assets, "arial.ttf")
        binding.gradientStartColorTV.typeface = arialTypeface
        binding.gradientEndColorTV.typeface = arialTypeface
        binding.gradientDirectionTV.typeface = arialTypeface
    }

    /**
     * Falls back to the color resources and orientation index 0 when the extras are absent.
     */
    private fun setGradientOnCreate() {
        startColor = intent.getIntExtra(
            "GRADIENT_COLOR_ONE",
            ContextCompat.getColor(this, R.color.gradient_default_one)
        )
        endColor = intent.getIntExtra(
            "GRADIENT_COLOR_TWO",
            ContextCompat.getColor(this, R.color.gradient_default_two)
        )
        directionPosition = intent.getIntExtra("GRADIENT_ORIENTATION", 0)

        /* Create the gradient */
        gradientDrawable = GradientDrawable(
            CustomizeActivity.directionList[directionPosition],
            intArrayOf(startColor, endColor)
        )
        gradientDrawable.shape = GradientDrawable.RECTANGLE
        binding.bgGradient.background = gradientDrawable

        // Example: position 3 gives (270 + 3 * 45) % 360 = 405 % 360 = 45 degrees.
        directionAngle = (directionAngle + (directionPosition * 45f)) % 360

        binding.directionBtn.rotation = directionAngle
    }

    /**
     * Picks the overlay drawable by name, theme_overlay_ followed by the btnPosition extra, so
     * each key layout needs a drawable with that name.
     */
    private fun setKeyboardPreview() {
        val id = intent.getIntExtra("btnPosition", 0)

        /* set theme preview button overly */
        val resId = resources.getIdentifier(
            "theme_overlay_$id",
            "drawable", packageName
        )
        binding.buttonsOverlayGradient.setImageResource(resId)

        // set font color to overlay
        val fontColor = intent.getIntExtra("textColor", ContextCompat.getColor(this, R.color.theme_1_font_color))
        // SRC_ATOP paints fontColor only over the opaque pixels of letters_overlay, keeping the
        // shape of its letters.
        val filter: ColorFilter = PorterDuffColorFilter(fontColor, PorterDuff.Mode.SRC_ATOP)
        val drawable = ContextCompat.getDrawable(this, R.drawable.letters_overlay)
        drawable?.colorFilter = filter
        binding.fontColorOverlayGradient.setImageDrawable(drawable)
    }

    private fun changeDirectionOfGradient() {
        // Example: from index 0 with angle 270, one tap gives index 1 and angle 315; the index
        // wraps to 0 after the last list entry, and the angle wraps at 360.
        directionPosition = (directionPosition + 1) % CustomizeActivity.directionList.size
        directionAngle = (directionAngle + 45f) % 360
        binding.directionBtn.rotation = directionAngle
        gradientDrawable.orientation = CustomizeActivity.directionList[directionPosition]
        // Reassigns the same drawable so the view takes up the new orientation.
        binding.bgGradient.background = gradientDrawable
    }

    // return the picked gradient to the caller
    private fun saveNewData() {
        // Uses the same keys that setGradientOnCreate reads, on the launching intent, so the
        // caller can read them back from the result.
        intent.putExtra("GRADIENT_COLOR_ONE", startColor)
        intent.putExtra("GRADIENT_COLOR_TWO", endColor)
        intent.putExtra("GRADIENT_ORIENTATION", directionPosition)
        setResult(RESULT_OK, intent)
        // setResult must come first, because the back press ends the activity with whatever result
        // is set.
        onBackPressed()
    }

    override fun onClick(v: View?) {
        // A null view matches no branch, so nothing happens.
        when (v?.id) {
            binding.header.backButton.id -> {
                // Finishes at once when there is no manager or no interstitial was shown. When
                // an ad is shown, onInterstitialClose finishes instead.
                if (null == WebelinxAdManager.getInstance()
                    || !WebelinxAdManager.getInstance().showAd(getString(R.string.CustomizeKbBack))
                ) {
                    finish()
                }
            }
            binding.directionBtn.id -> changeDirectionOfGradient()
            binding.btnDoneGradient.id -> saveNewData()
            // The current color of that end seeds the picker.
            binding.startColorBtn.id -> showDialogColor(binding.startColorBtn, startColor)
            binding.endColorBtn.id -> showDialogColor(binding.endColorBtn, endColor)
            binding.lockHolder.id -> watchRV()
        }
    }

    /**
     * Works only while the lock flag is still true; the unlock happens later in
     * onRewardedVideoEnds, and a toast appears when no rewarded ad can be shown.
     */
    private fun watchRV() {
        val sharedPreferences = getSharedPreferences("LockStuff", Context.MODE_PRIVATE)
        if (sharedPreferences.getBoolean(getString(R.string.gradientsPreSetKey), true)) {
            if (WebelinxAdManager.getInstance() != null) {
                if (!WebelinxAdManager.getInstance().showAdReward()) {
                    Toast.makeText(this, getString(R.string.no_ads_text), Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    private fun showDialogColor(imageView: ImageView, initialColor: Int) {
        // Remembers which button opened the dialog, because the positive-button callback decides
        // by this id which color field to replace.
        colorChangeImageView = imageView
        ColorPickerDialogBuilder
            .with(this)
            .setTitle(getString(R.string.chooseColorText))
            .initialColor(initialColor)
            .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
            .density(12)
            .setOnColorSelectedListener {
                // intermediate color
            }
            .setPositiveButton(
                getString(R.string.dialog_ok_text)
            ) { dialog, selectedColor, allColors -> // change color to the color picked
                if (colorChangeImageView.id == binding.startColorBtn.id) {
                    startColor = selectedColor
                    updateColors(binding.startColorBtn, startColor)
                } else {
                    endColor = selectedColor
                    updateColors(binding.endColorBtn, endColor)
                }
            }
            .setNegativeButton(
                getString(R.string.cancelText)
            ) { dialog, which -> }
            .build()
            .show()
    }

    /**
     * Reads both fields, so the caller must update the changed field before calling.
     */
    private fun updateColors(imageView: ImageView, selectedColor: Int) {
        imageView.setColorFilter(selectedColor)

        gradientDrawable.setColors(intArrayOf(startColor, endColor))
        binding.bgGradient.background = gradientDrawable
    }

    override fun onBannerClicked() {
        // Swaps the current banner for a new one: it destroys the first child AdView, clears the
        // container and adds a banner from the manager.
        if (binding.BannerLayoutGradient.childCount > 0) {
            (binding.BannerLayoutGradient.getChildAt(0) as AdView).destroy()
            binding.BannerLayoutGradient.removeAllViews()
            if (WebelinxAdManager.getInstance() != null) {
                binding.BannerLayoutGradient.addView(
                    WebelinxAdManager.getInstance().getBanner(this)
                )
            }
        }
    }

    override fun onBannerLoaded() {
        binding.BannerLayoutGradient.visibility = View.VISIBLE
    }

    override fun onBannerFailedToLoad() {
        binding.BannerLayoutGradient.visibility = View.GONE
    }

    /**
     * Follows the interstitial shown from the back button; the result stays RESULT_CANCELED unless
     * Done set it earlier.
     */
    override fun onInterstitialClose(message: String?) {
        finish()
    }

    override fun onInterstitialLoaded(message: String?) {

    }

    override fun onInterstitialShow(message: String?) {

    }

    override fun onNativeLoaded(nativeContentAd: UnifiedNativeAd?) {

    }

    override fun onNativeClicked() {

    }

    override fun onRewardedVideoEnds(message: String?, completed: Boolean) {

        // Unlocks only when the message matches RewardVideo, ignoring case, and the video
        // completed; any other end shows a warning toast.
        if (message.equals(
                resources.getString(R.string.RewardVideo),
                ignoreCase = true
            ) && completed
        ) {
            // When isUnityPlayed is set, the unlock is delayed by the timer instead of happening
            // at once.
            if (WebelinxAdManager.isUnityPlayed) {
                timerToNotifyRV()
            } else {
                unlockGradient()
            }
        } else {
            Toast.makeText(this, getString(R.string.video_ad_warring_text), Toast.LENGTH_LONG)
                .show()
        }
        // Reset after every call, so the next video starts with the flag cleared.
        WebelinxAdManager.isUnityPlayed = false
    }

    /**
     * Logs the unlock, stores false under the preset key so the lock stays hidden on later
     * launches, and fades the lock out.
     */
    private fun unlockGradient() {
        PhotoKeyboardAnalytics(this).unlockedItemLogEvent("gradient", 0, "reward_video")
        val sharedPreferences = getSharedPreferences("LockStuff", Context.MODE_PRIVATE)
        sharedPreferences.edit().putBoolean(getString(R.string.gradientsPreSetKey), false)
            .apply()
        animateLockHolder()
    }

    private fun timerToNotifyRV() {
        // onTick does nothing, so the timer only delays the unlock by about 750 ms.
        object : CountDownTimer(750, 400) {
            override fun onTick(millisUntilFinished: Long) {

            }

            override fun onFinish() {
                unlockGradient()
            }
        }.start()
    }

    private fun animateLockHolder() {
        // Fades the lock to transparent over 1000 ms and then sets it to GONE so it no longer
        // takes clicks.
        binding.lockHolder.animate()
            .alpha(0f)
            .setDuration(1000)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    binding.lockHolder.visibility = View.GONE
                }
            })
    }

    /* **************** Gradient click interface callback **************** */
    override fun setGradient(gradientPos: Int) {
        // gradientPos indexes both resource arrays, matching the adapter list built from them in
        // onCreate.
        PhotoKeyboardAnalytics(this).newContentPickedEvent(gradientPos, "gradient")

        startColor = gradientsResStart[gradientPos]
        endColor = gradientsResEnd[gradientPos]
        binding.startColorBtn.setColorFilter(startColor)
        binding.endColorBtn.setColorFilter(endColor)

        gradientDrawable.colors = intArrayOf(startColor, endColor)
        binding.bgGradient.background = gradientDrawable

        // A preset always uses the first direction, so the index goes back to 0 and the angle back
        // to 270.
        if (directionPosition != 0) {
            directionPosition = 0 // first index of direction list
            directionAngle = 270f
            binding.directionBtn.rotation = directionAngle
            gradientDrawable.orientation = CustomizeActivity.directionList[directionPosition]
        }
    }

    override fun onResume() {
        super.onResume()
        // inApp is true only between onResume and onPause.
        WebelinxAdManager.inApp = true
        // Registers this activity again as the listener when it returns to the foreground.
        if (WebelinxAdManager.getInstance() != null) {
            WebelinxAdManager.getInstance().setAdManagerListener(this)
            // A banner is added only when the container has none, as onCreate usually adds one;
            // the container holds one banner, which onBannerClicked and onDestroy destroy.
            if (binding.BannerLayoutGradient.childCount == 0)
                binding.BannerLayoutGradient.addView(WebelinxAdManager.getInstance().getBanner(this))
        }
    }

    override fun onPause() {
        super.onPause()
        WebelinxAdManager.inApp = false
    }

    override fun onDestroy() {
        // The safe cast yields null when the container is empty or its first child is not an
        // AdView, so destroy is skipped.
        super.onDestroy()
        (binding.BannerLayoutGradient.getChildAt(0) as? AdView)?.destroy()
    }
}
