/*
 * Manages Google Mobile Ads for the app: an app-open ad, one interstitial per configured placement
 * with a per-placement fire rate, a banner, native ads (cached or loaded on demand) and a rewarded
 * video. The first constructed manager stores itself in the static instance, which getInstance
 * returns. With initNativeAtHome set, the constructor loads only the app-open ad, and the
 * interstitials are created once that ad fails or is dismissed, or when showAd first runs;
 * otherwise they are created at once. Load, show and close events go to the AdManagerListener
 * registered through setAdManagerListener.
 */
package com.lantavel.template.Manager;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.lantavel.template.R;
import com.lantavel.template.helpers.CountDownTimer;

import java.util.ArrayList;
import java.util.List;

public class WebelinxAdManager {

    Context mContext;
    /**
     * Set only by the first constructor call, so every later caller of getInstance gets that first
     * manager.
     */
    public static WebelinxAdManager instance;
    boolean homeScreenHasNative = false;
    /**
     * True while a load is pending that showAd started on demand, or that onAdClosed started; it
     * blocks further on-demand loads.
     */
    boolean startedLoading = false;
    /**
     * True from an interstitial show until its onAdClosed; showAd does not count calls while it is
     * set.
     */
    boolean interstitialIsShow = false;
    /**
     * Makes initAllAds run once even though it is called from the constructor, several app-open
     * callbacks and showAd.
     */
    boolean isAllAdsInit = false;
    //Banner
    private AdView adView;

    private AdManagerListener adManagerListener;

    private AdRequest adRequest;

    //Cache Native
    ArrayList<UnifiedNativeAd> arrayNativeAd;

    //AM Interstitial
    String[] placementsAM;
    /**
     * Parallel to placementsAM: entry i is the decimal number of showAd calls for placement i that
     * it takes to try a show.
     */
    String[] fireRates;
    private List<InterstitialAd> amInterstitialAds;
    /**
     * Calls counted per placement since its last show attempt; it is built in initAllAds, so it is
     * null before that runs.
     */
    int[] fireRateCounter;
    /**
     * Null until an app-open ad loads, and reset to null after it fails to show, is dismissed or
     * fails to load.
     */
    private AppOpenAd mAppOpenAd;

    //Reward
    private AdMobRewardedVideoListener rewardedAdMobVideoListener;
    private RewardedVideoAd mRewardedAdMobVideoAd = null;

    /**
     * Gate checked by showStartAd, showAd and showAdReward; the constructor sets it to true.
     */
    public static boolean inApp;
    public static boolean isUnityPlayed;

    public WebelinxAdManager(Context context, boolean initNativeAtHome) {
        // A second construction returns here with its fields unset, and instance keeps the first
        // manager.
        if (instance != null) {
            return;
        } else {
            adRequest = new AdRequest.Builder().build();
            instance = this;
            arrayNativeAd = new ArrayList<>();
            mContext = context;
            try {
                // Initializes the SDK only when the configured app ID is non-empty and differs,
                // ignoring case, from the literal "app_id_za_adMob".
                if (!"app_id_za_adMob".equalsIgnoreCase(mContext.getString(R.string.AdMobAppID)) && mContext.getString(R.string.AdMobAppID).length() > 0) {
                    MobileAds.initialize(mContext, mContext.getString(R.string.AdMobAppID));
                }
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }

            rewardedAdMobVideoListener = new AdMobRewardedVideoListener();
            homeScreenHasNative = initNativeAtHome;
            // Placement IDs and fire rates are read by index in the same order, so both resource
            // arrays must line up.
            placementsAM = mContext.getResources().getStringArray(R.array.interstitialArrayAM);
            fireRates = mContext.getResources().getStringArray(R.array.fireRate);
            inApp = true;
            isUnityPlayed = false;
            // In this mode the interstitials wait until the app-open ad is done, through its
            // callbacks or the first showAd call.
            if (initNativeAtHome) {
                loadAppOpen();
            } else {
                initAllAds();
            }
        }

    }

    public void setAdManagerListener(AdManagerListener adManagerListener) {
        this.adManagerListener = adManagerListener;
    }

    public static WebelinxAdManager getInstance() {
        return instance;
    }

