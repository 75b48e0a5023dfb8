/*
 * Lets the user build the keyboard's look and writes it to the default preferences only when done
 * is pressed. readCurrentLook loads the saved values into the fields. Each picker screen is
 * started for a result, and onActivityResult, cropDone and updateKeyboardPreview change those
 * fields and call setNewBackground, which marks the background changed and refreshes the preview.
 * A gallery picture is downscaled by decodeUri and a camera thumbnail is used as it is; both go
 * through the crop view and the effects list, and originalBitmap is kept so the effect can change
 * later. saveCustomization stores the button shape and font colour every time, but the background
 * and its image files only when the background changed.
 */
package com.lantavel.template.activities

import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.flask.colorpicker.ColorPickerView
import com.flask.colorpicker.builder.ColorPickerDialogBuilder
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.lantavel.template.Manager.WebelinxAdManager
import com.lantavel.template.R
import com.lantavel.template.SharedPreferencesCompat
import com.lantavel.template.adapters.EffectsAdapter
import com.lantavel.template.analytics.PhotoKeyboardAnalytics
import com.lantavel.template.databinding.ActivityCustomizeBinding
import com.lantavel.template.databinding.BackgroundDialogBinding
import com.lantavel.template.helpers.Constants
import jp.co.cyberagent.android.gpuimage.GPUImage
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorInvertFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter
import java.io.File
import java.io.FileOutputStream

/**
 * Builds the keyboard's look: the background (a cropped gallery or camera picture with an effect, a
 * GIF, a gradient or a ready background), the button shape and the font colour. Done saves it under
 * the keys the keyboard reads; back leaves everything as it was.
 */
class CustomizeActivity : AppCompatActivity(), WebelinxAdManager.AdManagerListener, View.OnClickListener {

    companion object {
        /**
         * In the order of KeyboardSwitcher's list, so a stored GRADIENT_ORIENTATION names the same
         * direction everywhere.
         */
        @JvmField
        val directionList = arrayOf(
            GradientDrawable.Orientation.BOTTOM_TOP,
            GradientDrawable.Orientation.BL_TR,
            GradientDrawable.Orientation.LEFT_RIGHT,
            GradientDrawable.Orientation.TL_BR,
            GradientDrawable.Orientation.TOP_BOTTOM,
            GradientDrawable.Orientation.TR_BL,
            GradientDrawable.Orientation.RIGHT_LEFT,
            GradientDrawable.Orientation.BR_TL
        )

        /**
         * Distinct codes tell onActivityResult which screen returned.
         */
        private const val GALLERY_REQUEST_CODE = 7101
        private const val CAMERA_REQUEST_CODE = 7102
        private const val GIF_REQUEST_CODE = 7103
        private const val GRADIENT_REQUEST_CODE = 7104
        private const val BACKGROUND_REQUEST_CODE = 7105
        private const val BTN_SHAPE_REQUEST_CODE = 7106
    }

    private lateinit var binding: ActivityCustomizeBinding
    private var effectsAdapter: EffectsAdapter? = null
    /**
     * Indices here are FILTER_POSITION values and EffectsAdapter positions; the plain
     * GPUImageFilter at 0 leaves the picture unchanged.
     */
    private val filters = arrayListOf(
        GPUImageFilter(),
        GPUImageGrayscaleFilter(),
        GPUImageSepiaToneFilter(),
        GPUImageColorInvertFilter(),
        GPUImageContrastFilter(1.8f),
        GPUImageSaturationFilter(2f)
    )

