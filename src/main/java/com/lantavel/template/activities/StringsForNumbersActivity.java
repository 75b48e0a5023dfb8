/*
 * Lets the user assign a custom string to each digit 0–9: ten EditText fields show the values
 * saved in the default SharedPreferences under keys num_string_0 to num_string_9. initializeViews
 * loads the stored strings when the activity is created, and onPause writes the current field
 * contents back, so edits persist whenever the screen is left. onResume closes the screen unless
 * this app's keyboard is the default input method. The activity also registers as the
 * WebelinxAdManager listener: it shows a banner, replaces it with a native ad once one arrives,
 * and finishes after an interstitial started by the back button closes.
 */
package com.lantavel.template.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.lantavel.template.Manager.WebelinxAdManager;
import com.lantavel.template.R;
import com.lantavel.template.SharedPreferencesCompat;

import java.util.List;

/**
 * Every use of WebelinxAdManager.getInstance() is null-checked, so the screen keeps working
 * without an ad manager.
 */
public class StringsForNumbersActivity extends AppCompatActivity implements WebelinxAdManager.AdManagerListener {

    View header;
    ImageView backButton;
    SharedPreferences sp;
    /**
     * Created once in onCreate and reused by onPause, which writes all ten digit strings through
     * it on every pause.
     */
    SharedPreferences.Editor editor;

    TextView hotKeysSaveText;

    RelativeLayout saveButton;

    EditText text1;
    EditText text2;
    EditText text3;
    EditText text4;
    EditText text5;
    EditText text6;
    EditText text7;
    EditText text8;
    EditText text9;
    EditText text0;

    TextView tv1;
    TextView tv2;
    TextView tv3;
    TextView tv4;
    TextView tv5;
    TextView tv6;
    TextView tv7;
    TextView tv8;
    TextView tv9;
    TextView tv0;

    RelativeLayout BannerHolder;
    RelativeLayout nativeAdHolder;

    /**
     * When true, onResume finishes the activity as soon as it is resumed.
     */
    boolean cmsShouldExit = false;
    /**
     * Set by onNativeClicked so that the next onResume clears it instead of requesting another
     * native ad.
     */
    private boolean nativeClicked = false;
    /**
     * Once true, onBannerLoaded no longer makes the banner visible, because the native ad has
     * taken its place.
     */
    boolean nativeLoaded = false;