    //AM ADS
    public boolean showStartAd(Activity activity) {
        // Returns false without showing when the app-open ad has not loaded yet or was already
        // used.
        if (inApp && mAppOpenAd != null) {
            mAppOpenAd.show(activity);
        } else {
            return false;
        }

        return true;
    }


    /**
     * Loads a portrait app-open ad; the full-screen callback is attached only once loading
     * succeeds, in onAdLoaded.
     */
    private void loadAppOpen() {

        FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                super.onAdFailedToShowFullScreenContent(adError);
                Log.v("INTERSTITIAL_IS", "onInterstitialAdShowFailed " + adError.getMessage());
                // A failed app-open ad still starts the interstitial setup, so the app is not left
                // without interstitials.
                initAllAds();
                mAppOpenAd = null;
            }

            @Override
            public void onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent();
                Log.v("INTERSTITIAL_IS", "onInterstitialAdOpened");
                if (adManagerListener != null) {
                    adManagerListener.onInterstitialShow(mContext.getString(R.string.StartAd));
                }
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent();
                Log.v("INTERSTITIAL_IS", "onInterstitialAdClosed");
                // An app-open ad shows once, so it is dropped on dismissal and later showStartAd
                // calls return false.
                initAllAds();
                mAppOpenAd = null;
                if (adManagerListener != null) {
                    adManagerListener.onInterstitialClose(mContext.getString(R.string.StartAd));
                }
            }

        };
        AppOpenAd.load(mContext, mContext.getString(R.string.appOpenAM), adRequest,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd appOpenAd) {
                        super.onAdLoaded(appOpenAd);
                        mAppOpenAd = appOpenAd;
                        mAppOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
                        Log.v("INTERSTITIAL_IS", "onInterstitialAdReady");
                        if (adManagerListener != null) {
                            adManagerListener.onInterstitialLoaded(mContext.getString(R.string.StartAd));
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        Log.v("INTERSTITIAL_IS", "onInterstitialAdLoadFailed " + loadAdError.getMessage());
                        initAllAds();
                        mAppOpenAd = null;
                    }
                });

    }

    /**
     * Builds one InterstitialAd per placement at the same index as its ID, so the position
     * captured in each ad's listener matches both amInterstitialAds and fireRateCounter.
     */
    void initAllAds() {
        if (isAllAdsInit) {
            return;
        }
        isAllAdsInit = true;
        amInterstitialAds = new ArrayList<>();

        fireRateCounter = new int[placementsAM.length];
        //AM Interstitial
        for (int i = 0; i < placementsAM.length; i++) {
            amInterstitialAds.add(initAMInterstitial(placementsAM[i], i));
            fireRateCounter[i] = 0;
        }

        //load Ads
        loadAds();
    }

    //Load All Interstitial ADS
    void loadAds() {

        //AM
        for (int i = 0; i < placementsAM.length; i++) {
            // Called only from initAllAds, right after the ads are created, which gives each
            // placement its first load here.
            if (!(amInterstitialAds.get(i).isLoaded() && amInterstitialAds.get(i).isLoading())) {
                amInterstitialAds.get(i).loadAd(adRequest);
            }
        }
    }

    //show Interstitial;  gets placement index;
    public boolean showAd(String placementIndex) {
        // placementIndex is a decimal index into placementsAM; a non-numeric or out-of-range value
        // throws from parseInt or the array and list lookups.
        if (inApp) {
            if (isAllAdsInit) {
                int fireRateShow;
                if (!interstitialIsShow) {
                    // Example with a fire rate of "3": the first two calls raise the counter to 1
                    // and 2 and return false, and the third reaches 3, resets it to 0 and tries to
                    // show.
                    fireRateCounter[Integer.parseInt(placementIndex)] += 1;
                    fireRateShow = Integer.parseInt(fireRates[Integer.parseInt(placementIndex)]);
                    if (fireRateShow == fireRateCounter[Integer.parseInt(placementIndex)]) {
                        // The counter resets even when no ad is ready, so a missed show waits for
                        // another full round of calls.
                        fireRateCounter[Integer.parseInt(placementIndex)] = 0;
                        if (amInterstitialAds.get(Integer.parseInt(placementIndex)).isLoaded()) {
                            interstitialIsShow = true;
                            amInterstitialAds.get(Integer.parseInt(placementIndex)).show();
                            return true;
                        } else {
                            // startedLoading allows only one on-demand load at a time across all
                            // placements. It is cleared when a load ends, in onAdLoaded or
                            // onAdFailedToLoad.
                            if (!startedLoading) {
                                startedLoading = true;
                                amInterstitialAds.get(Integer.parseInt(placementIndex)).loadAd(adRequest);
                            }
                            return false;
                        }
                    }
                }
            } else {
                // The first call before setup only starts it; the call is not counted and returns
                // false.
                initAllAds();
            }
        }
        return false;
    }

    /**
     * Callbacks for every ad type; interstitial methods get the placement index as a string, or
     * the StartAd string for the app-open ad.
     */
    public interface AdManagerListener {

        void onInterstitialLoaded(String adIndex);

        void onInterstitialClose(String adIndex);

        void onInterstitialShow(String adIndex);

        void onBannerLoaded();

        void onBannerFailedToLoad();

        void onBannerClicked();

        void onNativeLoaded(UnifiedNativeAd unifiedNativeAd);

        void onNativeClicked();

        void onRewardedVideoEnds(String placement, boolean rewarded);
    }

    /**
     * Creates the interstitial for one placement; position is the placement's index and is
     * reported to the listener as a string, matching showAd's argument.
     */
    private InterstitialAd initAMInterstitial(String id, final int position) {

        InterstitialAd interstitialAd = new InterstitialAd(mContext);
        interstitialAd.setAdUnitId(id);
        interstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                Log.v("INTERSTITIAL_AM", "Opened");
                if (adManagerListener != null) {
                    adManagerListener.onInterstitialShow(String.valueOf(position));
                }
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Log.v("INTERSTITIAL_AM", "Loaded");
                startedLoading = false;
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                Log.v("INTERSTITIAL_AM", "Failed");
                startedLoading = false;
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                Log.v("INTERSTITIAL_AM", "Closed");
                // Cleared before the listener runs, so a showAd call from onInterstitialClose is
                // counted again.
                interstitialIsShow = false;
                if (adManagerListener != null) {
                    adManagerListener.onInterstitialClose(String.valueOf(position));
                }

                //reload this placement
                if (!amInterstitialAds.get(position).isLoading() || !amInterstitialAds.get(position).isLoaded()) {
                    // Marks this reload as pending, so showAd starts no on-demand load until this
                    // one loads or fails.
                    startedLoading = true;
                    amInterstitialAds.get(position).loadAd(adRequest);
                }

            }
        });
        return interstitialAd;

    }


    /**
     * Builds a new AdView on each call and replaces the stored adView; the caller must add the
     * returned view to its layout.
     */
    public AdView getBanner(Activity activity) {

        adView = new AdView(activity);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(activity.getResources().getString(R.string.bannerAM));


        adView.setAdListener(new AdListener() {
            @Override
            public void onAdOpened() {
                super.onAdClicked();
                Log.v("BANNER_AM", "Opened");
                if (adManagerListener != null) {
                    adManagerListener.onBannerClicked();
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                Log.v("BANNER_AM", "Opened");
                if (adManagerListener != null) {
                    adManagerListener.onBannerFailedToLoad();
                }
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Log.v("BANNER_AM", "Opened");
                if (adManagerListener != null) {
                    adManagerListener.onBannerLoaded();
                }
            }
        });

        // Rebuilds the shared request if it is null before loading the banner.
        if (adRequest != null) {
            adView.loadAd(adRequest);
        } else {
            adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }

        Log.v("BANNER", "Return Banner");

        return adView;
    }

    /**
     * Adds to the end of the cache; getNativeAd takes from the front, so cached ads are handed out
     * oldest first.
     */
    public void receiveNativeForCache(UnifiedNativeAd nativeAd) {
        arrayNativeAd.add(nativeAd);
    }

    /**
     * Delivers a native ad through onNativeLoaded, from the cache when it has one or else by
     * loading a new one; the listener must be set before this call.
     */
    public void getNativeAd() {
        if (arrayNativeAd.isEmpty()) {
            Log.v("NATIVE_FB", "Empty Array");
            createNativeAd();
        } else {
            Log.v("NATIVE_FB", "Get one Native Ad");
            // The ad is removed from the cache, so each cached ad is delivered once.
            adManagerListener.onNativeLoaded(arrayNativeAd.remove(0));
        }
    }

    private void createNativeAd() {

            // A fresh loader per call; an ad it loads goes straight to the listener and is never
            // added to the cache.
            AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(mContext, mContext.getString(R.string.nativeAM));


            adLoaderBuilder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                @Override
                public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                    adManagerListener.onNativeLoaded(unifiedNativeAd);
                }
            });


            NativeAdOptions options = new NativeAdOptions.Builder()
                    .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
                    .build();

            adLoaderBuilder.withNativeAdOptions(options);

            adLoaderBuilder.withAdListener(new AdListener() {
                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    adManagerListener.onNativeClicked();
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    // A failed native load is only logged, so the listener receives no native ad
                    // for that request.
                    Log.v("NATIVE: ", String.valueOf(errorCode));
                }
            }).build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * Creates the rewarded video instance for the given activity and starts its load once; later
     * calls do nothing while the instance exists.
     */
    public void initLoadAdMobRewardAds(Activity activity) {

        if (rewardedAdMobVideoListener == null) {
            rewardedAdMobVideoListener = new AdMobRewardedVideoListener();
        }

        if (mRewardedAdMobVideoAd == null) {
            mRewardedAdMobVideoAd = MobileAds.getRewardedVideoAdInstance(activity);
            mRewardedAdMobVideoAd.setRewardedVideoAdListener(rewardedAdMobVideoListener);
            loadAdMobRewardedVideoAd();
        }
    }

    private void loadAdMobRewardedVideoAd() {
        // Must run after initLoadAdMobRewardAds, because it reads the instance without a null
        // check; an already loaded ad is not requested again.
        if (!mRewardedAdMobVideoAd.isLoaded()) {
            mRewardedAdMobVideoAd.loadAd(mContext.getString(R.string.rewardedVideoAM), new AdRequest.Builder().build());
        }
    }

    public boolean showAdReward() {

        // Shows only when setup has run and a video is loaded; otherwise the caller gets false and
        // nothing is shown.
        if (inApp && mRewardedAdMobVideoAd != null && isAdMobRewardLoaded()) {
            mRewardedAdMobVideoAd.show();
            isUnityPlayed = false;
            return true;
        }
        return false;
    }

    public boolean isAdMobRewardLoaded() {
        if (mRewardedAdMobVideoAd != null) {
            return mRewardedAdMobVideoAd.isLoaded();
        }
        return false;
    }

    /**
     * Tracks whether the current video granted a reward and reports that flag when the video
     * closes.
     */
    private class AdMobRewardedVideoListener implements RewardedVideoAdListener {
        boolean reward = false;

        @Override
        public void onRewardedVideoAdLoaded() {
        }

        @Override
        public void onRewardedVideoAdOpened() {
        }

        @Override
        public void onRewardedVideoStarted() {
            // Cleared at each start, so a reward from an earlier video does not carry over.
            reward = false;
        }

        @Override
        public void onRewardedVideoAdClosed() {
            if (adManagerListener != null) {
                // reward is true only when onRewarded fired during this video; the placement is
                // reported as the RewardVideo string.
                adManagerListener.onRewardedVideoEnds(mContext.getResources().getString(R.string.RewardVideo), reward);
            }
            loadAdMobRewardedVideoAd();
        }

        @Override
        public void onRewarded(RewardItem rewardItem) {
            reward = true;
        }

        @Override
        public void onRewardedVideoAdLeftApplication() {
        }

        @Override
        public void onRewardedVideoAdFailedToLoad(int errorCode) {
            // retry loading after a minute
            new CountDownTimer(60000, 30000) {
                public void onTick(long millisUntilFinished) {
                }

                public void onFinish() {
                    // The retry goes through loadAdMobRewardedVideoAd, which requests a load only
                    // if no video is loaded by then.
                    loadAdMobRewardedVideoAd();
                }
            }.start();
        }

        @Override
        public void onRewardedVideoCompleted() {
        }
    }
}