    // The look being built, read from the preferences in onCreate.
    private var btnPosition = 1 // 1-based, as BtnShapePickerActivity and theme_overlay_N count
    private var textColor = Color.WHITE
    private var backgroundType = 0 // KeyboardSwitcher's codes: 0 default or filtered image, 1 image, 2 gradient, 3 GIF
    /**
     * Gradient colours, and GRADIENT_ORIENTATION as an index into directionList.
     */
    private var gradientOne = 0
    private var gradientTwo = 0
    private var gradientOrientation = 0
    /**
     * Index into Constants.GIF_RES.
     */
    private var gifPosition = 0
    /**
     * 0 means no effect, and it is reset whenever a new picture arrives.
     */
    private var filterPosition = 0
    private var originalBitmap: Bitmap? = null // the cropped picture before effects; null for a ready background
    private var backgroundBitmap: Bitmap? = null // the picture as the keyboard shows it
    /**
     * Set by setNewBackground. While it is false, saveCustomization leaves the stored background
     * and image files untouched.
     */
    private var backgroundChanged = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCustomizeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Each later use of the manager checks getInstance() for null, so the screen also works
        // without ads.
        WebelinxAdManager(this, false)
        if (WebelinxAdManager.getInstance() != null) {
            WebelinxAdManager.getInstance().setAdManagerListener(this)
        }

