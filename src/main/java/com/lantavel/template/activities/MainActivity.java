/*
 * Walks the user through three steps to set up this app's keyboard: enabling it in system input
 * settings, making it the default through the input method picker, then opening
 * MainSettingsActivity to customize it. Each resume and each return from the picker rereads the
 * enabled and default input methods, and enableOrDisableOptions shows only the row for the next
 * unfinished step. Ad callbacks from WebelinxAdManager place a banner or native ad and decide what
 * happens after an interstitial closes, using the EnableKeyboardRequest and showInterstitialOnNext
 * flags. Once per day, and after a fully watched reward video, a random locked item is unlocked
 * and announced in a dialog.
 */
package com.lantavel.template.activities;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.signature.ObjectKey;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.lantavel.template.Manager.WebelinxAdManager;
import com.lantavel.template.R;
import com.lantavel.template.SharedPreferencesCompat;
import com.lantavel.template.analytics.PhotoKeyboardAnalytics;
import com.lantavel.template.helpers.GlideApp;
import com.lantavel.template.services.MyIntentService;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * MainActivity is the first screen that the user sees. This Activity allows the user to enable
 * the service, to pick the service as the default keyboard, and then to open the keyboard settings.
 */

public class MainActivity extends AppCompatActivity implements View.OnClickListener, WebelinxAdManager.AdManagerListener
{

	/**
	 * Tracks the input method picker: NONE, then PICKING when the picker is opened, CHOSEN after
	 * the first focus change, and back to NONE after the second.
	 */
	private int mState;
	/**
	 * Static, so it stays set across instances; set when the user leaves for input settings and
	 * read in onResume and onInterstitialClose.
	 */
	public static boolean EnableKeyboardRequest;
	RelativeLayout BannerHolder;
	private static final int DIALOG_INFO = 1;
	private static final int DIALOG_INTRO = 0;
	ImageView indicatorImage;
	ImageView rewardImageView, lettersImageView;
	TextView doubleWatchBtn;
	int numberBtnShapes;
	ConstraintLayout doubleHolder;
	RelativeLayout nativeAdHolder;
	/**
	 * Set when a native ad is clicked so that the next onResume skips one native ad request.
	 */
	private boolean nativeClicked = false;

	private static final int NONE = 0;
	private static final int PICKING = 1;
	private static final int CHOSEN = 2;

	/**
	 * When true, the next interstitial close opens MainSettingsActivity instead of finishing this
	 * screen.
	 */
	private boolean showInterstitialOnNext;
	Typeface tf;
	RelativeLayout enableKB, defaultKB, settingsKB;
	ImageView infoKB;
	/**
	 * Once a native ad is shown, onBannerLoaded keeps the banner hidden.
	 */
	boolean nativeLoaded = false;
	TextView enableKeyboard, defaultKeyboard, settingsKeyboard;
	private boolean isEnabledKB;
	private boolean isDefaultKB;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		try
		{
			setContentView(R.layout.main);
		}
		catch (RuntimeException e)
		{
			e.printStackTrace();
		}

		// The views must be found before listeners and typefaces are set on them, and the keyboard
		// state must be read before deciding on the intro dialog.
		new WebelinxAdManager(getApplicationContext(), false);
		initializeViews();
		initOnClicks();
		typeFaceSetUp();
		initializeVariables();
		checkIfEnabledAndDefaultKB();

		mState = NONE;

		showInterstitialOnNext = false;

		createShortcuts();

		if (WebelinxAdManager.getInstance() != null)
		{
			WebelinxAdManager.getInstance().setAdManagerListener(this);
		}

		initBannerAM();

