/*
 * Runs the keyboard's main settings screen, with six tappable rows, a banner holder and a test
 * text field that shows the keyboard after changes. onResume closes the screen unless this app's
 * input method is the system default. A tap on the row that opens CustomizeActivity may show a
 * rate dialog first, governed by preference keys and the static rateShown flag. Results from the
 * store, customize and theme screens come back through onActivityResult, which may launch the Play
 * in-app review. The back and set-keyboard buttons try an interstitial first, and
 * onInterstitialClose then decides whether to finish.
 */
package com.lantavel.template.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.Task;
import com.lantavel.template.Manager.WebelinxAdManager;
import com.lantavel.template.R;
import com.lantavel.template.SharedPreferencesCompat;
import com.lantavel.template.analytics.PhotoKeyboardAnalytics;

import java.util.Calendar;
import java.util.List;

/**
 * Implements the ad manager's listener so banner and interstitial callbacks reach this screen once
 * onResume registers it.
 */
public class MainSettingsActivity extends AppCompatActivity implements View.OnClickListener, WebelinxAdManager.AdManagerListener {


    ImageView backButton;
    PhotoKeyboardAnalytics photoKeyboardAnalytics;
    RelativeLayout setTheKeyboard, themeSelection, languageSelection, keyboardTheme, keyboard_option_button, numberStrings;
    Typeface tf;
    EditText testEditText;
    View header;
    SharedPreferences sp;
    SharedPreferences.Editor editor;
    Calendar calendar;
    RelativeLayout BannerHolder;
    /**
     * Static, so it outlives this activity instance: once the rate dialog has been shown in this
     * process, it blocks both rate prompts in onClick until the process restarts.
     */
    public static boolean rateShown = false;
    /**
     * Day of the last rate dialog in the form "day/zero-based month", loaded from RATE_DATE and
     * compared in onClick so users who have not rated see the prompt at most once per day.
     */
    public String rateShownOn = "";
    private String ratedSP;
    private static final int THEME_REQUEST_CODE = 9961;
    /**
     * Read once in onCreate from RATED_SP, which only the rate dialog's yes button sets to true,
     * so a yes only takes effect here on the next onCreate.
     */
    private boolean rated;
    /**
     * Read from FIRST_TIME_SP with a default of true; this class never writes that key, and while
     * it is true the daily rate prompt is skipped.
     */
    private boolean firstTime;
    private String rateClick;
    /**
     * Counts customize taps made after rating, persisted under RATE_CLICK_SP; the tap that makes
     * it 10 shows the rate dialog again.
     */
    private int rateClickCounter = 0;
    /**
     * Only results with this code focus the test field and may start the in-app review; the store
     * intent uses the literal 1234 instead.
     */
    private static final int CUSTOMIZE_REQUEST_CODE = 1521;
    /**
     * Filled asynchronously by requestReviewInfo and stays null until that request succeeds.
     */
    private ReviewInfo reviewInfo;
    private ReviewManager reviewManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.activity_main_settings);
        } catch (Exception e) {
            finish();
        }
        photoKeyboardAnalytics = new PhotoKeyboardAnalytics(this);
        // Every later use of the ad manager goes through getInstance() and checks it for null
        // first.
        new WebelinxAdManager(this, false);
        testEditText = findViewById(R.id.test_edit_text);

        sp = PreferenceManager.getDefaultSharedPreferences(this);
        editor = sp.edit();
        calendar = Calendar.getInstance();

        rateShownOn = sp.getString("RATE_DATE", "");
        // initializeViews must follow the testEditText lookup, because it sets that field's
        // typeface, and it assigns BannerHolder, which initBannerAM below relies on.
        initializeViews();
        SharedPreferencesCompat.apply(editor);
        ratedSP = "RATED_SP";
        rateClick = "RATE_CLICK_SP";
        firstTime = sp.getBoolean("FIRST_TIME_SP", true);
        rated = sp.getBoolean(ratedSP, false);
        rateClickCounter = sp.getInt(rateClick, 0);

        // Clearing this flag on create means an interstitial close finishes the activity unless
        // the flag is set to true again before then.
        getSharedPreferences("Customize", Context.MODE_PRIVATE).edit().putBoolean("Customize", false).apply();
        initBannerAM();
        customizeAnimation();
        // Starts fetching ReviewInfo at creation so it can already be present when a customize
        // result arrives.
        createReviewManager();
    }

    /**
     * Plays the frame animation behind the customize image; if loading or casting it throws, or
     * memory runs out, a static image is set instead, and an OutOfMemoryError there is only
     * printed.
     */
    private void customizeAnimation() {
        ImageView imgCustomize = findViewById(R.id.customizeImg);
        try {
            imgCustomize.setBackgroundResource(R.drawable.customize_anim);
            AnimationDrawable frameAnimation = (AnimationDrawable) imgCustomize.getBackground();
            frameAnimation.start();
        } catch (Exception | OutOfMemoryError ex) {
            if (imgCustomize != null) {
                try {
                    imgCustomize.setImageResource(R.drawable.btn_customize_0);
                } catch (OutOfMemoryError error) {
                    error.printStackTrace();
                }
            }
        }
    }

    /**
     * BannerHolder is normally already set by initializeViews, so the first branch adds the
     * manager's banner; when the holder is null nothing happens here and onResume looks it up.
     */
    private void initBannerAM() {
        if (BannerHolder != null) {
            if (WebelinxAdManager.getInstance() != null) {
                BannerHolder.addView(WebelinxAdManager.getInstance().getBanner(this));
            } else {
                BannerHolder = findViewById(R.id.banner);

                BannerHolder.removeAllViews();

                if (WebelinxAdManager.getInstance() != null)
                    BannerHolder.addView(WebelinxAdManager.getInstance().getBanner(this));
            }
        }
    }

    /**
     * Shown to users who have not rated (once per day) or to rated users on every tenth customize
     * tap; both buttons lead on to CustomizeActivity, directly for no and through the 1234 result
     * for yes.
     */
    private void showRateDialog() {
        // Calendar.MONTH is zero-based, so a date of 5 March is stored as "5/2". The calendar is
        // read again on each tap of the theme entry, so this is the current day.
        String date = calendar.get(Calendar.DATE) + "/" + calendar.get(Calendar.MONTH);
        // Recording the date and the static flag before the dialog appears means any further tap
        // in this process skips the prompt.
        rateShownOn = date;
        rateShown = true;

        editor.putString("RATE_DATE", date);
        SharedPreferencesCompat.apply(editor);

        final Dialog rateDialog = new Dialog(MainSettingsActivity.this);
        rateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        rateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        rateDialog.setContentView(R.layout.dialog_layout_yn);

        TextView dialogText = rateDialog.findViewById(R.id.dialog_text);
        dialogText.setTypeface(tf);
        dialogText.setText(getString(R.string.settings_activity_rate_text));

        Button yesButton = rateDialog.findViewById(R.id.dialog_button_yes);
        yesButton.setBackgroundResource(R.drawable.btn_empty);
        yesButton.setTypeface(tf);
        yesButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The rated flag is saved before checking for a store app, so even the no-store
                // case counts as rated from the next onCreate.
                editor.putBoolean(ratedSP, true);
                SharedPreferencesCompat.apply(editor);

                Uri uri = Uri.parse("market://details?id=" + getApplicationContext().getPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // Only when some activity can open the market URI is the dialog dismissed and the
                // store started; otherwise a toast appears and the dialog stays open.
                if (getPackageManager().queryIntentActivities(intent, 0).size() > 0) {
                    rateDialog.dismiss();
                    // With request code 1234, onActivityResult opens CustomizeActivity when the
                    // user comes back, whatever the result.
                    startActivityForResult(intent, 1234);
                } else {
                    Toast.makeText(getApplicationContext(), "Rate not available.", Toast.LENGTH_SHORT).show();
                }

            }
        });

        Button noButton = rateDialog.findViewById(R.id.dialog_button_no);
        noButton.setBackgroundResource(R.drawable.btn_empty);
        noButton.setTypeface(tf);
        noButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                rateDialog.dismiss();
                Intent intent = new Intent(MainSettingsActivity.this, CustomizeActivity.class);
                startActivityForResult(intent, CUSTOMIZE_REQUEST_CODE);
            }
        });
        rateDialog.show();
    }

    private void initializeViews() {
        tf = Typeface.createFromAsset(getAssets(), "arial.ttf");
        TextView languageText = findViewById(R.id.language_selection_text),
                hotKeysText = findViewById(R.id.string_selection_text),
                themeText = findViewById(R.id.theme_selection_text),
                keyboardOptionsText = findViewById(R.id.keyboard_option_text),
                keyboardThemesText = findViewById(R.id.keyboard_themes_text),
                setKeyboardText = findViewById(R.id.set_the_keyboard_text);

        languageText.setTypeface(tf);
        hotKeysText.setTypeface(tf);
        themeText.setTypeface(tf);
        setKeyboardText.setTypeface(tf);
        keyboardOptionsText.setTypeface(tf);
        keyboardThemesText.setTypeface(tf);
        testEditText.setTypeface(tf);

        // Assigned here so initBannerAM, which runs right after initializeViews, finds a non-null
        // holder.
        BannerHolder = findViewById(R.id.banner);

        header = findViewById(R.id.header);
        backButton = header.findViewById(R.id.back_button);
        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the soft keyboard from the test field before the screen is left.
                InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(testEditText.getWindowToken(), 0);
                }
                // If showAd returns true, finishing is left to onInterstitialClose; otherwise, or
                // with no ad manager instance, the activity finishes here.
                if (WebelinxAdManager.getInstance() == null
                        || !WebelinxAdManager.getInstance().showAd(getString(R.string.CustomizeKbBack))){
                    finish();
                }
            }
        });

        themeSelection = findViewById(R.id.theme_selection_layout);
        languageSelection = findViewById(R.id.language_selection_layout);
        keyboard_option_button = findViewById(R.id.keyboard_option_button);
        keyboardTheme = findViewById(R.id.keyboard_themes_button);
        numberStrings = findViewById(R.id.string_selection_layout);
        setTheKeyboard = findViewById(R.id.set_the_keyboard_button);

        setTheKeyboard.setOnClickListener(this);
        themeSelection.setOnClickListener(this);
        languageSelection.setOnClickListener(this);
        keyboardTheme.setOnClickListener(this);
        numberStrings.setOnClickListener(this);
        keyboard_option_button.setOnClickListener(this);
    }

    @Override
    public void onPause() {

        // Clears the ad manager's static inApp flag whenever this screen goes to the background.
        WebelinxAdManager.inApp = false;

        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(testEditText.getWindowToken(), 0);
        }

        super.onPause();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.set_the_keyboard_button:
                photoKeyboardAnalytics.setNewKeyboardEvent();
                InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(testEditText.getWindowToken(), 0);
                }
                // Same exit as the back button: if showAd returns true, finishing is left to
                // onInterstitialClose; otherwise the activity finishes here.
                if (WebelinxAdManager.getInstance() == null
                        || !WebelinxAdManager.getInstance().showAd(getString(R.string.CustomizeKbBack))){
                    finish();
                }
                break;
            case R.id.theme_selection_layout:
                calendar = Calendar.getInstance();
                // For rated users the counter runs 1 to 10; it only exceeds 10 when rateShown
                // already blocked the prompt at 10, and then 11 wraps to 0.
                if (rated) {
                    rateClickCounter++;
                    if (rateClickCounter > 10) {
                        rateClickCounter = 0;
                    }
                    editor.putInt(rateClick, rateClickCounter);
                    SharedPreferencesCompat.apply(editor);
                }
                // When this first condition holds but the date equals rateShownOn, the else-if is
                // skipped and customize opens; returning after the dialog leaves the next screen
                // to its buttons.
                if (!firstTime && !rated && !rateShown) {
                    String currentDate = calendar.get(Calendar.DATE) + "/" + calendar.get(Calendar.MONTH);
                    if (!rateShownOn.equalsIgnoreCase(currentDate)) {
                        showRateDialog();
                        return;
                    }
                } else if (rated && !rateShown && rateClickCounter == 10) {
                    rateClickCounter = 0;
                    editor.putInt(rateClick, rateClickCounter);
                    SharedPreferencesCompat.apply(editor);
                    showRateDialog();
                    return;
                }

                Intent intent = new Intent(MainSettingsActivity.this, CustomizeActivity.class);
                startActivityForResult(intent, CUSTOMIZE_REQUEST_CODE);

                break;
            case R.id.language_selection_layout:
                photoKeyboardAnalytics.activityOpenedEvent("LanguageActivity");
                Intent langSelection = new Intent(MainSettingsActivity.this, LanguageSelectionActivity.class);
                startActivity(langSelection);
                break;
            case R.id.keyboard_themes_button:
                Intent themeIntent = new Intent(MainSettingsActivity.this, ThemeActivity.class);
                startActivityForResult(themeIntent, THEME_REQUEST_CODE);
                break;
            case R.id.keyboard_option_button:
                photoKeyboardAnalytics.activityOpenedEvent("OptionsActivity");
                Intent keyboardOptionsIntent = new Intent(MainSettingsActivity.this, KeyboardOptionsActivity.class);
                startActivity(keyboardOptionsIntent);
                break;
            case R.id.string_selection_layout:
                photoKeyboardAnalytics.activityOpenedEvent("HotKeysActivity");
                Intent hotKeysIntent = new Intent(MainSettingsActivity.this, StringsForNumbersActivity.class);
                startActivity(hotKeysIntent);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Treats the holder's first child as the AdView that getBanner supplied and destroys it
        // with the activity.
        if (BannerHolder != null && BannerHolder.getChildCount() > 0) {
            ((AdView) BannerHolder.getChildAt(0)).destroy();
        }
    }




    @Override
    public void onResume() {
        super.onResume();

        // Registers this screen as the listener on every resume, because other screens such as
        // PrivacyPolicyActivity register themselves too.
        if (WebelinxAdManager.getInstance() != null) {
            WebelinxAdManager.getInstance().setAdManagerListener(this);
        }

        if (BannerHolder == null) {
            BannerHolder = findViewById(R.id.banner);

            BannerHolder.removeAllViews();

            if (WebelinxAdManager.getInstance() != null)
                BannerHolder.addView(WebelinxAdManager.getInstance().getBanner(this));
        }


        // If the user switched the default input method away from this app, the settings screen
        // closes on return.
        if (!isEnabled()) {
            finish();
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CUSTOMIZE_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // A successful customize result may start the in-app review, then the test field
                // gets focus and the soft keyboard is forced up so the change can be tried.
                checkIftToShowReview();
                testEditText.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                }
            }
        } else if (requestCode == 1234) {
            // Coming back from the store, whatever the result code, moves on to the customize
            // screen just as the no button does.
            Intent intent = new Intent(MainSettingsActivity.this, CustomizeActivity.class);
            startActivityForResult(intent, CUSTOMIZE_REQUEST_CODE);
        } else if (requestCode == THEME_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            testEditText.requestFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            }
        }
    }

    private void createReviewManager() {
        reviewManager = ReviewManagerFactory.create(this);
        requestReviewInfo();
    }

    private void requestReviewInfo() {
        // The request is asynchronous; until its listener runs, reviewInfo keeps its previous
        // value.
        Task<ReviewInfo> request = reviewManager.requestReviewFlow();
        request.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                // We got the ReviewInfo object
                reviewInfo = task.getResult();
            } else {
                reviewInfo = null;
            }
        });
    }

    private void lunchReviewFlow() {

        // Does nothing until requestReviewInfo has succeeded; no new request is made here.
        if (reviewInfo == null || reviewManager == null) return;

        Task<Void> flow = reviewManager.launchReviewFlow(this, reviewInfo);
        flow.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                // Counter and shown flag live in their own preferences file, named from the
                // package name plus a string resource, not in the default preferences.
                SharedPreferences sharedPreferences = getSharedPreferences(getPackageName() + getString(R.string.inAppReviewSP), MODE_PRIVATE);

                int counter = sharedPreferences.getInt(getString(R.string.inAppReviewCountKey), 0);

                // The flag becomes true when counter modulo showInAppReviewAfter is nonzero; with
                // a value of 3, the first success stores false and counter 1, the second stores
                // true and counter 2, after which checkIftToShowReview stops launching.
                sharedPreferences.edit().putBoolean(getString(R.string.inAppReviewShownKey), counter % getResources().getInteger(R.integer.showInAppReviewAfter) != 0).apply();
                sharedPreferences.edit().putInt(getString(R.string.inAppReviewCountKey), counter + 1).apply();
            }
        });
    }

    private void checkIftToShowReview() {
        SharedPreferences sharedPreferences = getSharedPreferences(getPackageName() + getString(R.string.inAppReviewSP), MODE_PRIVATE);

        // Launches only while the shown flag is false, which is also the default before any flow
        // has completed.
        if (!sharedPreferences.getBoolean(getString(R.string.inAppReviewShownKey), false))
            lunchReviewFlow();
    }

    /**
     * Returns true only when the system default input method is in the enabled list and belongs to
     * this app's package; with an empty list it returns false.
     */
    public boolean isEnabled() {

        boolean isKeyboardEnabled = false;

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        List<InputMethodInfo> listInputMethod = imm.getEnabledInputMethodList();

        int listSize = listInputMethod.size();

        for (int i = 0; i < listSize; i++) {
            InputMethodInfo inputMethodInfo = listInputMethod.get(i);
            // The default input method setting is read again on each pass; only the matching entry
            // changes the result.
            String activeInputMethod = Settings.Secure.getString(getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
            if (inputMethodInfo.getId().equals(activeInputMethod))
                isKeyboardEnabled = inputMethodInfo.getPackageName().equals(getPackageName());
        }

        return isKeyboardEnabled;
    }

    @Override
    public void onBannerFailedToLoad() {

        // Hides the holder on a failed load so no empty banner space remains, and shows it again
        // once a banner loads.
        if (BannerHolder != null)
            BannerHolder.setVisibility(View.GONE);
    }

    @Override
    public void onBannerLoaded() {
        if (BannerHolder != null)
            BannerHolder.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBannerClicked() {
        // On a click, the current AdView is destroyed and replaced with a fresh banner from the
        // manager; an empty holder is left as it is.
        if (BannerHolder.getChildCount() > 0) {
            ((AdView) BannerHolder.getChildAt(0)).destroy();

            BannerHolder.removeAllViews();

            if (WebelinxAdManager.getInstance() != null)
                BannerHolder.addView(WebelinxAdManager.getInstance().getBanner(this));
        }

    }

    @Override
    public void onInterstitialLoaded(String key) {

    }

    @Override
    public void onInterstitialClose(String key) {
        // When the "Customize" flag is set, closing the interstitial only clears it and the screen
        // stays open; otherwise the close ends this activity, completing the back or set-keyboard
        // exit.
        SharedPreferences preferences = getSharedPreferences("Customize", Context.MODE_PRIVATE);
        if (preferences.getBoolean("Customize", false)) {
            preferences.edit().putBoolean("Customize", false).apply();
        } else {
            finish();
        }
    }

    @Override
    public void onInterstitialShow(String key) {

    }

    @Override
    public void onNativeLoaded(UnifiedNativeAd admobNativeContentAd) {

    }

    @Override
    public void onRewardedVideoEnds(String key, boolean rewarded) {

    }

    @Override
    public void onNativeClicked() {

    }
}
