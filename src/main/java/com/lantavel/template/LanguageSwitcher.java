package com.lantavel.template;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Holds the keyboard languages saved by the languages screen ("en,de," in selected_languages)
 * and which of them is in use. With none saved, the keyboard types in the device's language.
 */
public class LanguageSwitcher {
    /**
     * The raw list last read. It is null until the first load, so that load always counts as a
     * change, even when the list is "".
     */
    private String mSelectedLanguages;
    private Locale[] mLocales = new Locale[0];
    private int mCurrentIndex;

    /**
     * Reads selected_languages again; returns true when the list changed, and then starts over at
     * its first language.
     */
    public boolean loadLocales(SharedPreferences sp) {
        // The languages screen stores null when nothing is checked.
        String selected = sp.getString("selected_languages", "");
        if (selected == null) {
            selected = "";
        }
        if (selected.equals(mSelectedLanguages)) {
            return false;
        }
        mSelectedLanguages = selected;
        ArrayList<Locale> locales = new ArrayList<>();
        // For "en,de," split drops the trailing empty part, and the trim check drops blank ones
        // such as in "en,,de". Either gives [en, de].
        for (String code : selected.split(",")) {
            if (code.trim().length() > 0) {
                locales.add(new Locale(code.trim()));
            }
        }
        mLocales = locales.toArray(new Locale[0]);
        mCurrentIndex = 0;
        return true;
    }

    public int getLocaleCount() {
        return mLocales.length;
    }

    public Locale getInputLocale() {
        // The index stays in range: loadLocales resets it to 0 whenever the array is replaced, and
        // next wraps it.
        return mLocales.length == 0 ? Locale.getDefault() : mLocales[mCurrentIndex];
    }

    /**
     * Moves to the next language, after the last one back to the first.
     */
    public void next() {
        if (mLocales.length > 0) {
            // With three languages, index 2 wraps to 0.
            mCurrentIndex = (mCurrentIndex + 1) % mLocales.length;
        }
    }
}