    /**
     * The Arial font from assets, applied to every digit field, label and the save text in
     * initializeViews.
     */
    Typeface tf;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The cast assumes the first child of the banner holder is the AdView added by the ad
        // manager; destroying it releases the ad before the activity goes away.
        if (BannerHolder != null) {
            if (BannerHolder.getChildCount() > 0) {
                AdView adView = (AdView) BannerHolder.getChildAt(0);
                adView.destroy();
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_strings_for_numbers);

        new WebelinxAdManager(this, false);

        // sp must be set before initializeViews, which reads the stored strings from it to fill
        // the fields.
        sp = PreferenceManager.getDefaultSharedPreferences(this);
        editor = sp.edit();

        initializeViews();

        saveButton = findViewById(R.id.hotkeys_save_btn);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editor.putString("num_string_0", text0.getText().toString());
                editor.putString("num_string_1", text1.getText().toString());
                editor.putString("num_string_2", text2.getText().toString());
                editor.putString("num_string_3", text3.getText().toString());
                editor.putString("num_string_4", text4.getText().toString());
                editor.putString("num_string_5", text5.getText().toString());
                editor.putString("num_string_6", text6.getText().toString());
                editor.putString("num_string_7", text7.getText().toString());
                editor.putString("num_string_8", text8.getText().toString());
                editor.putString("num_string_9", text9.getText().toString());

                SharedPreferencesCompat
                        .apply(editor);
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // If showAd returns true, the interstitial is shown and onInterstitialClose
                // closes the activity; if it returns false, or with no manager instance, the
                // activity closes here.
                if (WebelinxAdManager.getInstance() == null
                        || !WebelinxAdManager.getInstance().showAd(getString(R.string.OtherBack))) {
                    finish();
                }

            }
        });

        // The click listener set here is the one that runs for saveButton. FLAG_ACTIVITY_CLEAR_TOP
        // brings an existing MainSettingsActivity to the top and finishes the activities above it,
        // this one included; the edits are still stored because onPause runs on the way out.
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(StringsForNumbersActivity.this, MainSettingsActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        // Registering here routes banner, native and interstitial callbacks to this activity, so
        // onInterstitialClose can finish it.
        if (WebelinxAdManager.getInstance() != null) {
            WebelinxAdManager.getInstance().setAdManagerListener(this);
        }

        // Stores false under the key Customize in a separate private preferences file named
        // Customize, not in the default preferences used for the digit strings.
        SharedPreferences sharedPreferences = getSharedPreferences("Customize", Context.MODE_PRIVATE);
        sharedPreferences.edit().putBoolean("Customize", false).apply();

        initBannerAM();
    }

    private void initBannerAM() {

        // Adds a banner only when the holder exists and an ad manager instance is available.
        if (BannerHolder != null) {
            if (WebelinxAdManager.getInstance() != null) {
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

        header = findViewById(R.id.header);
        BannerHolder = findViewById(R.id.banner);
        nativeAdHolder = findViewById(R.id.native_ad_holder);

        backButton = header.findViewById(R.id.back_button);

        text0 = findViewById(R.id.number_0_text);
        // An empty string is the default, so a digit that has never been saved shows an empty
        // field.
        text0.setText(sp.getString("num_string_0", ""));
        text0.setTypeface(tf);

        text1 = findViewById(R.id.number_1_text);
        text1.setText(sp.getString("num_string_1", ""));
        text1.setTypeface(tf);

        text2 = findViewById(R.id.number_2_text);
        text2.setText(sp.getString("num_string_2", ""));
        text2.setTypeface(tf);

        text3 = findViewById(R.id.number_3_text);
        text3.setText(sp.getString("num_string_3", ""));
        text3.setTypeface(tf);

        text4 = findViewById(R.id.number_4_text);
        text4.setText(sp.getString("num_string_4", ""));
        text4.setTypeface(tf);

        text5 = findViewById(R.id.number_5_text);
        text5.setText(sp.getString("num_string_5", ""));
        text5.setTypeface(tf);

        text6 = findViewById(R.id.number_6_text);
        text6.setText(sp.getString("num_string_6", ""));
        text6.setTypeface(tf);

        text7 = findViewById(R.id.number_7_text);
        text7.setText(sp.getString("num_string_7", ""));
        text7.setTypeface(tf);

        text8 = findViewById(R.id.number_8_text);
        text8.setText(sp.getString("num_string_8", ""));
        text8.setTypeface(tf);

        text9 = findViewById(R.id.number_9_text);
        text9.setText(sp.getString("num_string_9", ""));
        text9.setTypeface(tf);

        saveButton = findViewById(R.id.save_languages);

        hotKeysSaveText = findViewById(R.id.hotkeys_save_text);

        tv0 = findViewById(R.id.text_view_0);
        tv0.setTypeface(tf);

        tv1 = findViewById(R.id.text_view_1);
        tv1.setTypeface(tf);

        tv2 = findViewById(R.id.text_view_2);
        tv2.setTypeface(tf);

        tv3 = findViewById(R.id.text_view_3);
        tv3.setTypeface(tf);

        tv4 = findViewById(R.id.text_view_4);
        tv4.setTypeface(tf);

        tv5 = findViewById(R.id.text_view_5);
        tv5.setTypeface(tf);

        tv6 = findViewById(R.id.text_view_6);
        tv6.setTypeface(tf);

        tv7 = findViewById(R.id.text_view_7);
        tv7.setTypeface(tf);

        tv8 = findViewById(R.id.text_view_8);
        tv8.setTypeface(tf);

        tv9 = findViewById(R.id.text_view_9);
        tv9.setTypeface(tf);

        hotKeysSaveText.setTypeface(tf);
    }

    @Override
    public void onPause() {
        super.onPause();

        // The static inApp flag is false while this screen is paused and set back to true in
        // onResume.
        WebelinxAdManager.inApp = false;

        editor.putString("num_string_0", text0.getText().toString());
        editor.putString("num_string_1", text1.getText().toString());
        editor.putString("num_string_2", text2.getText().toString());
        editor.putString("num_string_3", text3.getText().toString());
        editor.putString("num_string_4", text4.getText().toString());
        editor.putString("num_string_5", text5.getText().toString());
        editor.putString("num_string_6", text6.getText().toString());
        editor.putString("num_string_7", text7.getText().toString());
        editor.putString("num_string_8", text8.getText().toString());
        editor.putString("num_string_9", text9.getText().toString());

        // Saving here, not only on a button click, means leaving the screen by any route,
        // including Back or the home key, keeps what was typed.
        SharedPreferencesCompat
                .apply(editor);
    }
    @Override
    public void onResume() {
        super.onResume();
        WebelinxAdManager.inApp = true;

        // Checked on every resume: if the user switched the default keyboard to another app's
        // while away, this screen closes.
        if (!isEnabled())
            finish();

        if(cmsShouldExit)
            finish();

        if (WebelinxAdManager.getInstance() != null) {
            WebelinxAdManager.getInstance().setAdManagerListener(this);
        }

        // A native ad is requested on each resume, except the first resume after a native click.
        // For example, a click sets nativeClicked and requests a new ad; when the user returns,
        // this branch only clears the flag, so only one request is made.
        if (WebelinxAdManager.getInstance() != null && !nativeClicked) {
            WebelinxAdManager.getInstance().getNativeAd();
        }
        else if (nativeClicked) {
            nativeClicked = false;
        }

        // Only a null holder reaches this block, and the holder is then looked up under the
        // BannerLayout id.
        if (BannerHolder == null) {
            BannerHolder = findViewById(R.id.BannerLayout);
            BannerHolder.removeAllViews();
            if (WebelinxAdManager.getInstance() != null) {
                BannerHolder.addView(WebelinxAdManager.getInstance().getBanner(this));
            }
        }
    }

    // True when this app's keyboard is the current default input method
    public boolean isEnabled(){
        List<InputMethodInfo> inputMethodInfos = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).getEnabledInputMethodList();
        boolean isEnabled = false;
        for(int i = 0, e = inputMethodInfos.size(); i < e; i++) {
            InputMethodInfo inputMethodInfo = inputMethodInfos.get(i);
            // The default input method id is compared with each enabled method. The result is true
            // only when the matching method's package is this app's package, and false when no
            // enabled method matches.
            String defaultMethodId = Settings.Secure.getString(getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
            if(inputMethodInfo.getId().equals(defaultMethodId)) isEnabled = inputMethodInfo.getPackageName().equals(getPackageName());
        }
        return isEnabled;
    }

    @Override
    public void onBannerLoaded() {
        // The banner stays hidden once a native ad has loaded, so only one of the two ads shows.
        if (BannerHolder != null && !nativeLoaded) {
            BannerHolder.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBannerClicked() {
        // Replaces the clicked banner with a newly requested one after destroying the old AdView;
        // this assumes BannerHolder was found in initializeViews.
        if (BannerHolder.getChildCount() > 0) {
            AdView adView = (AdView) BannerHolder.getChildAt(0);
            adView.destroy();
            BannerHolder.removeAllViews();
            if (WebelinxAdManager.getInstance() != null) {
                BannerHolder.addView(WebelinxAdManager.getInstance().getBanner(this));
            }
        }
    }

    @Override
    public void onBannerFailedToLoad() {
        if (BannerHolder != null) {
            BannerHolder.setVisibility(View.GONE);
        }
    }

    @Override
    public void onInterstitialShow(String placement) {

    }

    @Override
    public void onInterstitialClose(String placement) {
        // Completes the back-button path: when showAd displays an interstitial, the activity
        // closes only after that interstitial is dismissed.
        finish();
    }

    @Override
    public void onInterstitialLoaded(String placement) {

    }

    @Override
    public void onRewardedVideoEnds(String placement, boolean rewarded) {

    }

    @Override
    public void onNativeClicked() {
        // Asks for a fresh native ad right away, and sets nativeClicked so the resume after
        // returning from the ad does not request a second one.
        if (WebelinxAdManager.getInstance() != null) {
            nativeClicked = true;
            WebelinxAdManager.getInstance().getNativeAd();
        }
    }

    @Override
    public void onNativeLoaded(UnifiedNativeAd nativeAd) {

        // A null ad or a missing holder hides the holder instead, leaving the banner's visibility
        // as it was.
        if (nativeAd != null && nativeAdHolder != null) {
            nativeLoaded = true;
            BannerHolder.setVisibility(View.GONE);
            UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater()
                    .inflate(R.layout.advanced_native_ad, null);

            // The asset views must be registered on the UnifiedNativeAdView before they are filled
            // and before setNativeAd is called, so the ad can track them.
            adView.setHeadlineView(adView.findViewById(R.id.contentad_headline));
            adView.setMediaView((MediaView) adView.findViewById(R.id.contentad_image));
            adView.setBodyView(adView.findViewById(R.id.contentad_body));
            adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action));

            ((TextView) adView.getHeadlineView()).setText(reformatText(nativeAd.getHeadline(), 30));
            ((TextView) adView.getBodyView()).setText(reformatText(nativeAd.getBody(), 90));
            ((TextView) adView.getCallToActionView()).setText(reformatText(nativeAd.getCallToAction(), 15));

            adView.setNativeAd(nativeAd); // register notice clicks
            // Clears any earlier native ad, so a reload replaces the old ad view instead of
            // stacking a second one.
            nativeAdHolder.removeAllViews();
            nativeAdHolder.setVisibility(View.VISIBLE);
            nativeAdHolder.addView(adView);
        } else {
            if (nativeAdHolder != null)
                nativeAdHolder.setVisibility(View.GONE);
        }
    }

    /**
     * Returns text unchanged when it fits, otherwise its first maxLength characters plus an
     * ellipsis. For example, a 35-character headline with maxLength 30 becomes 30 characters plus
     * "...", 33 in all. A null text gives an empty string, so the ad views never receive null.
     */
    public CharSequence reformatText(CharSequence text, int maxLength) {

        if (text != null) {

            if (text.length() > maxLength) {
                return text.subSequence(0, maxLength) + "...";
            }

            else {
                return text;
            }

        }

        return "";

    }

}
