/*
 * Shows the list of keyboard languages and saves the chosen ones in default shared preferences as
 * a comma-separated list of two-letter codes. onCreate derives a code from each entry of the
 * languages array, marks it checked if the saved string contains it, and stores the result in a
 * public static map. The save button walks the array again, joins the checked codes and finishes.
 * onResume closes the screen when this app's keyboard is not the default input method. Ad
 * callbacks manage a banner, and the back button may show an interstitial whose close finishes the
 * activity.
 */
package com.lantavel.template.activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.lantavel.template.Manager.WebelinxAdManager;
import com.lantavel.template.R;
import com.lantavel.template.SharedPreferencesCompat;
import com.lantavel.template.adapters.LanguageListRecyclerAdapter;

import java.util.HashMap;
import java.util.List;

public class LanguageSelectionActivity extends AppCompatActivity implements WebelinxAdManager.AdManagerListener {

    RelativeLayout BannerHolder;
    View header;
    Typeface tf;
    TextView saveLanguagesText;
    ImageView backButton;
    RecyclerView languageListRecycler;
    LanguageListRecyclerAdapter languageAdapter;
    String[] languageList;
    /**
     * Maps each language code to its checked state; being public and static, it outlives this
     * instance and is reachable from any class.
     */
    public static HashMap<String, Boolean> checkedLanguagesArray;
    public static String checkedLanguages;
    public static String selectedLanguagePref;
    /**
     * Number of codes found in the saved preference, counted in onCreate.
     */
    public static int numberOfSelectedLanguages;
    RelativeLayout saveButton;
    boolean cmsShouldExit = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language_selection);
        new WebelinxAdManager(this, false);

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        selectedLanguagePref = sp.getString("selected_languages", "");

        languageList = getResources().getStringArray(R.array.languages_list_array);
        checkedLanguagesArray = new HashMap<>();
        numberOfSelectedLanguages = 0;

        for (int i = 0; i < languageList.length; i++) {
            // The code is the two characters before the last one, so an entry ending in "(en)"
            // gives "en"; each entry needs at least three characters.
            String code = languageList[i].substring(languageList[i].length() - 3, languageList[i].length() - 1);
            // contains matches anywhere in the saved string, which the save button writes as codes
            // each followed by a comma, such as "en,de,".
            boolean isSelected = selectedLanguagePref.contains(code);
            checkedLanguagesArray.put(code, isSelected);
            if (isSelected) {
                numberOfSelectedLanguages++;
            }
        }
        if (WebelinxAdManager.getInstance() != null) {
            WebelinxAdManager.getInstance().setAdManagerListener(this);
        }
        initializeViews();
        // Stores false under the key Customize, in the private preferences file of the same name,
        // each time this screen is created.
        SharedPreferences prefs = getSharedPreferences("Customize", Context.MODE_PRIVATE);
        prefs.edit().putBoolean("Customize", false).apply();
        initBannerAM();
    }

    private void initBannerAM() {
        if (BannerHolder != null) {
            if (WebelinxAdManager.getInstance() != null) {
                // The banner becomes the holder's first child, which onDestroy and onBannerClicked
                // cast to AdView.
                BannerHolder.addView(WebelinxAdManager.getInstance().getBanner(this));
            } else {
                BannerHolder = findViewById(R.id.banner);
                BannerHolder.removeAllViews();
                if (WebelinxAdManager.getInstance() != null) {
                    BannerHolder.addView(WebelinxAdManager.getInstance().getBanner(this));
                }
            }
        }
    }

    private void initializeViews() {
        tf = Typeface.createFromAsset(getAssets(), "arial.ttf");
        saveLanguagesText = findViewById(R.id.save_languages_text);
        saveLanguagesText.setTypeface(tf);
        BannerHolder = findViewById(R.id.banner);
        header = findViewById(R.id.header);
        backButton = header.findViewById(R.id.back_button);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The screen closes at once when there is no manager instance or showAd returns
                // false; otherwise onInterstitialClose closes it.
                if (WebelinxAdManager.getInstance() == null
                        || !WebelinxAdManager.getInstance().showAd(getString(R.string.OtherBack))) {
                    finish();
                }
            }
        });
        languageListRecycler = findViewById(R.id.languages_recycler_view);
        // The adapter gets the same languages array that onCreate parsed, so row positions match
        // the indexes used to derive codes.
        languageAdapter = new LanguageListRecyclerAdapter(LanguageSelectionActivity.this, getResources().getStringArray(R.array.languages_list_array));
        LinearLayoutManager lm = new LinearLayoutManager(this);
        lm.setOrientation(LinearLayoutManager.VERTICAL);
        languageListRecycler.setAdapter(languageAdapter);
        languageListRecycler.setHasFixedSize(true);
        languageListRecycler.setLayoutManager(lm);
        languageListRecycler.setItemAnimator(new DefaultItemAnimator());
        checkedLanguages = "";
        saveButton = findViewById(R.id.save_languages);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                checkedLanguages = "";
                // Loops over the map size but indexes the array, which relies on every entry
                // having a distinct code so both have the same length; codes come out in array
                // order.
                for (int i = 0; i < checkedLanguagesArray.size(); i++) {
                    String code = languageList[i].substring(languageList[i].length() - 3, languageList[i].length() - 1);
                    if (checkedLanguagesArray.get(code)) {
                        checkedLanguages += code + ",";
                    }
                }
                // With nothing checked the value becomes null. putString with null removes the
                // key, so onCreate later reads the empty default and marks nothing.
                if (checkedLanguages.length() < 1) {
                    checkedLanguages = null;
                }
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(LanguageSelectionActivity.this).edit();
                editor.putString("selected_languages", checkedLanguages);
                SharedPreferencesCompat.apply(editor);
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (BannerHolder != null && BannerHolder.getChildCount() > 0) {
            ((AdView) BannerHolder.getChildAt(0)).destroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        WebelinxAdManager.inApp = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        WebelinxAdManager.inApp = true;
        // Leaves the screen whenever this app's keyboard is not the current default input method,
        // such as after the user switches keyboards in system settings.
        if (!isEnabled()) {
            finish();
        }
        if (cmsShouldExit) {
            finish();
        }
    }

    public boolean isEnabled() {
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        List<InputMethodInfo> list = manager.getEnabledInputMethodList();

        // check if our keyboard is the current default input method
        for (int i = 0; i < list.size(); i++) {
            InputMethodInfo imi = list.get(i);
            // Only the enabled method whose id equals the system default is checked, and the
            // result is whether it comes from this app's package. The method returns false if no
            // enabled method matches.
            if (imi.getId().equals(Settings.Secure.getString(getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD))) {
                return imi.getPackageName().equals(getPackageName());
            }
        }
        return false;
    }

    @Override
    public void onInterstitialLoaded(String type) {

    }


    @Override
    public void onInterstitialClose(String type) {
        // Called when the interstitial from the back button closes, completing the deferred back
        // navigation.
        finish();
    }


    @Override
    public void onNativeLoaded(UnifiedNativeAd unifiedNativeAd) {

    }

    @Override
    public void onBannerClicked() {
        // A clicked banner is destroyed and replaced by a fresh one; with no children nothing
        // changes.
        if (BannerHolder.getChildCount() > 0) {
            ((AdView) BannerHolder.getChildAt(0)).destroy();
            BannerHolder.removeAllViews();

            if (WebelinxAdManager.getInstance() != null) {
                BannerHolder.addView(WebelinxAdManager.getInstance().getBanner(this));
            }

        }
    }

    @Override
    public void onBannerLoaded() {
        // onNativeLoaded does nothing here, so a loaded banner is always made visible.
        if (BannerHolder != null) {
            BannerHolder.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBannerFailedToLoad() {
        if (BannerHolder != null) {
            // A failed banner load hides the holder.
            BannerHolder.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRewardedVideoEnds(String type, boolean isRewarded) {

    }

    @Override
    public void onInterstitialShow(String type) {

    }

    @Override
    public void onNativeClicked() {

    }
}
