/*
 * Logs app events to Firebase Analytics, one method per event. Each method builds a fresh Bundle
 * and logs it under a fixed event name. The methods share only the analytics instance and can be
 * called in any order.
 */
package com.lantavel.template.analytics

import android.content.Context
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

class PhotoKeyboardAnalytics(val mContext: Context) {
    /**
     * Taken from the default Firebase app when the object is built; the constructor's Context is
     * not used for it.
     */
    private var firebaseAnalytics: FirebaseAnalytics = Firebase.analytics


    //Firebase events
    fun activityOpenedEvent(nameActivity: String) {
        val params = Bundle()
        params.putString("name_of_activity", nameActivity)
        firebaseAnalytics.logEvent("activity_opened", params)
    }

    fun setNewKeyboardEvent() {
        val params = Bundle()
        // The Bundle stays empty, so the event carries only its name.
        firebaseAnalytics.logEvent("new_keyboard_is_set", params)
    }

    fun newContentPickedEvent(posRes: Int, nameRes: String) {
        val params = Bundle()
        params.putInt("item_id", posRes)
        // Joins category and position, so nameRes "gif" with posRes 3 gives "gif_3".
        params.putString("item_name", nameRes + "_" + posRes)
        params.putString("item_category", nameRes)
        firebaseAnalytics.logEvent("content_changed", params)
    }

    fun textColorChangedEvent(colorValue: Int) {
        val params = Bundle()
        // Masking with 0xFFFFFF drops the alpha byte before printing six upper-case hex digits, so
        // 0xFF336699, a negative Int, becomes "#336699".
        val colorHex = String.format("#%06X", 0xFFFFFF and colorValue)
        params.putString("text_color_value", colorHex)
        firebaseAnalytics.logEvent("text_color", params)
    }

    fun filterUsedEvent(filterPos: Int) {
        val params = Bundle()
        params.putInt("filter_position", filterPos)
        firebaseAnalytics.logEvent("filter_changed", params)
    }


    fun unlockedItemLogEvent(category: String, posRes: Int, method: String) {
        val params = Bundle()
        params.putInt("item_id", posRes)
        params.putString("item_name", category + "_" + posRes)
        params.putString("item_category", category)
        params.putString("method", method)
        // Logged as "purchase"; the method parameter records how the item was unlocked.
        firebaseAnalytics.logEvent("purchase", params)
    }


    //static constants names

    companion object {
        /**
         * None of the methods above reads these; each takes its category, method or activity name
         * as a string argument.
         */
        const val dailyReward = "daily_reward"
        const val dailyRewardDouble = "daily_reward_reward_video"
        const val galleryCategory = "gallery_category"
        const val cameraCategory = "camera_category"

        const val gifResName = "gif"
        const val bgResName = "bg"
        const val gradientResName = "gradient"
        const val btnResName = "button"
        const val rewardVideoMethod = "reward_video"
        const val themeResName = "theme"

        const val infoActivityName = "InfoActivity"
        const val hotKeysActivityName = "HotKeysActivity"
        const val languageActivityName = "LanguageActivity"
        const val optionsActivityName = "OptionsActivity"
    }
}
