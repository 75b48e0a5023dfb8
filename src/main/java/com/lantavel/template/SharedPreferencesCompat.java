package com.lantavel.template;

import android.content.SharedPreferences;

/**
 * Saves an editor's changes in the background.
 */
public class SharedPreferencesCompat {

    public static void apply(SharedPreferences.Editor editor) {
        // apply writes to disk asynchronously and reports no failure.
        editor.apply();
    }
}
