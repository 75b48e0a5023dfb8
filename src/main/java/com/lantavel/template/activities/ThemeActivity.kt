/*
 * Shows a list of keyboard themes read from a string-array resource and saves the one the user
 * picks into the default shared preferences. readThemeData parses each entry into a ThemeData and
 * hands the list to ThemeAdapter. The adapter calls back into setKeyboardTheme, which starts
 * SaveTheme. SaveTheme writes the preference keys on a background thread behind a non-cancelable
 * progress dialog, then sets RESULT_OK and navigates back. The ad manager's listener and banner
 * are set up in onCreate, and the back button may show an interstitial whose close callback
 * finishes the activity.
 */
package com.lantavel.template.activities

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.MediaScannerConnection
import android.os.AsyncTask
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.lantavel.template.Manager.WebelinxAdManager
import com.lantavel.template.R
import com.lantavel.template.SharedPreferencesCompat
import com.lantavel.template.adapters.ThemeAdapter
import com.lantavel.template.analytics.PhotoKeyboardAnalytics
import com.lantavel.template.databinding.ActivityThemeBinding
import com.lantavel.template.helpers.ThemeData
import java.io.File
import java.io.FileOutputStream

class ThemeActivity : AppCompatActivity(), WebelinxAdManager.AdManagerListener,
    ThemeAdapter.ThemeClickInterface {
    private lateinit var binding: ActivityThemeBinding
    private lateinit var themeAdapter: ThemeAdapter

    companion object {
        /**
         * Writes the bitmap as a PNG to <filesDir>/<packageName>/keyboard_background.png,
         * replacing the previous file on each call, and returns its absolute path. A null bitmap,
         * or any exception while writing, yields "". The media scan callback does nothing.
         */
        private fun setStoredImage(bm: Bitmap?, context: Context): String {
            if (bm == null) {
                return ""
            } else {
                return try {
                    val directory = context.filesDir
                    val dir = File(directory.absolutePath + File.separator + context.packageName)
                    if (!dir.exists()) {
                        dir.mkdirs()
                    }
                    val file = File(dir, "keyboard_background.png")
                    FileOutputStream(file).use { outStream ->
                        bm.compress(Bitmap.CompressFormat.PNG, 85, outStream)
                        outStream.flush()
                    }
                    val scanFilePath: Array<String> = arrayOf(file.toString())
                    MediaScannerConnection.scanFile(
                        context, scanFilePath, null
                    ) { _, _ ->
                    }
                    file.absolutePath
                } catch (e: Exception) {
                    ""
                }
            }
        }

        /**
         * Keeps a reference to the activity, so the activity is used both for preferences and
         * resources in the background and for the result and navigation afterwards.
         */
        class SaveTheme(val mContext: ThemeActivity, private val themeData: ThemeData) :
            AsyncTask<Int, String, String>() {
            var progressDialog: ProgressDialog? = null
            override fun onPreExecute() {
                // Runs on the UI thread before doInBackground, so the dialog is visible for the
                // whole save.
                progressDialog = ProgressDialog(mContext)
                progressDialog!!.setMessage("Almost done.")
                progressDialog!!.setCancelable(false)
                progressDialog!!.isIndeterminate = true
                progressDialog!!.show()
            }

            override fun doInBackground(vararg params: Int?): String {
                val prefs: SharedPreferences =
                    PreferenceManager.getDefaultSharedPreferences(mContext)
                val editor = prefs.edit()
                // Stored as a string one less than btnResNumber, e.g. a theme entry with button
                // number 3 stores "2".
                editor.putString("pref_keyboard_layout", (themeData.btnResNumber - 1).toString())
                if (themeData.isGif) {
                    editor.putInt("GIF_POSITION", themeData.resPosition)
                } else {
                    //it is bg
                    if (themeData.isBg) {
                        // resName was built by readThemeData as "<field0>_<field1>". A null bitmap
                        // here makes setStoredImage store "" as the location.
                        val id = mContext.resources.getIdentifier(
                            themeData.resName,
                            "drawable",
                            mContext.packageName
                        )
                        val bitmap: Bitmap? = BitmapFactory.decodeResource(mContext.resources, id)
                        editor.putString(
                            "CUSTOM_IMAGE_LOCATION",
                            setStoredImage(bitmap, mContext)
                        )
                        // Cleared so no earlier original-image path stays paired with the new
                        // background.
                        editor.putString("CUSTOM_ORIGINAL_IMAGE_LOCATION", "")
                    } else {
                        //it is gradient
                        editor.putInt("GRADIENT_COLOR_ONE", themeData.gradientOne)
                        editor.putInt("GRADIENT_COLOR_TWO", themeData.gradientTwo)
                        editor.putInt("GRADIENT_ORIENTATION", 4)
                    }
                }

                // The gif check comes first, as in the branch above, so each theme gets exactly
                // one type code: 3 for gif, 1 for bg, 2 for gradient.
                editor.putInt("BACKGROUND_TYPE", if (themeData.isGif) 3 else if (themeData.isBg) 1 else 2)
                // The mask drops the alpha byte and %06X prints six uppercase hex digits, e.g.
                // 0xFF1A2B3C becomes "#1A2B3C".
                val colorString = String.format("#%06X", themeData.fontColor and 0xFFFFFF)
                editor.putString(
                    "COLOR_PICKER_COLOR",
                    colorString
                )
                SharedPreferencesCompat.apply(editor)

                return "done"
            }

            override fun onPostExecute(result: String?) {
                // The dismiss is guarded by a null and isShowing check, and an
                // IllegalArgumentException is only printed, so the result and back navigation
                // below still run.
                System.gc()
                try {
                    if (progressDialog != null && progressDialog!!.isShowing) {
                        progressDialog!!.dismiss()
                    }
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                }
                // Replaces the RESULT_CANCELED set in onCreate, so the caller sees success only
                // after a save has finished.
                mContext.setResult(Activity.RESULT_OK)
                mContext.onBackPressed()
            }

            override fun onProgressUpdate(vararg text: String?) {
                super.onProgressUpdate(*text)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityThemeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The constructed object is not kept; later code reaches the manager only through
        // getInstance, which every call site checks for null.
        WebelinxAdManager(this, false)
        if (WebelinxAdManager.getInstance() != null) {
            WebelinxAdManager.getInstance().setAdManagerListener(this)
        }
        themeAdapter = ThemeAdapter(this)
        themeAdapter.setThemeClickInterface(this)
        binding.themeRV.adapter = themeAdapter
        binding.themeRV.layoutManager = LinearLayoutManager(this)
        // Keeps zero views of view type 0 in the recycled pool, so rows of that type are not
        // reused from the pool.
        binding.themeRV.recycledViewPool.setMaxRecycledViews(0, 0)
        // The activity finishes right away when there is no manager instance or showAd returns
        // false. Otherwise it waits for onInterstitialClose to finish it.
        binding.header.backButton.setOnClickListener {
            if (WebelinxAdManager.getInstance() == null ||
                !WebelinxAdManager.getInstance()
                    .showAd(getString(R.string.CustomizeKbBack))
            ) {
                finish()
            }
        }
        initBannerAM()
        // Stays the result if the user leaves without picking a theme.
        setResult(Activity.RESULT_CANCELED)
        readThemeData()
    }

    /**
     * Each entry has four comma-separated fields: a kind or first gradient color, a resource index
     * or second gradient color, a button number, and a font color. For example, "bg,5,3,#FFFFFF"
     * gives isBg, resName "bg_5", resPosition 5, btnResNumber 3. An entry with fewer than four
     * fields, or a field that is not a number or color, throws and stops the activity's creation.
     */
    private fun readThemeData() {
        val themesList: ArrayList<ThemeData> = ArrayList()
        val themes: Array<String> = resources.getStringArray(R.array.themes_data)
        for (i in themes.indices) {
            val themeData = ThemeData()
            val fields = themes[i].split(",")
            // A first field containing "gif" is treated as gif even if it also contains "bg",
            // because isGif is tested first below and in SaveTheme.
            themeData.isGif = fields[0].contains("gif")
            themeData.isBg = fields[0].contains("bg")
            if (themeData.isGif) {
                themeData.resName = fields[0] + "_" + fields[1]
                themeData.resPosition = fields[1].toInt()
            } else {
                if (themeData.isBg) {
                    themeData.resName = fields[0] + "_" + fields[1]
                    themeData.resPosition = fields[1].toInt()
                } else {
                    themeData.gradientOne = Color.parseColor(fields[0])
                    themeData.gradientTwo = Color.parseColor(fields[1])
                }
            }
            themeData.btnResNumber = fields[2].toInt()
            themeData.fontColor = Color.parseColor(fields[3])
            themesList.add(themeData)
        }
        themeAdapter.setThemeList(themesList)
    }

    override fun onInterstitialShow(message: String?) {
    }

    /**
     * Completes the back-button path: when showAd returned true, finishing waits for this
     * callback.
     */
    override fun onInterstitialClose(message: String?) {
        finish()
    }

    override fun onNativeLoaded(nativeContentAd: UnifiedNativeAd?) {
    }

    override fun onBannerLoaded() {
    }

    override fun onBannerClicked() {
    }

    override fun onBannerFailedToLoad() {
    }

    /**
     * Adds the manager's banner to BannerLayoutGif when an instance exists; otherwise it empties
     * the container.
     */
    private fun initBannerAM() {
        if (WebelinxAdManager.getInstance() != null) {
            binding.BannerLayoutGif.addView(
                WebelinxAdManager.getInstance().getBanner(this)
            )
        } else {
            binding.BannerLayoutGif.removeAllViews()
            if (WebelinxAdManager.getInstance() != null) {
                binding.BannerLayoutGif.addView(
                    WebelinxAdManager.getInstance().getBanner(this)
                )
            }
        }
    }

    override fun onInterstitialLoaded(message: String?) {
    }

    override fun onRewardedVideoEnds(message: String?, completed: Boolean) {
    }

    override fun onNativeClicked() {
    }

    /**
     * themePos is used only for the analytics event; the save depends on themeData alone.
     */
    override fun setKeyboardTheme(themeData: ThemeData, themePos: Int) {
        PhotoKeyboardAnalytics(this).newContentPickedEvent(themePos, "theme")
        SaveTheme(this, themeData).execute()
    }

}