		// The intro warning appears only while this app's keyboard is not enabled.
		if (!isEnabledKB)
		{
			showAlertDialog(DIALOG_INTRO);
		}

	}

	/**
	 * Adds the manager's banner to the banner container when both the container and a manager
	 * instance exist.
	 */
	private void initBannerAM()
	{
		if (BannerHolder != null)
		{
			if (WebelinxAdManager.getInstance() != null)
			{
				BannerHolder.addView(WebelinxAdManager.getInstance().getBanner(this));
			}
			else
			{
				BannerHolder = findViewById(R.id.banner);
				BannerHolder.removeAllViews();
				if (WebelinxAdManager.getInstance() != null)
					BannerHolder.addView(WebelinxAdManager.getInstance().getBanner(this));
			}
		}
	}

	/**
	 * On API 25 and up, replaces the app's dynamic shortcuts with one entry, id "id2", that opens
	 * the channel link through a view intent.
	 */
	private void createShortcuts()
	{

		try
		{
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1)
			{
				ShortcutManager shortcutManager = this.getSystemService(ShortcutManager.class);

				ShortcutInfo ShortcutCreateCustom = new ShortcutInfo.Builder(this, "id2")
						.setShortLabel(getString(R.string.shortcut_text_open_channel_short))
						.setLongLabel(getString(R.string.shortcut_text_open_channel))
						.setIcon(Icon.createWithResource(this, R.drawable.ic_channel_link))
						.setIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.link_to_channel))))
						.build();
				List<ShortcutInfo> infoList = new ArrayList<>();
				infoList.add(ShortcutCreateCustom);
				shortcutManager.setDynamicShortcuts(infoList);
			}
		}
		catch (IllegalStateException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * A failure while finding views shows a toast and finishes the activity.
	 */
	private void initializeViews()
	{
		try
		{
			BannerHolder = findViewById(R.id.banner);
			nativeAdHolder = findViewById(R.id.native_ad_holder);

			enableKB = findViewById(R.id.enable_kb_layout);
			defaultKB = findViewById(R.id.default_kb_layout);
			settingsKB = findViewById(R.id.customize_kb_layout);

			infoKB = findViewById(R.id.instructions_layout);

			enableKeyboard = findViewById(R.id.enable_kb_text);
			settingsKeyboard = findViewById(R.id.customize_kb_text);
			defaultKeyboard = findViewById(R.id.default_kb_text);

			indicatorImage = findViewById(R.id.indicatorImg);
		}
		catch (RuntimeException e)
		{
			Toast.makeText(this, "Error occurred, please try again", Toast.LENGTH_SHORT).show();
			finish();
		}
	}

	private void initOnClicks()
	{
		infoKB.setOnClickListener(this);
		enableKB.setOnClickListener(this);
		defaultKB.setOnClickListener(this);
		settingsKB.setOnClickListener(this);
	}

	private void typeFaceSetUp()
	{
		tf = Typeface.createFromAsset(getAssets(), "arial.ttf");
		enableKeyboard.setTypeface(tf);
		defaultKeyboard.setTypeface(tf);
		settingsKeyboard.setTypeface(tf);
	}

	/**
	 * Both flags are overwritten right away by checkIfEnabledAndDefaultKB in onCreate.
	 */
	private void initializeVariables()
	{
		isEnabledKB = false;
		isDefaultKB = false;
	}

	/**
	 * Builds a borderless dialog whose caption and text are chosen by id; any id other than
	 * DIALOG_INTRO or DIALOG_INFO keeps the texts from the layout. The keyboard name resource is
	 * passed as format arguments.
	 */
	private void showAlertDialog(int id)
	{
		final Dialog mylDialog = new Dialog(this);
		mylDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		mylDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		mylDialog.setContentView(R.layout.dialog_layout);


		TextView DialogTextCaption = mylDialog.findViewById(R.id.dialog_text_caption);
		DialogTextCaption.setTypeface(tf);
		TextView DialogText = mylDialog.findViewById(R.id.dialog_text);
		DialogText.setTypeface(tf);
		if (id == DIALOG_INTRO)
		{
			DialogTextCaption.setText(getString(R.string.main_warning_caption));
			DialogText.setText(getString(R.string.main_warning_warning, getString(R.string.english_ime_name)));
		}
		else if (id == DIALOG_INFO)
		{
			DialogTextCaption.setText(getString(R.string.main_tutorial_caption));
			DialogText.setText(getString(R.string.main_tutorial_text_1, getString(R.string.english_ime_name), getString(R.string.english_ime_name)));
		}
		Button okButton = mylDialog.findViewById(R.id.dialog_button);
		okButton.setTypeface(tf);
		okButton.setBackgroundResource(R.drawable.btn_empty);

		okButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				mylDialog.dismiss();
			}
		});
		mylDialog.show();
	}

	/**
	 * Exactly one step row is visible at a time: enable when not enabled, default when enabled but
	 * not default, settings when both hold. The indicator image 1, 2 or 3 matches the current
	 * step.
	 */
	private void enableOrDisableOptions() throws NullPointerException
	{
		if (isEnabledKB)
		{
			enableKB.setVisibility(View.GONE);

			if (isDefaultKB)
			{
				defaultKB.setVisibility(View.GONE);
				settingsKB.setVisibility(View.VISIBLE);
				GlideApp.with(this).load(R.drawable.indication_3).into(indicatorImage);
			}
			else
			{
				defaultKB.setVisibility(View.VISIBLE);
				settingsKB.setVisibility(View.GONE);
				GlideApp.with(this).load(R.drawable.indication_2).into(indicatorImage);
			}
		}
		else
		{
			enableKB.setVisibility(View.VISIBLE);
			GlideApp.with(this).load(R.drawable.indication_1).into(indicatorImage);
			defaultKB.setVisibility(View.GONE);
			settingsKB.setVisibility(View.GONE);
		}
	}

	private void openNextActivity()
	{
		Intent intent = new Intent(this, MainSettingsActivity.class);
		startActivity(intent);
	}


	@Override
	public void onClick(View view)
	{
		switch (view.getId())
		{
			case R.id.enable_kb_layout:
			{
				// Setting the flag before leaving lets onResume show an ad on return.
				MainActivity.EnableKeyboardRequest = true;
				Intent myIntent = new Intent(this, MyIntentService.class);
				this.startService(myIntent);
				try
				{
					Intent intent = new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS);
					startActivityForResult(intent, 2000);
				}
				catch (ActivityNotFoundException e)
				{
					e.printStackTrace();
				}
				break;
			}
			case R.id.customize_kb_layout:
			{
				// Opens settings at once only when a manager exists and showAd reports that no ad
				// was shown. Otherwise the flag is set, so that onInterstitialClose opens settings
				// after the ad.
				if (WebelinxAdManager.getInstance() != null && !WebelinxAdManager.getInstance().showAd(getString(R.string.CustomizeKbBack)))
				{
					openNextActivity();
				}
				else
				{
					showInterstitialOnNext = true;
				}
				break;
			}
			case R.id.default_kb_layout:
			{
				InputMethodManager imeManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				if (imeManager != null)
				{
					imeManager.showInputMethodPicker();
					// Set after the picker is shown so that onWindowFocusChanged can detect the
					// picker closing.
					mState = PICKING;

				}
				else
					Toast.makeText(getApplicationContext(), "Error", Toast.LENGTH_LONG).show();
				// Runs at once, while the picker is still open, so the real choice is picked up
				// later by onWindowFocusChanged.
				checkIfEnabledAndDefaultKB();
				break;
			}
			case R.id.instructions_layout:
			{
				new PhotoKeyboardAnalytics(this).activityOpenedEvent("InfoActivity");
				startActivity(new Intent(this, InfoActivity.class));
				break;
			}
		}
	}

	/**
	 * The picker takes focus and then gives it back, so the state moves PICKING to CHOSEN on the
	 * first change and rechecks on the second, after the user has chosen.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus)
	{
		super.onWindowFocusChanged(hasFocus);

		if (mState == PICKING)
		{
			mState = CHOSEN;
		}
		else if (mState == CHOSEN)
		{
			checkIfEnabledAndDefaultKB();
			mState = NONE;
		}
	}

	/**
	 * Enabled means any enabled input method comes from this package. Default means the enabled
	 * method whose id matches the secure default setting also comes from this package.
	 */
	private void checkIfEnabledAndDefaultKB()
	{
		InputMethodManager imeManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

		List<InputMethodInfo> imeList = imeManager.getEnabledInputMethodList();
		isEnabledKB = false;
		isDefaultKB = false;

		for (InputMethodInfo ime : imeList)
		{
			if (ime.getPackageName().equals(getPackageName()))
			{
				isEnabledKB = true;
			}

			if (ime.getId().equals(Settings.Secure.getString(getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD)))
			{
				isDefaultKB = ime.getPackageName().equals(getPackageName());
			}
		}

		//after changing default kb show enable options
		try
		{
			// A NullPointerException from updating the rows is printed instead of crashing.
			enableOrDisableOptions();
		}
		catch (NullPointerException e)
		{
			e.printStackTrace();
		}
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		// Flags the app as in the background for the ad manager; onResume sets it back.
		WebelinxAdManager.inApp = false;
	}

	@Override
	public void onResume()
	{
		super.onResume();

		WebelinxAdManager.inApp = true;

		// Picks up changes made in system settings while this screen was hidden.
		checkIfEnabledAndDefaultKB(); //when we minimize we have to check if someone have changed default kb

		if (EnableKeyboardRequest)
		{
			// The flag stays true only when an ad is actually shown, so onInterstitialClose can
			// clear it and keep this screen open. With no manager or no ad it is cleared here.
			if (WebelinxAdManager.getInstance() == null || !WebelinxAdManager.getInstance().showAd(getString(R.string.EnableKbBack)))
			{
				EnableKeyboardRequest = false;
			}
		}

		if (WebelinxAdManager.getInstance() != null)
		{
			WebelinxAdManager.getInstance().setAdManagerListener(this);
		}

		// After a native ad click, one reload is skipped and the flag is reset, because
		// onNativeClicked already requested a new ad.
		if (WebelinxAdManager.getInstance() != null && !nativeClicked)
		{
			WebelinxAdManager.getInstance().getNativeAd();
		}
		else if (nativeClicked)
		{
			nativeClicked = false;
		}

		if (BannerHolder == null)
		{
			BannerHolder = findViewById(R.id.banner);
			BannerHolder.removeAllViews();
			if (WebelinxAdManager.getInstance() != null)
				BannerHolder.addView(WebelinxAdManager.getInstance().getBanner(this));
		}

		//Daily
		isDailyAvailableAndShowDialog();
	}


	@Override
	public void onDestroy()
	{
		super.onDestroy();

		// Resets the exit ad flag, the rate dialog flag and the first time flag on the way out.
		getSharedPreferences(getPackageName() + ".Exit", MODE_PRIVATE).edit().putBoolean("ExitAd", false).apply();
		MainSettingsActivity.rateShown = false;

		SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
		SharedPreferences.Editor mEdit = defaultSharedPreferences.edit();
		mEdit.putBoolean("FIRST_TIME_SP", false);
		SharedPreferencesCompat.apply(mEdit);

		// The first child of the banner container is cast to AdView and destroyed.
		if (BannerHolder != null && BannerHolder.getChildCount() > 0)
		{
			((AdView) BannerHolder.getChildAt(0)).destroy();
		}
	}

	@Override
	public void onInterstitialClose(String adIndex)
	{
		// A close that follows the enable keyboard return only clears the flag and keeps this
		// screen open.
		if (EnableKeyboardRequest)
		{
			EnableKeyboardRequest = false;
			return;
		}

		if (showInterstitialOnNext)
		{
			showInterstitialOnNext = false;
			openNextActivity();
		}
		else
		{
			// With neither flag set, closing an interstitial finishes this screen.
			finish();
		}
	}

	@Override
	public void onInterstitialLoaded(String adIndex)
	{
	}

	@Override
	public void onInterstitialShow(String adIndex)
	{
	}

	@Override
	public void onNativeClicked()
	{
		if (WebelinxAdManager.getInstance() != null)
		{
			nativeClicked = true;
			WebelinxAdManager.getInstance().getNativeAd();
		}
	}

	/**
	 * A null ad, or a missing holder, hides the holder and returns. Otherwise the banner is
	 * hidden, the fields are bound to the ad layout views, and the texts are shortened to 30, 90
	 * and 15 characters.
	 */
	@Override
	public void onNativeLoaded(final UnifiedNativeAd nativeContentAd)
	{
		if (nativeContentAd == null || nativeAdHolder == null)
		{
			if (nativeAdHolder != null)
				nativeAdHolder.setVisibility(View.GONE);
			return;
		}
		nativeLoaded = true;
		BannerHolder.setVisibility(View.GONE);
		UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater().inflate(R.layout.advanced_native_ad, null);
		adView.setHeadlineView(adView.findViewById(R.id.contentad_headline));
		adView.setMediaView((MediaView) adView.findViewById(R.id.contentad_image));
		adView.setBodyView(adView.findViewById(R.id.contentad_body));
		adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action));
		((TextView) adView.getHeadlineView()).setText(reformatText(nativeContentAd.getHeadline(), 30));
		((TextView) adView.getBodyView()).setText(reformatText(nativeContentAd.getBody(), 90));
		((TextView) adView.getCallToActionView()).setText(reformatText(nativeContentAd.getCallToAction(), 15));
		adView.setNativeAd(nativeContentAd);
		nativeAdHolder.removeAllViews();
		nativeAdHolder.setVisibility(View.VISIBLE);
		nativeAdHolder.addView(adView);
	}

	/**
	 * Cuts text longer than length and appends an ellipsis. For example, a 35 character headline
	 * with length 30 becomes its first 30 characters plus "...", 33 in all. Null becomes an empty
	 * string.
	 */
	public CharSequence reformatText(CharSequence text, int length)
	{
		if (text == null) return "";
		return text.length() > length ? text.subSequence(0, length) + "..." : text;
	}

	/**
	 * Swaps a clicked banner for a fresh one from the manager.
	 */
	@Override
	public void onBannerClicked()
	{
		if (BannerHolder.getChildCount() > 0)
		{
			((AdView) BannerHolder.getChildAt(0)).destroy();
			BannerHolder.removeAllViews();
			if (WebelinxAdManager.getInstance() != null)
				BannerHolder.addView(WebelinxAdManager.getInstance().getBanner(this));
		}
	}

	/**
	 * The banner is shown only while no native ad has replaced it.
	 */
	@Override
	public void onBannerLoaded()
	{
		if (BannerHolder != null && !nativeLoaded)
			BannerHolder.setVisibility(View.VISIBLE);
	}

	@Override
	public void onBannerFailedToLoad()
	{
		if (BannerHolder != null)
			BannerHolder.setVisibility(View.GONE);
	}

	/**
	 * Only a reward video of the expected type that was watched to the end unlocks a second item.
	 * The dialog is then shown with videoWatched true, so its double button stays hidden.
	 */
	@Override
	public void onRewardedVideoEnds(String adType, boolean watchFull)
	{
		if (adType.equalsIgnoreCase(getResources().getString(R.string.RewardVideo)) && watchFull)
		{
			int btnToUnlock = getBtnToUnlock();
			if (btnToUnlock != -1) showDialogDailyReward(btnToUnlock, true);
		}
		else
		{
			Toast.makeText(MainActivity.this, getString(R.string.video_ad_warring_text), Toast.LENGTH_LONG).show();
		}
	}


	/**
	 * With no stored date, today's date is used as the default, so the first run shows the reward
	 * at once. When it is due, tomorrow's date is stored before anything is unlocked, so one
	 * reward is given per day.
	 */
	private void isDailyAvailableAndShowDialog()
	{
		SharedPreferences dailyRewardSp = getSharedPreferences(getPackageName() + getString(R.string.dailySpName), MODE_PRIVATE);
		Calendar currentDate = Calendar.getInstance();
		String dateFromSp = dailyRewardSp.getString(getString(R.string.dailyDateKey), createDateFormat(currentDate));

		if (dateFromSp != null)
		{
			if (compareTwoDates(currentDate, dateFromSp))
			{
				currentDate.add(Calendar.DATE, 1);
				dailyRewardSp.edit().putString(getString(R.string.dailyDateKey), createDateFormat(currentDate)).apply();
				// numberBtnShapes is set only here; until then it is 0 and limits the range that
				// getBtnToUnlock scans.
				numberBtnShapes = getResources().getInteger(R.integer.btn_shapes_number);

				int btnToUnlock = getBtnToUnlock();
				if (btnToUnlock != -1) showDialogDailyReward(btnToUnlock, false);
			}
		}
	}

	/**
	 * Parses "day.month.year" into a Calendar that keeps the current time of day, then moves it
	 * back 5 minutes. The reward is due when now is after that moment, so a stored date of today
	 * counts as due.
	 */
	private boolean compareTwoDates(Calendar currentDate, String dateFromSp)
	{
		Calendar spDate = Calendar.getInstance();
		String[] dates = dateFromSp.split("\\.");
		spDate.set(Calendar.DATE, Integer.parseInt(dates[0]));
		spDate.set(Calendar.MONTH, Integer.parseInt(dates[1]));
		spDate.set(Calendar.YEAR, Integer.parseInt(dates[2]));

		spDate.add(Calendar.MINUTE, -5);

		return currentDate.after(spDate);
	}

	private String createDateFormat(Calendar calendar)
	{
		// Uses Calendar.MONTH, which counts from zero, the same field compareTwoDates writes back.
		// The year has four digits despite the width of two.
		return String.format(Locale.getDefault(), "%02d.%02d.%02d", calendar.get(Calendar.DATE), calendar.get(Calendar.MONTH), calendar.get(Calendar.YEAR));
	}

	/**
	 * Gathers the items from the start index through numberBtnShapes, inclusive, that are stored
	 * as locked, and returns one at random. It returns -1 when none are locked; items with no
	 * stored flag count as unlocked.
	 */
	private int getBtnToUnlock()
	{
		int start = getResources().getInteger(R.integer.number_unlocked_from_start);
		Random random = new Random();
		List<Integer> lockedIds = new ArrayList<>();
		SharedPreferences sharedPreferences = getSharedPreferences("LockStuff", MODE_PRIVATE);
		for (int i = start; i <= numberBtnShapes; i++)
		{
			boolean locked = sharedPreferences.getBoolean("isLockedItem_" + i, false);
			if (locked) lockedIds.add(i);
		}
		if (lockedIds.size() == 0) return -1;
		int indexToUnlock = random.nextInt(lockedIds.size());
		return lockedIds.get(indexToUnlock);
	}

	/**
	 * Unlocks the item before showing it, so getBtnToUnlock below sees one fewer locked item.
	 */
	public void showDialogDailyReward(int btnNumber, boolean videoWatched)
	{
		final Dialog dialogDaily = new Dialog(this, R.style.CustomDialogTheme);
		dialogDaily.setContentView(R.layout.daily_reward_dialog);
		rewardImageView = dialogDaily.findViewById(R.id.rewardImageView);
		lettersImageView = dialogDaily.findViewById(R.id.lettersImageView);
		doubleWatchBtn = dialogDaily.findViewById(R.id.doubleWatchBtn);
		doubleHolder = dialogDaily.findViewById(R.id.doubleHolder);
		try
		{
			unlockBtnItem(btnNumber);

			// Signature changes each time; therefore, always updates
			ObjectKey objectKey = new ObjectKey(new Object());
			GlideApp.with(this)
					.load(getResources().getIdentifier("theme_overlay_" + btnNumber, "drawable", getPackageName()))
					.signature(objectKey)
					.into(rewardImageView);
			// The letters overlay is tinted with the color the user picked, white by default,
			// using SRC_ATOP so only its drawn pixels change color.
			int letterColor = Color.parseColor(PreferenceManager.getDefaultSharedPreferences(this)
					.getString("COLOR_PICKER_COLOR", "#ffffff"));

			Drawable unwrappedDrawable = ContextCompat.getDrawable(this, R.drawable.letters_overlay);

			PorterDuffColorFilter letterColorFilter = new PorterDuffColorFilter(letterColor, PorterDuff.Mode.SRC_ATOP);
			if (unwrappedDrawable != null)
			{
				unwrappedDrawable.setColorFilter(letterColorFilter);
				lettersImageView.setImageDrawable(unwrappedDrawable);
			}

			new PhotoKeyboardAnalytics(this).unlockedItemLogEvent("button", btnNumber, videoWatched ? "daily_reward_reward_video" : "daily_reward");
		}
		catch (Exception | OutOfMemoryError w)
		{
			Log.v("TAG", "OOM happened");
		}
		// The watch-a-video button works only for the daily reward and only while another locked
		// item remains. Otherwise it is cleared and its holder hidden.
		if (getBtnToUnlock() != -1 && !videoWatched)
		{
			doubleWatchBtn.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					// The dialog stays open with a toast when no manager exists or no reward ad
					// can be shown.
					if (WebelinxAdManager.getInstance() == null || !WebelinxAdManager.getInstance().showAdReward())
					{
						Toast.makeText(MainActivity.this, getString(R.string.no_ads_text), Toast.LENGTH_LONG).show();
					}
					else
					{
						dialogDaily.dismiss();
					}
				}
			});
		}
		else
		{
			doubleWatchBtn.setOnClickListener(null);
			doubleHolder.setVisibility(View.INVISIBLE);
		}
		dialogDaily.show();
	}

	/**
	 * Writing false removes the item from the set that getBtnToUnlock can pick from.
	 */
	private void unlockBtnItem(int btnNumber)
	{
		getSharedPreferences("LockStuff", MODE_PRIVATE).edit().putBoolean("isLockedItem_" + btnNumber, false).apply();
	}
}