        // Leaving by any way but done reports no change.
        setResult(RESULT_CANCELED)
        // The saved look is read before the clicks are set up, so the first preview matches the
        // keyboard.
        readCurrentLook()
        setOnClicks()
        initBannerAM()
    }

    private fun readCurrentLook() {
        val prefs = PreferenceManager.getDefaultSharedPreferences(this)
        // The preference is a 0-based string, so "0" gives button 1 and "2" gives button 3.
        btnPosition = prefs.getString("pref_keyboard_layout", "0")!!.toInt() + 1
        textColor = Color.parseColor(prefs.getString("COLOR_PICKER_COLOR", "#ffffff"))
        backgroundType = prefs.getInt("BACKGROUND_TYPE", 0)
        gradientOne = prefs.getInt("GRADIENT_COLOR_ONE", ContextCompat.getColor(this, R.color.gradient_default_one))
        gradientTwo = prefs.getInt("GRADIENT_COLOR_TWO", ContextCompat.getColor(this, R.color.gradient_default_two))
        gradientOrientation = prefs.getInt("GRADIENT_ORIENTATION", 0)
        gifPosition = prefs.getInt("GIF_POSITION", 0)
        filterPosition = prefs.getInt("FILTER_POSITION", 0)
        // Type 0 shows the stored image only when an effect was applied to it, as the keyboard does.
        if (backgroundType == 1 || (backgroundType == 0 && filterPosition > 0)) {
            // decodeFile gives null when the stored file can't be read, and showBackground then
            // shows the default background.
            backgroundBitmap = BitmapFactory.decodeFile(prefs.getString("CUSTOM_IMAGE_LOCATION", ""))
            originalBitmap = BitmapFactory.decodeFile(prefs.getString("CUSTOM_ORIGINAL_IMAGE_LOCATION", ""))
            // With the picture before effects at hand, its effect can still be changed.
            originalBitmap?.let {
                showEffects(it)
                // showEffects has just created the adapter, so !! finds it set, and the saved
                // effect is marked as chosen.
                effectsAdapter!!.updatePosition(filterPosition)
                binding.effectButtonsHolder.visibility = View.VISIBLE
            }
        }
        showBackground()
        showButtonShape()
        showFontColor()
    }

    /**
     * Every control goes to onClick, which tells them apart by id.
     */
    private fun setOnClicks() {
        binding.header.backButton.setOnClickListener(this)
        binding.bgBtnPicker.setOnClickListener(this)
        binding.pickButtonHolder.setOnClickListener(this)
        binding.fontColorHolder.setOnClickListener(this)
        binding.rotateLeftBtn.setOnClickListener(this)
        binding.rotateRightBtn.setOnClickListener(this)
        binding.imageCropDoneBtn.setOnClickListener(this)
        binding.btnDoneCustomize.setOnClickListener(this)
    }

    private fun initBannerAM() {
        if (WebelinxAdManager.getInstance() != null) {
            binding.BannerLayout.addView(WebelinxAdManager.getInstance().getBanner(this))
        } else {
            // With no ad manager, the banner area is emptied.
            binding.BannerLayout.removeAllViews()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            binding.header.backButton.id -> {
                // As the other screens: finishes at once unless an interstitial is shown, which
                // finishes it when closed.
                if (WebelinxAdManager.getInstance() == null
                    || !WebelinxAdManager.getInstance().showAd(getString(R.string.CustomizeKbBack))
                ) {
                    finish()
                }
            }
            binding.bgBtnPicker.id -> showBackgroundDialog()
            binding.pickButtonHolder.id -> {
                val intent = Intent(this, BtnShapePickerActivity::class.java)
                // The current 1-based shape goes along so the picker can mark it; the chosen one
                // comes back as PickedPos.
                intent.putExtra("PickedPos", btnPosition)
                startActivityForResult(intent, BTN_SHAPE_REQUEST_CODE)
            }
            binding.fontColorHolder.id -> showDialogColor()
            // Rotation turns the picture only inside the crop view; nothing is kept until
            // cropDone.
            binding.rotateLeftBtn.id -> binding.cropImageView.rotateImage(-90)
            binding.rotateRightBtn.id -> binding.cropImageView.rotateImage(90)
            binding.imageCropDoneBtn.id -> cropDone()
            binding.btnDoneCustomize.id -> saveCustomization()
        }
    }

    private fun showBackgroundDialog() {
        val dialog = Dialog(this, R.style.CustomDialogTheme)
        val dialogBinding = BackgroundDialogBinding.inflate(layoutInflater)
        dialog.setContentView(dialogBinding.root)
        // Each option closes the dialog before starting its screen, and the result comes back to
        // onActivityResult under that option's request code.
        val pick = View.OnClickListener { v ->
            dialog.dismiss()
            when (v.id) {
                dialogBinding.galleryHolder.id -> startActivityForResult(
                    Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                    GALLERY_REQUEST_CODE
                )
                dialogBinding.cameraHolder.id -> startActivityForResult(
                    Intent(MediaStore.ACTION_IMAGE_CAPTURE), CAMERA_REQUEST_CODE
                )
                dialogBinding.gifHolder.id -> startActivityForResult(
                    Intent(this, GifActivity::class.java), GIF_REQUEST_CODE
                )
                dialogBinding.gradientHolder.id -> {
                    // The gradient maker gets the current colours, direction, button shape and
                    // font colour, so it can show them together and start from them.
                    val intent = Intent(this, GradientMakerActivity::class.java)
                    intent.putExtra("GRADIENT_COLOR_ONE", gradientOne)
                    intent.putExtra("GRADIENT_COLOR_TWO", gradientTwo)
                    intent.putExtra("GRADIENT_ORIENTATION", gradientOrientation)
                    intent.putExtra("btnPosition", btnPosition)
                    intent.putExtra("textColor", textColor)
                    startActivityForResult(intent, GRADIENT_REQUEST_CODE)
                }
                dialogBinding.backgroundHolder.id -> startActivityForResult(
                    Intent(this, BackgroundActivity::class.java), BACKGROUND_REQUEST_CODE
                )
            }
        }
        dialogBinding.galleryHolder.setOnClickListener(pick)
        dialogBinding.cameraHolder.setOnClickListener(pick)
        dialogBinding.gifHolder.setOnClickListener(pick)
        dialogBinding.gradientHolder.setOnClickListener(pick)
        dialogBinding.backgroundHolder.setOnClickListener(pick)
        dialog.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled screen, or one that returns no data, changes nothing.
        if (resultCode != RESULT_OK || data == null) {
            return
        }
        when (requestCode) {
            GALLERY_REQUEST_CODE -> data.data?.let {
                PhotoKeyboardAnalytics(this).newContentPickedEvent(0, PhotoKeyboardAnalytics.galleryCategory)
                // A picture that can't be read gives null, and startCrop then does nothing.
                startCrop(decodeUri(it))
            }
            CAMERA_REQUEST_CODE -> {
                PhotoKeyboardAnalytics(this).newContentPickedEvent(0, PhotoKeyboardAnalytics.cameraCategory)
                // Without EXTRA_OUTPUT the camera returns its photo as the "data" thumbnail.
                startCrop(data.getParcelableExtra("data"))
            }
            GIF_REQUEST_CODE -> {
                // A missing extra keeps the current value.
                gifPosition = data.getIntExtra("GIF_POSITION", gifPosition)
                setNewBackground(3)
            }
            GRADIENT_REQUEST_CODE -> {
                gradientOne = data.getIntExtra("GRADIENT_COLOR_ONE", gradientOne)
                gradientTwo = data.getIntExtra("GRADIENT_COLOR_TWO", gradientTwo)
                gradientOrientation = data.getIntExtra("GRADIENT_ORIENTATION", gradientOrientation)
                setNewBackground(2)
            }
            BACKGROUND_REQUEST_CODE -> {
                // BG_POSITION 4 names the drawable bg_4, which is then shown as a plain picture
                // (type 1).
                val resId = resources.getIdentifier(
                    "bg_" + data.getIntExtra("BG_POSITION", 0), "drawable", packageName
                )
                backgroundBitmap = BitmapFactory.decodeResource(resources, resId)
                // A ready background has no original. That hides the effects row, and storeImage
                // removes the previous original file on save.
                originalBitmap = null
                filterPosition = 0
                setNewBackground(1)
            }
            BTN_SHAPE_REQUEST_CODE -> {
                // The shape is shown now but saved only with done.
                btnPosition = data.getIntExtra("PickedPos", btnPosition)
                showButtonShape()
            }
        }
    }

    /** Decodes the picked picture at about the screen's width, since a full camera picture only costs memory here. */
    private fun decodeUri(uri: Uri): Bitmap? {
        // The stream is read once into memory, so the picture can be decoded twice from the same
        // bytes: first only its size, then its pixels.
        val bytes = contentResolver.openInputStream(uri)?.use { it.readBytes() } ?: return null
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options)
        options.inJustDecodeBounds = false
        options.inSampleSize = 1
        // inSampleSize doubles while half the sampled width still reaches the screen width. A
        // 4000px picture on a 1080px screen stops at 2, since 4000/4 = 1000 < 1080, and decodes at
        // 2000px; a picture narrower than the screen stays at 1.
        while (options.outWidth / (options.inSampleSize * 2) >= resources.displayMetrics.widthPixels) {
            options.inSampleSize *= 2
        }
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options)
    }

    private fun startCrop(bitmap: Bitmap?) {
        if (bitmap == null) {
            return
        }
        // The crop frame takes the keyboard's aspect ratio from resources, so the cropped picture
        // fits the keyboard's shape.
        binding.cropImageView.setAspectRatio(
            resources.getInteger(R.integer.keyboard_aspect_x),
            resources.getInteger(R.integer.keyboard_aspect_y)
        )
        binding.cropImageView.setImageBitmap(bitmap)
        binding.cropHolderLayout.visibility = View.VISIBLE
        binding.rotateHolder.visibility = View.VISIBLE
        // The effects row stays hidden while cropping, and cropDone shows it again through
        // setNewBackground.
        binding.effectButtonsHolder.visibility = View.GONE
    }

    private fun cropDone() {
        // Without a cropped image, the crop view stays open.
        val cropped = binding.cropImageView.croppedImage ?: return
        binding.cropHolderLayout.visibility = View.GONE
        binding.rotateHolder.visibility = View.GONE
        // The cropped picture becomes both the original and the shown picture, starting with no
        // effect.
        originalBitmap = cropped
        backgroundBitmap = cropped
        filterPosition = 0
        showEffects(cropped)
        setNewBackground(1)
    }

    /** Fills the effects list with previews of the picture (a small copy, as every item filters it). */
    private fun showEffects(bitmap: Bitmap) {
        // The thumbnail is 200px wide with the picture's proportions, so 1000×500 gives 200×100.
        // maxOf keeps the height at 1 or more for very wide pictures, where the integer division
        // would give 0.
        val thumbnail = Bitmap.createScaledBitmap(bitmap, 200, maxOf(1, 200 * bitmap.height / bitmap.width), true)
        // The adapter is made once; later pictures only replace its thumbnail.
        if (effectsAdapter == null) {
            effectsAdapter = EffectsAdapter(this, filters, thumbnail)
            binding.effectRV.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            binding.effectRV.adapter = effectsAdapter
        } else {
            effectsAdapter!!.updateBmp(thumbnail)
        }
    }

    /** Called by EffectsAdapter when an effect is tapped; the first one is no effect. */
    fun updateKeyboardPreview(position: Int) {
        // Ready backgrounds have no original, so taps then do nothing.
        val original = originalBitmap ?: return
        PhotoKeyboardAnalytics(this).filterUsedEvent(position)
        filterPosition = position
        if (position == 0) {
            backgroundBitmap = original
        } else {
            // The filter runs on the full-size original, not the thumbnail. Each tap starts again
            // from the original, so effects never stack: choosing 2 and then 3 gives only filter
            // 3.
            val gpuImage = GPUImage(this)
            gpuImage.setImage(original)
            gpuImage.setFilter(filters[position])
            backgroundBitmap = gpuImage.bitmapWithFilterApplied
        }
        // The keyboard shows a filtered image under type 0 and a plain one under type 1.
        setNewBackground(if (position > 0) 0 else 1)
    }

    private fun setNewBackground(type: Int) {
        backgroundType = type
        backgroundChanged = true
        // The effects row shows only for picture types 0 and 1 that still have an original, and so
        // hides after a GIF or gradient is chosen.
        binding.effectButtonsHolder.visibility =
            if (type < 2 && originalBitmap != null) View.VISIBLE else View.GONE
        showBackground()
    }

    private fun showBackground() {
        val preview = binding.selectBackgroundImage
        // Clearing first stops a pending GIF load from replacing the picture set below.
        Glide.with(this).clear(preview)
        when (backgroundType) {
            2 -> preview.setImageDrawable(
                GradientDrawable(directionList[gradientOrientation], intArrayOf(gradientOne, gradientTwo))
            )
            3 -> Glide.with(this).load(Constants.GIF_RES[gifPosition]).centerCrop().into(preview)
            else -> if (backgroundBitmap != null) {
                preview.setImageBitmap(backgroundBitmap)
            } else {
                preview.setImageResource(R.drawable.default_bg)
            }
        }
    }

    private fun showButtonShape() {
        // Drawables are found by name: btnPosition 3 shows theme_overlay_3 and button3.
        binding.themeButtonsOverlay.setImageResource(
            resources.getIdentifier("theme_overlay_$btnPosition", "drawable", packageName)
        )
        binding.btnShapePreview.setImageResource(
            resources.getIdentifier("button$btnPosition", "drawable", packageName)
        )
    }

    private fun showFontColor() {
        // SRC_ATOP tints only the letters, as GradientMakerActivity does.
        val drawable = ContextCompat.getDrawable(this, R.drawable.letters_overlay)?.mutate()
        // mutate() keeps the tint on this copy, so other users of letters_overlay are unchanged.
        drawable?.colorFilter = PorterDuffColorFilter(textColor, PorterDuff.Mode.SRC_ATOP)
        binding.fontColorOverlay.setImageDrawable(drawable)
        binding.fontColorImage.setColorFilter(textColor)
    }

    private fun showDialogColor() {
        // The new colour is only previewed here and saved with done; cancel leaves textColor as it
        // was.
        ColorPickerDialogBuilder
            .with(this)
            .setTitle(getString(R.string.chooseColorText))
            .initialColor(textColor)
            .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
            .density(12)
            .setPositiveButton(getString(R.string.dialog_ok_text)) { _, selectedColor, _ ->
                textColor = selectedColor
                PhotoKeyboardAnalytics(this).textColorChangedEvent(selectedColor)
                showFontColor()
            }
            .setNegativeButton(getString(R.string.cancelText)) { _, _ -> }
            .build()
            .show()
    }

    /** Writes the look where KeyboardSwitcher and the keyboard read it, as ThemeActivity does. */
    private fun saveCustomization() {
        val editor = PreferenceManager.getDefaultSharedPreferences(this).edit()
        // Shape and font colour are written on every save, the shape turned back into a 0-based
        // string: button 3 stores "2".
        editor.putString("pref_keyboard_layout", (btnPosition - 1).toString())
        // The alpha byte is dropped, so 0xFF112233 is stored as "#112233", the form the keyboard
        // view parses.
        editor.putString("COLOR_PICKER_COLOR", String.format("#%06X", 0xFFFFFF and textColor))
        if (backgroundChanged) {
            editor.putInt("BACKGROUND_TYPE", backgroundType)
            // Only the preferences of the chosen type are written; the other types keep their old
            // values.
            when (backgroundType) {
                2 -> {
                    editor.putInt("GRADIENT_COLOR_ONE", gradientOne)
                    editor.putInt("GRADIENT_COLOR_TWO", gradientTwo)
                    editor.putInt("GRADIENT_ORIENTATION", gradientOrientation)
                }
                3 -> editor.putInt("GIF_POSITION", gifPosition)
                else -> {
                    // storeImage removes the old file of each kind even when the new picture is
                    // null, so a ready background leaves no earlier original behind.
                    editor.putString("CUSTOM_IMAGE_LOCATION", storeImage(backgroundBitmap, "custom_background"))
                    editor.putString("CUSTOM_ORIGINAL_IMAGE_LOCATION", storeImage(originalBitmap, "custom_original"))
                    editor.putInt("FILTER_POSITION", filterPosition)
                }
            }
        }
        // apply() writes in the background, and RESULT_OK then tells the caller the look changed.
        SharedPreferencesCompat.apply(editor)
        setResult(RESULT_OK)
        finish()
    }

    /**
     * Saves the picture in the app's files and returns its path ("" for none). Each save gets a new
     * name, so the stored location changes and the keyboard rebuilds with the new picture; the
     * previous file of that kind is removed.
     */
    private fun storeImage(bitmap: Bitmap?, name: String): String {
        // Files live in a folder named after the package inside the app's files directory.
        val dir = File(filesDir, packageName)
        dir.mkdirs()
        // The prefix includes "_", so clearing custom_background files leaves custom_original
        // files alone.
        dir.listFiles { file -> file.name.startsWith(name + "_") }?.forEach { it.delete() }
        if (bitmap == null) {
            return ""
        }
        // The timestamp makes each name new, as in custom_background_<millis>.png.
        val file = File(dir, name + "_" + System.currentTimeMillis() + ".png")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 85, it) }
        return file.absolutePath
    }

    override fun onResume() {
        super.onResume()
        // inApp is set while this screen is in front and cleared in onPause.
        WebelinxAdManager.inApp = true
        // The picker screens take the manager's listener over while they are open.
        if (WebelinxAdManager.getInstance() != null) {
            WebelinxAdManager.getInstance().setAdManagerListener(this)
        }
    }

    override fun onPause() {
        super.onPause()
        WebelinxAdManager.inApp = false
    }

    override fun onDestroy() {
        // The banner, if one was added, is destroyed with the screen.
        super.onDestroy()
        (binding.BannerLayout.getChildAt(0) as? AdView)?.destroy()
    }

    override fun onBannerClicked() {
        // A clicked banner is destroyed and replaced with a new one.
        if (binding.BannerLayout.childCount > 0) {
            (binding.BannerLayout.getChildAt(0) as AdView).destroy()
            binding.BannerLayout.removeAllViews()
            if (WebelinxAdManager.getInstance() != null) {
                binding.BannerLayout.addView(WebelinxAdManager.getInstance().getBanner(this))
            }
        }
    }

    override fun onBannerLoaded() {
        binding.BannerLayout.visibility = View.VISIBLE
    }

    override fun onBannerFailedToLoad() {
        binding.BannerLayout.visibility = View.GONE
    }

    override fun onInterstitialClose(message: String?) {
        // Closing the interstitial that back showed ends the screen, just as back does when no ad
        // is shown.
        finish()
    }

    /**
     * Interstitial loading and showing, native ads and rewarded videos need no action on this
     * screen.
     */
    override fun onInterstitialLoaded(message: String?) {
    }

    override fun onInterstitialShow(message: String?) {
    }

    override fun onNativeLoaded(nativeContentAd: UnifiedNativeAd?) {
    }

    override fun onNativeClicked() {
    }

    override fun onRewardedVideoEnds(message: String?, completed: Boolean) {
    }
}
