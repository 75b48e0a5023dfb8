/*
 * Chooses, builds and caches the soft keyboards an input method shows, and inflates the themed
 * keyboard view they appear on. One shared instance is set up by init, which stores the service
 * and preferences and listens for preference changes. The input view must be built by
 * recreateInputView or a layout preference change before setKeyboardMode has any effect.
 * setKeyboardMode turns an editor mode and a letters, symbols or emoji page state into a
 * KeyboardId, and getKeyboard turns that id into a LatinKeyboard, reusing soft-referenced cached
 * instances. setFn, toggleSymbolsEmoji and toggleShift move between pages, while onKey and related
 * methods run a small state machine that can call the service's changeKeyboardMode.
 */
package com.lantavel.template;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.inputmethodservice.Keyboard;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.lantavel.template.helpers.Constants;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;

/**
 * Registered with the default preferences in init, so onSharedPreferenceChanged rebuilds the view
 * whenever a theme, background or feedback setting is written.
 */
public class KeyboardSwitcher implements SharedPreferences.OnSharedPreferenceChangeListener {
    private static String TAG = "PCKeyboardKbSw";

    /**
     * Editor modes passed in by the service; getKeyboardId maps them to a layout XML, unlike the
     * KEYBOARDMODE_ resource ids below, which are handed to LatinKeyboard as the keyboard mode of
     * that layout.
     */
    public static final int MODE_NONE = 0;
    public static final int MODE_TEXT = 1;
    public static final int MODE_SYMBOLS = 2;
    public static final int MODE_PHONE = 3;
    public static final int MODE_URL = 4;
    public static final int MODE_EMAIL = 5;
    public static final int MODE_IM = 6;
    public static final int MODE_WEB = 7;
    public static final int MODE_EMOJI = 8;

    // Main keyboard layouts without the settings key
    public static final int KEYBOARDMODE_NORMAL = R.id.mode_normal;
    public static final int KEYBOARDMODE_URL = R.id.mode_url;
    public static final int KEYBOARDMODE_EMAIL = R.id.mode_email;
    public static final int KEYBOARDMODE_IM = R.id.mode_im;
    public static final int KEYBOARDMODE_WEB = R.id.mode_webentry;
    // Main keyboard layouts with the settings key
    public static final int KEYBOARDMODE_NORMAL_WITH_SETTINGS_KEY = R.id.mode_normal_with_settings_key;
    public static final int KEYBOARDMODE_URL_WITH_SETTINGS_KEY = R.id.mode_url_with_settings_key;
    public static final int KEYBOARDMODE_EMAIL_WITH_SETTINGS_KEY = R.id.mode_email_with_settings_key;
    public static final int KEYBOARDMODE_IM_WITH_SETTINGS_KEY = R.id.mode_im_with_settings_key;
    public static final int KEYBOARDMODE_WEB_WITH_SETTINGS_KEY = R.id.mode_webentry_with_settings_key;
    // Symbols keyboard layout without the settings key
    public static final int KEYBOARDMODE_SYMBOLS = R.id.mode_symbols;
    // Symbols keyboard layout with the settings key
    public static final int KEYBOARDMODE_SYMBOLS_WITH_SETTINGS_KEY = R.id.mode_symbols_with_settings_key;

    // Emoji keyboard layout without the settings key
    public static final int KEYBOARDMODE_EMOJI = R.id.mode_emoji;
    // Emoji keyboard layout with the settings key
    public static final int KEYBOARDMODE_EMOJI_WITH_SETTINGS_KEY = R.id.mode_emoji_with_settings_key;

    /**
     * KBD_PHONE_SYMBOLS and KBD_PHONE_EMOJI name the same XML resources as KBD_SYMBOLS and
     * KBD_EMOJI.
     */
    private static final int KBD_PHONE = R.xml.kbd_phone;
    private static final int KBD_PHONE_SYMBOLS = R.xml.kbd_symbols;
    private static final int KBD_PHONE_EMOJI = R.xml.kbd_emoji;

    /**
     * KBD_FULL and KBD_QWERTY point at the same qwerty XML; getKeyboardId uses KBD_QWERTY for
     * every letter mode.
     */
    private static final int KBD_FULL = R.xml.kbd_qwerty_5_line;
    private static final int KBD_FULL_FN = R.xml.kbd_full_fn;
    private static final int KBD_QWERTY = R.xml.kbd_qwerty_5_line;
    
    private static final int KBD_EMOJI = R.xml.kbd_emoji;
    private static final int KBD_EMOJI_SHIFT = R.xml.kbd_emoji_shift;
    private static final int KBD_EMOJI_SHIFT_1 = R.xml.kbd_emoji_shift_1;
    
    private static final int KBD_SYMBOLS = R.xml.kbd_symbols;
    private static final int KBD_SYMBOLS_SHIFT = R.xml.kbd_symbols_shift;
    private static final int KBD_COMPACT = R.xml.kbd_compact;
    private static final int KBD_COMPACT_FN = R.xml.kbd_compact_fn;

    /**
     * Theme layouts indexed by the layout preference; index 0 is the default, and any index
     * outside 0 to 149 falls back to it in changeLatinKeyboardView.
     */
    private static final int[] THEMES = {R.layout.input_theme_1, R.layout.input_theme_2, R.layout.input_theme_3, R.layout.input_theme_4, R.layout.input_theme_5, R.layout.input_theme_6, R.layout.input_theme_7, R.layout.input_theme_8, R.layout.input_theme_9, R.layout.input_theme_10, R.layout.input_theme_11, R.layout.input_theme_12, R.layout.input_theme_13, R.layout.input_theme_14, R.layout.input_theme_15, R.layout.input_theme_16, R.layout.input_theme_17, R.layout.input_theme_18, R.layout.input_theme_19, R.layout.input_theme_20, R.layout.input_theme_21, R.layout.input_theme_22, R.layout.input_theme_23, R.layout.input_theme_24, R.layout.input_theme_25, R.layout.input_theme_26, R.layout.input_theme_27, R.layout.input_theme_28, R.layout.input_theme_29, R.layout.input_theme_30, R.layout.input_theme_31, R.layout.input_theme_32, R.layout.input_theme_33, R.layout.input_theme_34, R.layout.input_theme_35, R.layout.input_theme_36, R.layout.input_theme_37, R.layout.input_theme_38, R.layout.input_theme_39, R.layout.input_theme_40, R.layout.input_theme_41, R.layout.input_theme_42, R.layout.input_theme_43, R.layout.input_theme_44, R.layout.input_theme_45, R.layout.input_theme_46, R.layout.input_theme_47, R.layout.input_theme_48, R.layout.input_theme_49, R.layout.input_theme_50, R.layout.input_theme_51, R.layout.input_theme_52, R.layout.input_theme_53, R.layout.input_theme_54, R.layout.input_theme_55, R.layout.input_theme_56, R.layout.input_theme_57, R.layout.input_theme_58, R.layout.input_theme_59, R.layout.input_theme_60, R.layout.input_theme_61, R.layout.input_theme_62, R.layout.input_theme_63, R.layout.input_theme_64, R.layout.input_theme_65, R.layout.input_theme_66, R.layout.input_theme_67, R.layout.input_theme_68, R.layout.input_theme_69, R.layout.input_theme_70, R.layout.input_theme_71, R.layout.input_theme_72, R.layout.input_theme_73, R.layout.input_theme_74, R.layout.input_theme_75, R.layout.input_theme_76, R.layout.input_theme_77, R.layout.input_theme_78, R.layout.input_theme_79, R.layout.input_theme_80, R.layout.input_theme_81, R.layout.input_theme_82, R.layout.input_theme_83, R.layout.input_theme_84, R.layout.input_theme_85, R.layout.input_theme_86, R.layout.input_theme_87, R.layout.input_theme_88, R.layout.input_theme_89, R.layout.input_theme_90, R.layout.input_theme_91, R.layout.input_theme_92, R.layout.input_theme_93, R.layout.input_theme_94, R.layout.input_theme_95, R.layout.input_theme_96, R.layout.input_theme_97, R.layout.input_theme_98, R.layout.input_theme_99, R.layout.input_theme_100, R.layout.input_theme_101, R.layout.input_theme_102, R.layout.input_theme_103, R.layout.input_theme_104, R.layout.input_theme_105, R.layout.input_theme_106, R.layout.input_theme_107, R.layout.input_theme_108, R.layout.input_theme_109, R.layout.input_theme_110, R.layout.input_theme_111, R.layout.input_theme_112, R.layout.input_theme_113, R.layout.input_theme_114, R.layout.input_theme_115, R.layout.input_theme_116, R.layout.input_theme_117, R.layout.input_theme_118, R.layout.input_theme_119, R.layout.input_theme_120, R.layout.input_theme_121, R.layout.input_theme_122, R.layout.input_theme_123, R.layout.input_theme_124, R.layout.input_theme_125, R.layout.input_theme_126, R.layout.input_theme_127, R.layout.input_theme_128, R.layout.input_theme_129, R.layout.input_theme_130, R.layout.input_theme_131, R.layout.input_theme_132, R.layout.input_theme_133, R.layout.input_theme_134, R.layout.input_theme_135, R.layout.input_theme_136, R.layout.input_theme_137, R.layout.input_theme_138, R.layout.input_theme_139, R.layout.input_theme_140, R.layout.input_theme_141, R.layout.input_theme_142, R.layout.input_theme_143, R.layout.input_theme_144, R.layout.input_theme_145, R.layout.input_theme_146, R.layout.input_theme_147, R.layout.input_theme_148, R.layout.input_theme_149, R.layout.input_theme_150};
    /**
     * Index of the theme last chosen, written by changeLatinKeyboardView and readable from other
     * classes.
     */
    public static int CURRENT_THEME = 0;

    private static final int[] GIF_RES = {R.drawable.gif_0, R.drawable.gif_1, R.drawable.gif_2, R.drawable.gif_3, R.drawable.gif_4};

    /**
     * Supplies resources, the layout inflater, the handler and changeKeyboardMode; set only by
     * init.
     */
    private LatinIME mInputMethodService;

    /**
     * Current themed view; null until the first successful inflation, and several methods return
     * early or report false while it is null.
     */
    private LatinKeyboardView mInputView;
    private LanguageSwitcher mLanguageSwitcher;

    /**
     * Passed to each newly built keyboard and to updateSymbolIcons; it changes only through
     * onAutoCompletionStateChanged.
     */
    private boolean mIsAutoCompletionActive;

    /**
     * Index into THEMES of the current view; read from the layout preference in init and updated
     * after each completed rebuild.
     */
    private int mLayoutId;

    /**
     * True when the last public setKeyboardMode call asked for MODE_SYMBOLS; that call still shows
     * the text keyboard.
     */
    private boolean mPreferSymbols;

    /**
     * Editor mode and IME options of the last keyboard shown; setFn and toggleSymbolsEmoji reuse
     * them when switching pages.
     */
    private int mMode;
    private int mImeOptions;

    /**
     * A string because the layout preference is stored as a string; Integer.valueOf parses it and
     * throws NumberFormatException on non-numeric text.
     */
    public static final String DEFAULT_LAYOUT_ID = "0";

    public static final String PREF_KEYBOARD_LAYOUT = "pref_keyboard_layout";

    private static final int SETTINGS_KEY_MODE_AUTO = R.string.settings_key_mode_auto;
    private static final int SETTINGS_KEY_MODE_ALWAYS_SHOW = R.string.settings_key_mode_always_show;
    private static final int DEFAULT_SETTINGS_KEY_MODE = SETTINGS_KEY_MODE_AUTO;

    /**
     * Page ids rebuilt by init and makeKeyboards from mFullMode and mHasSettingsKey; toggleShift
     * compares mCurrentId against them to pick the next page.
     */
    private KeyboardId mSymbolsId;
    private KeyboardId mSymbolsShiftedId;

    private KeyboardId mEmojiId;
    private KeyboardId mEmojiShiftedId;
    private KeyboardId mEmojiShifted1Id;
    /**
     * Id of the keyboard on screen, read by isAlphabetMode and toggleShift; null until the first
     * keyboard is set.
     */
    private KeyboardId mCurrentId;

    // TODO: Turn this into an enum.
    private static final int AUTO_MODE_SWITCH_STATE_ALPHA = 0;
    private static final int AUTO_MODE_SWITCH_STATE_SYMBOL_BEGIN = 1;
    private static final int AUTO_MODE_SWITCH_STATE_SYMBOL = 2;
    private static final int AUTO_MODE_SWITCH_STATE_MOMENTARY = 3;
    private static final int AUTO_MODE_SWITCH_STATE_CHORDING = 4;

    // Emoji && Fn states
    private static final int AUTO_MODE_SWITCH_STATE_EMOJI_BEGIN = 5;
    private static final int AUTO_MODE_SWITCH_STATE_EMOJI = 6;

    /**
     * Auto mode switch state: the public setKeyboardMode resets it to ALPHA, toggleSymbolsEmoji
     * arms SYMBOL_BEGIN or EMOJI_BEGIN, setAutoModeSwitchStateMomentary sets MOMENTARY, and onKey
     * moves it on to SYMBOL or CHORDING.
     */
    private int mAutoModeSwitchState = AUTO_MODE_SWITCH_STATE_ALPHA;
    /**
     * Page state: 0 letters, 1 symbols, 2 emoji. setFn and toggleSymbolsEmoji step it 0 to 1 to 2
     * and back to 0, skipping 2 below API 16.
     */
    private int mStateSymbolEmoji;

    /**
     * True only when the last private setKeyboardMode call used page state 1; onKey reads it when
     * leaving the momentary state.
     */
    private boolean mIsSymbols;
    /**
     * Soft references let the runtime drop keyboards under memory pressure, after which
     * getKeyboard rebuilds them on demand.
     */
    private final HashMap<KeyboardId, SoftReference<LatinKeyboard>> mKeyboards = new HashMap<KeyboardId, SoftReference<LatinKeyboard>>();

    /**
     * Copied from the global keyboard settings in makeKeyboards; 1 and 2 select their own symbols
     * and emoji ids, and any other value selects the default ones.
     */
    private int mFullMode;
    /**
     * Width seen by the last makeKeyboards call; a different width clears the cache.
     */
    private int mLastDisplayWidth;

    /**
     * Keyboard modes that count as letter pages in isAlphabetMode; symbols, emoji and phone ids
     * (phone uses mode 0) are not listed.
     */
    private static final int[] ALPHABET_MODES = {R.id.mode_normal,
            R.id.mode_url, R.id.mode_email, R.id.mode_im, R.id.mode_webentry,
            KEYBOARDMODE_NORMAL_WITH_SETTINGS_KEY,
            KEYBOARDMODE_URL_WITH_SETTINGS_KEY,
            KEYBOARDMODE_EMAIL_WITH_SETTINGS_KEY,
            KEYBOARDMODE_IM_WITH_SETTINGS_KEY,
            KEYBOARDMODE_WEB_WITH_SETTINGS_KEY};

    /**
     * Selects the _WITH_SETTINGS_KEY variant of each keyboard mode; read each time an id is built.
     */
    private boolean mHasSettingsKey;

    /**
     * Created eagerly when the class loads; all state stays unset until init runs.
     */
    private final static KeyboardSwitcher sInstance = new KeyboardSwitcher();

    /**
     * Default preferences, shared by init, the background code in changeLatinKeyboardView and
     * showGif.
     */
    static SharedPreferences prefs;

    /**
     * Context from init, used for the default gradient colors and as Glide's context.
     */
    private Context mContext;

    public static KeyboardSwitcher getInstance() {
        return sInstance;
    }
    
    /**
     * Must run before any call that needs the service or preferences. It builds the page ids with
     * whatever mFullMode holds at that moment (0 on first use), so makeKeyboards has to run to
     * apply the configured full mode.
     */
    public static void init(LatinIME ims, Context context){
        sInstance.mInputMethodService = ims;
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        sInstance.mLayoutId = Integer.valueOf(prefs.getString(PREF_KEYBOARD_LAYOUT, DEFAULT_LAYOUT_ID));
        sInstance.mContext = context;


        // sInstance is a static field, so the listener stays reachable for the life of the
        // process.
        prefs.registerOnSharedPreferenceChangeListener(sInstance);

        sInstance.mSymbolsId = sInstance.makeSymbolsId();
        sInstance.mSymbolsShiftedId = sInstance.makeSymbolsShiftedId();

        sInstance.mEmojiId = sInstance.makeEmojiId();
        sInstance.mEmojiShiftedId = sInstance.makeEmojiShiftedId();
        sInstance.mEmojiShifted1Id = sInstance.makeEmojiShifted1Id();
    }
    
    
    private KeyboardSwitcher() {
        // Intentional empty constructor for singleton.
    }

    /**
     * Only keyboards built afterwards in getKeyboard receive this switcher; keyboards already
     * cached keep the one they were built with.
     */
    public void setLanguageSwitcher(LanguageSwitcher languageSwitcher) {
        mLanguageSwitcher = languageSwitcher;
        mLanguageSwitcher.getInputLocale();
    }

    /**
     * Full mode 1 uses the compact Fn layout with shift lock; every other value uses the symbols
     * layout without shift lock, so the mode 2 and default branches build equal ids.
     */
    private KeyboardId makeSymbolsId() {

        Log.v("MODE_TEST", "1 full mode : " + mFullMode);

        if (mFullMode == 1) {
            Log.v("MODE_TEST", "makeSymId => mode == 1");
            return new KeyboardId(KBD_COMPACT_FN, KEYBOARDMODE_SYMBOLS, true);

        } else if (mFullMode == 2) {
            Log.v("MODE_TEST", "1 makeSymId => mode == 2");
            return new KeyboardId(KBD_SYMBOLS,
                    mHasSettingsKey ? KEYBOARDMODE_SYMBOLS_WITH_SETTINGS_KEY
                            : KEYBOARDMODE_SYMBOLS, false);

        } else {
            Log.v("MODE_TEST", "1 makeSymId => mode == something else");
            return new KeyboardId(KBD_SYMBOLS,
                    mHasSettingsKey ? KEYBOARDMODE_SYMBOLS_WITH_SETTINGS_KEY
                            : KEYBOARDMODE_SYMBOLS, false);
        }
    }

    /**
     * Same keyboard mode choice as the unshifted symbols id, with the shifted XML; it does not
     * depend on mFullMode.
     */
    private KeyboardId makeSymbolsShiftedId() {
        return new KeyboardId(KBD_SYMBOLS_SHIFT,
                mHasSettingsKey ? KEYBOARDMODE_SYMBOLS_WITH_SETTINGS_KEY
                        : KEYBOARDMODE_SYMBOLS, false);
    }

    /**
     * Mode 1 reuses the compact Fn XML with the emoji keyboard mode, so it differs from the mode 1
     * symbols id only in its keyboard mode; mode 2 uses the emoji XML with shift lock; other
     * values honour mHasSettingsKey and leave shift lock off.
     */
    private KeyboardId makeEmojiId() {

        Log.v("MODE_TEST", "2 full mode : " + mFullMode);

        if (mFullMode == 1) {
            Log.v("MODE_TEST", "2 makeEmId => mode == 1");
            return new KeyboardId(KBD_COMPACT_FN, KEYBOARDMODE_EMOJI, true);

        } else if (mFullMode == 2) {
            Log.v("MODE_TEST", "2 makeEmId => mode == 2");
            return new KeyboardId(KBD_EMOJI, KEYBOARDMODE_EMOJI, true);

        } else {
            Log.v("MODE_TEST", "makeSymId => mode == something else");
            return new KeyboardId(KBD_EMOJI,
                    mHasSettingsKey ? KEYBOARDMODE_EMOJI_WITH_SETTINGS_KEY
                            : KEYBOARDMODE_EMOJI, false);
        }
    }

    /**
     * Second and third emoji pages reached only through toggleShift; their XML differs from
     * mEmojiId, so the toggle can tell the three apart.
     */
    private KeyboardId makeEmojiShiftedId() {
        return new KeyboardId(KBD_EMOJI_SHIFT,
                mHasSettingsKey ? KEYBOARDMODE_EMOJI_WITH_SETTINGS_KEY
                        : KEYBOARDMODE_EMOJI, false);
    }

    private KeyboardId makeEmojiShifted1Id() {
        return new KeyboardId(KBD_EMOJI_SHIFT_1,
                mHasSettingsKey ? KEYBOARDMODE_EMOJI_WITH_SETTINGS_KEY
                        : KEYBOARDMODE_EMOJI, false);
    }

    /**
     * Rebuilds the page ids from current settings and decides whether cached keyboards survive.
     * With forceCreate the cache is always cleared; otherwise it is cleared only when the
     * service's maximum width changed, e.g. 1080 then 2340 clears it while 1080 then 1080 keeps
     * it. The new width is recorded in both cases.
     */
    public void makeKeyboards(boolean forceCreate) {
        mFullMode = LatinIME.sKeyboardSettings.keyboardMode;

        mSymbolsId = makeSymbolsId();
        mSymbolsShiftedId = makeSymbolsShiftedId();

        mEmojiId = makeEmojiId();
        mEmojiShiftedId = makeEmojiShiftedId();
        mEmojiShifted1Id = makeEmojiShifted1Id();

        if (forceCreate)
            mKeyboards.clear();
        final int displayWidth = mInputMethodService.getMaxWidth();
        if (displayWidth == mLastDisplayWidth)
            return;
        mLastDisplayWidth = displayWidth;
        // Skipped when forced, because the cache was already emptied above.
        if (!forceCreate)
            mKeyboards.clear();
    }

    /**
     * Entry point used when an editor starts: MODE_SYMBOLS is remembered in mPreferSymbols and
     * served as MODE_TEXT, the page state is reset to letters (MODE_NONE is 0), and any runtime
     * exception is logged instead of reaching the caller.
     */
    public void setKeyboardMode(int mode, int imeOptions) {

        // A new editor starts with no pending snap-back.
        mAutoModeSwitchState = AUTO_MODE_SWITCH_STATE_ALPHA;

        mPreferSymbols = (mode == MODE_SYMBOLS);

        if (mode == MODE_SYMBOLS)
            mode = MODE_TEXT;

        try {
            setKeyboardMode(mode, imeOptions, MODE_NONE);
        } catch (RuntimeException e) {
            LatinImeLogger.logOnException(mode + "," + imeOptions + ","
                    + mPreferSymbols, e);
        }
    }

    /**
     * Shows the keyboard for the given mode and page state, and does nothing until an input view
     * exists. The id is resolved and mCurrentId recorded before the view switches; shift state,
     * IME options and symbol icons are then applied to the attached keyboard.
     */
    private void setKeyboardMode(int mode, int imeOptions, int kbMode) {

        Log.v("SET_KB_MODE", "////////////////////////");

        Log.v("SET_KB_MODE", "set kb mode");

        if (mInputView == null) {
            return;
        }

        mMode = mode;
        Log.v("SET_KB_MODE", "mode: " + mMode);
        mImeOptions = imeOptions;
        Log.v("SET_KB_MODE", "imeOptions: " + imeOptions);
        mStateSymbolEmoji = kbMode;
        // Only page state 1 counts as symbols; emoji state 2 leaves this false, so leaving the
        // momentary state from emoji returns to ALPHA.
        mIsSymbols = kbMode == 1;
        Log.v("SET_KB_MODE", "stateSymEm: " + mStateSymbolEmoji);
        // Key preview follows the service's popup setting each time a keyboard is shown.
        mInputView.setPreviewEnabled(mInputMethodService.getPopupOn());
        KeyboardId id = getKeyboardId(mMode, imeOptions, mStateSymbolEmoji);
        LatinKeyboard keyboard = getKeyboard(id);

        // Phone keyboards are also handed to setPhoneKeyboard before being set as the current
        // keyboard.
        if (mode == MODE_PHONE) {
            Log.v("SET_KB_MODE", "mode == phone ");
            mInputView.setPhoneKeyboard(keyboard);
        }

        // Recorded before the view switches, so isAlphabetMode and toggleShift see the new id.
        mCurrentId = id;
        Log.v("SET_KB_MODE", "mCurrentId: " + mCurrentId);

        mInputView.setKeyboard(keyboard);
        // Each switch through this method starts unshifted.
        keyboard.setShiftState(0);
        keyboard.setImeOptions(mInputMethodService.getResources(), mMode,
                imeOptions);

        // Symbol icons follow mIsAutoCompletionActive on every switch, cached keyboards included.
        keyboard.updateSymbolIcons(mIsAutoCompletionActive);

        Log.v("SET_KB_MODE", "....................................");

    }

    /**
     * Returns the cached keyboard for id or builds and caches a new one. Because id equality
     * ignores height, a cached keyboard keeps the height it was built with until the cache is
     * cleared.
     */
    private LatinKeyboard getKeyboard(KeyboardId id) {
        SoftReference<LatinKeyboard> ref = mKeyboards.get(id);
        LatinKeyboard keyboard = (ref == null) ? null : ref.get();
        if (keyboard == null) {

            Log.v("FN_STATE", "getKeyboard(id) ===> keyboard = null");

            final Resources res = mInputMethodService.getResources();
            final Configuration conf = res.getConfiguration();
            final Locale savedLocale = conf.locale;
            // Temporarily switch to the input locale while the keyboard
            // resources are loaded.
            conf.locale = LatinIME.sKeyboardSettings.inputLocale;
            // This changes the shared resource configuration for every user of these resources
            // until it is restored below.
            res.updateConfiguration(conf, null);

            Log.v("SHIFT_STATE_TEST", "mInputMethodService = "
                    + mInputMethodService);
            Log.v("SHIFT_STATE_TEST", "id.mXml = " + id.mXml);
            Log.v("SHIFT_STATE_TEST",
                    "id.mKeyboardMode = " + id.mKeyboardMode);
            Log.v("SHIFT_STATE_TEST", "id.mKeyboardHeightPercent = "
                    + id.mKeyboardHeightPercent);

            Log.v("CHANGE_ICONS", "PRE INICIJALIZACIJE");

            keyboard = new LatinKeyboard(mInputMethodService, id.mXml,
                    id.mKeyboardMode, id.mKeyboardHeightPercent);
            keyboard.setLanguageSwitcher(mLanguageSwitcher,
                    mIsAutoCompletionActive);
            // Shift lock is applied only when a keyboard is built, so the cached instance carries
            // it from then on.
            if (id.mEnableShiftLock) {
                keyboard.enableShiftLock();
            }


            // The locale is restored only after the keyboard is built and cached, so its resources
            // load in the input locale.
            mKeyboards.put(id, new SoftReference<LatinKeyboard>(keyboard));
            conf.locale = savedLocale;
            res.updateConfiguration(conf, null);
        }
        return keyboard;
    }

    /**
     * Cache key for one keyboard: layout XML, keyboard mode and shift-lock flag, plus the height
     * and extension settings copied from the global keyboard settings when the id is created.
     */
    private static class KeyboardId {
        public final int mXml;
        public final int mKeyboardMode;
        public final float mKeyboardHeightPercent;
        public final boolean mEnableShiftLock;
        public final boolean mUsingExtension;
        private final int mHashCode;

        public KeyboardId(int xml, int mode, boolean enableShiftLock) {
            mXml = xml;
            mKeyboardMode = mode;
            mEnableShiftLock = enableShiftLock;
            mKeyboardHeightPercent = LatinIME.sKeyboardSettings.keyboardHeightPercent;
            mUsingExtension = LatinIME.sKeyboardSettings.useExtension;
            // The hash covers xml, mode and shift lock; equals compares those and mUsingExtension,
            // so equal ids always have equal hashes.
            mHashCode = Arrays.hashCode(new Object[]{xml, mode,
                    enableShiftLock});
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof KeyboardId ? equals((KeyboardId) other)
                    : false;
        }

        /**
         * mKeyboardHeightPercent is not compared, so ids created at different heights match the
         * same cache entry.
         */
        private boolean equals(KeyboardId other) {
            return other != null && other.mXml == this.mXml && other.mKeyboardMode == this.mKeyboardMode && other.mUsingExtension == this.mUsingExtension && other.mEnableShiftLock == this.mEnableShiftLock;
        }

        @Override
        public int hashCode() {
            return mHashCode;
        }
    }

    /**
     * True for any positive full mode, so both 1 and 2 count.
     */
    public boolean isFullMode() {
        return mFullMode > 0;
    }

    /**
     * Maps editor mode and page state to an id: state 1 gives symbols and state 2 emoji, with
     * phone mode using keyboard mode 0 in both; state 0 chooses by editor mode. For example
     * MODE_EMAIL, state 0 and no settings key give the qwerty XML with KEYBOARDMODE_EMAIL and
     * shift lock on. An editor mode outside MODE_NONE to MODE_EMOJI returns null.
     */
    private KeyboardId getKeyboardId(int mode, int imeOptions, int kbMode) {

        Log.v("SET_KB_MODE_ID", "************************************************");
        Log.v("SET_KB_MODE_ID", "getKbId");

        if (kbMode == 1) {

            Log.v("SET_KB_MODE_ID", "kbMode == 1");

            if (mode == MODE_PHONE) {

                Log.v("SET_KB_MODE_ID", "mode == MODE_PHONE");

                return new KeyboardId(KBD_SYMBOLS, 0, false);
            } else {

                Log.v("SET_KB_MODE_ID", "mode != MODE_PHONE");

                return new KeyboardId(KBD_SYMBOLS,
                        mHasSettingsKey ? KEYBOARDMODE_SYMBOLS_WITH_SETTINGS_KEY
                                : KEYBOARDMODE_SYMBOLS, false);
            }
        } else if (kbMode == 2) {

            Log.v("SET_KB_MODE_ID", "kbMode == 2");

            if (mode == MODE_PHONE) {
                Log.v("SET_KB_MODE_ID", "mode == MODE_PHONE");
                return new KeyboardId(KBD_EMOJI, 0, false);
            } else {

                Log.v("SET_KB_MODE_ID", "mode != MODE_PHONE");
                return new KeyboardId(KBD_EMOJI,
                        mHasSettingsKey ? KEYBOARDMODE_EMOJI_WITH_SETTINGS_KEY
                                : KEYBOARDMODE_EMOJI, false);
            }
        }

        Log.v("SET_KB_MODE_ID", "mode switch ------");

        switch (mode) {
            case MODE_NONE:

                Log.v("SET_KB_MODE_ID", "mode == MODE_NONE");

                LatinImeLogger.logOnWarning("getKeyboardId:" + mode + ","
                        + imeOptions + "," + kbMode);
                // fall through to the text keyboard
            case MODE_TEXT:

                Log.v("SET_KB_MODE_ID", "mode == MODE_TEXT");

                return new KeyboardId(KBD_QWERTY,
                        mHasSettingsKey ? KEYBOARDMODE_NORMAL_WITH_SETTINGS_KEY
                                : KEYBOARDMODE_NORMAL, true);
            case MODE_PHONE:

                Log.v("SET_KB_MODE_ID", "mode == MODE_PHONE");

                // Phone ids use keyboard mode 0 and no shift lock, so isAlphabetMode treats them
                // as non-letter pages.
                return new KeyboardId(KBD_PHONE, 0, false);
            case MODE_SYMBOLS:

                Log.v("SET_KB_MODE_ID", "mode == MODE_SYM");

                return new KeyboardId(KBD_SYMBOLS,
                        mHasSettingsKey ? KEYBOARDMODE_SYMBOLS_WITH_SETTINGS_KEY
                                : KEYBOARDMODE_SYMBOLS, false);
            case MODE_URL:

                Log.v("SET_KB_MODE_ID", "mode == MODE_URL");

                return new KeyboardId(KBD_QWERTY,
                        mHasSettingsKey ? KEYBOARDMODE_URL_WITH_SETTINGS_KEY
                                : KEYBOARDMODE_URL, true);
            case MODE_EMAIL:

                Log.v("SET_KB_MODE_ID", "mode == MODE_EMAIL");

                return new KeyboardId(KBD_QWERTY,
                        mHasSettingsKey ? KEYBOARDMODE_EMAIL_WITH_SETTINGS_KEY
                                : KEYBOARDMODE_EMAIL, true);
            case MODE_IM:

                Log.v("SET_KB_MODE_ID", "mode == MODE_IM");

                return new KeyboardId(KBD_QWERTY,
                        mHasSettingsKey ? KEYBOARDMODE_IM_WITH_SETTINGS_KEY
                                : KEYBOARDMODE_IM, true);
            case MODE_WEB:

                Log.v("SET_KB_MODE_ID", "mode == MODE_WEB");

                return new KeyboardId(KBD_QWERTY,
                        mHasSettingsKey ? KEYBOARDMODE_WEB_WITH_SETTINGS_KEY
                                : KEYBOARDMODE_WEB, true);
            case MODE_EMOJI:

                Log.v("SET_KB_MODE_ID", "mode == MODE_EM");

                return new KeyboardId(KBD_EMOJI,
                        !mHasSettingsKey ? KEYBOARDMODE_EMOJI : KEYBOARDMODE_EMOJI_WITH_SETTINGS_KEY, false);
        }

        Log.v("SET_KB_MODE_ID",
                "************************************************");

        return null;
    }

    public int getKeyboardMode() {
        return mMode;
    }

    /**
     * Compares the current id's keyboard mode, not its XML, against ALPHABET_MODES; false before
     * any keyboard has been shown.
     */
    public boolean isAlphabetMode() {
        if (mCurrentId == null) {
            return false;
        }

        int currentMode = mCurrentId.mKeyboardMode;
        for (int mode : ALPHABET_MODES) {
            if (currentMode == mode) {
                return true;
            }
        }
        return false;
    }

    public void setShiftState(int shiftState) {
        if (mInputView != null) {
            mInputView.setShiftState(shiftState);
        }
    }

    /**
     * Advances the page state one step and shows that page. After the generic switch, symbols and
     * emoji are replaced by the keyboard for mSymbolsId or mEmojiId, which follow mFullMode, with
     * shift lock enabled and the view's shift state read after the switch applied again.
     */
    public void setFn() {
        LatinKeyboard symbolKeyboard;
        int shiftState;

        if (mInputView == null) {
            Log.v("FN_SET", "mInputView == null");
            return;
        }

        if (mStateSymbolEmoji == 0) {
            mStateSymbolEmoji = 1;

        } else if (mStateSymbolEmoji == 1 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            mStateSymbolEmoji = 2;
        } else {
            mStateSymbolEmoji = 0;
        }

        // Runs the generic switch first, which also records the mode, options and mIsSymbols for
        // the new state.
        setKeyboardMode(mMode, mImeOptions, mStateSymbolEmoji);

        shiftState = mInputView.getShiftState();

        if (mStateSymbolEmoji == 1) {
            Log.v("FN_SET", "use fn " + mStateSymbolEmoji + ", " + getKeyboardMode());
            // mSymbolsId can differ from the id chosen by the switch above, e.g. full mode 1 uses
            // the compact Fn XML, so this lookup decides the page actually shown.
            symbolKeyboard = getKeyboard(mSymbolsId);
            symbolKeyboard.enableShiftLock();
            // Recording mSymbolsId here lets toggleShift recognise this page.
            mCurrentId = mSymbolsId;
            mInputView.setKeyboard(symbolKeyboard);
            mInputView.setShiftState(shiftState);
        } else if (mStateSymbolEmoji == 2 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            Log.v("FN_SET", "use fn " + mStateSymbolEmoji + ", " + getKeyboardMode());
            symbolKeyboard = getKeyboard(mEmojiId);
            symbolKeyboard.enableShiftLock();
            mCurrentId = mEmojiId;
            mInputView.setKeyboard(symbolKeyboard);
            mInputView.setShiftState(shiftState);
        } else {
            Log.v("FN_SET", "! use fn" + mStateSymbolEmoji + ", ");
            setKeyboardMode(mMode, mImeOptions, 0);
            mInputView.setShiftState(shiftState);
        }
    }

    public void setCtrlIndicator(boolean active) {
        if (mInputView == null)
            return;
        mInputView.setCtrlIndicator(active);
    }

    public void setAltIndicator(boolean active) {
        if (mInputView == null)
            return;
        mInputView.setAltIndicator(active);
    }

    /**
     * Moves between the pages of the symbols or emoji set and does nothing on letter pages. It
     * needs a keyboard to have been shown first, because mCurrentId is dereferenced without a null
     * check.
     */
    public void toggleShift() {

        Log.v("TOOGLE_SHIFT", "toggle shift");

        if (isAlphabetMode()) {

            Log.v("TOOGLE_SHIFT", "toggle shift 1111, ID = " + mCurrentId);

            return;
        }

        LatinKeyboard symbolKeyboard;

        // Below API 16 only the two symbols pages alternate: the shifted page goes to unshifted
        // with shift state 0, and any other id goes to the shifted page with shift state 2.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            if (!mCurrentId.equals(mSymbolsId) && mCurrentId.equals(mSymbolsShiftedId)) {
                symbolKeyboard = getKeyboard(mSymbolsId);
                mCurrentId = mSymbolsId;
                mInputView.setKeyboard(symbolKeyboard);
                symbolKeyboard.enableShiftLock();
                symbolKeyboard.setShiftState(0);
                symbolKeyboard.setImeOptions(
                        mInputMethodService.getResources(), mMode, mImeOptions);
            } else {
                symbolKeyboard = getKeyboard(mSymbolsShiftedId);
                mCurrentId = mSymbolsShiftedId;
                mInputView.setKeyboard(symbolKeyboard);
                symbolKeyboard.enableShiftLock();
                symbolKeyboard.setShiftState(2);
                symbolKeyboard.setImeOptions(
                        mInputMethodService.getResources(), mMode, mImeOptions);
            }
        } else {
            // From API 16 the order is symbols to shifted symbols and back, and emoji to emoji
            // shift to emoji shift 1, which returns to emoji through the final branch.
            if (mCurrentId.equals(mSymbolsId)
                    && !mCurrentId.equals(mSymbolsShiftedId)) {

                Log.v("TOOGLE_SHIFT_toggle", "toggle shift 2222, ID = "
                        + mCurrentId);

                symbolKeyboard = getKeyboard(mSymbolsShiftedId);
                mCurrentId = mSymbolsShiftedId;
                mInputView.setKeyboard(symbolKeyboard);
                symbolKeyboard.enableShiftLock();
                symbolKeyboard.setShiftState(2);
                symbolKeyboard.setImeOptions(
                        mInputMethodService.getResources(), mMode, mImeOptions);
            } else if (mCurrentId.equals(mEmojiId)
                    && !mCurrentId.equals(mEmojiShiftedId)
                    && !mCurrentId.equals(mEmojiShifted1Id)) {

                Log.v("TOOGLE_SHIFT_toggle", "toggle shift 3333 ID = "
                        + mCurrentId);

                symbolKeyboard = getKeyboard(mEmojiShiftedId);
                mCurrentId = mEmojiShiftedId;
                mInputView.setKeyboard(symbolKeyboard);
                symbolKeyboard.enableShiftLock();
                symbolKeyboard.setShiftState(2);
                symbolKeyboard.setImeOptions(
                        mInputMethodService.getResources(), mMode, mImeOptions);

            } else if (mCurrentId.equals(mEmojiShiftedId)) {
                Log.v("TOOGLE_SHIFT_toggle", "toggle shift 6666 ID = "
                        + mCurrentId);

                symbolKeyboard = getKeyboard(mEmojiShifted1Id);
                mCurrentId = mEmojiShifted1Id;
                mInputView.setKeyboard(symbolKeyboard);
                symbolKeyboard.enableShiftLock();
                symbolKeyboard.setShiftState(2);
                symbolKeyboard.setImeOptions(mInputMethodService.getResources(), mMode, mImeOptions);

            } else if (mCurrentId.equals(mSymbolsShiftedId)) {

                Log.v("TOOGLE_SHIFT_toggle", "toggle shift 4444 ID = "
                        + mCurrentId);

                symbolKeyboard = getKeyboard(mSymbolsId);
                mCurrentId = mSymbolsId;
                mInputView.setKeyboard(symbolKeyboard);
                symbolKeyboard.enableShiftLock();
                symbolKeyboard.setShiftState(0);
                symbolKeyboard.setImeOptions(
                        mInputMethodService.getResources(), mMode, mImeOptions);
            } else {

                Log.v("TOOGLE_SHIFT_toggle", "toggle shift 5555 ID = "
                        + mCurrentId);
                symbolKeyboard = getKeyboard(mEmojiId);
                mCurrentId = mEmojiId;
                mInputView.setKeyboard(symbolKeyboard);
                symbolKeyboard.enableShiftLock();
                symbolKeyboard.setShiftState(0);
                symbolKeyboard.setImeOptions(
                        mInputMethodService.getResources(), mMode, mImeOptions);
            }
        }

    }

    /**
     * Snap-back happens only while a momentary switch is pending and exactly one pointer is down.
     */
    public void onCancelInput() {
        // Snap back to the previous keyboard mode if the user cancels sliding
        // input.
        if (mAutoModeSwitchState == AUTO_MODE_SWITCH_STATE_MOMENTARY
                && getPointerCount() == 1)
            mInputMethodService.changeKeyboardMode();
    }

    /**
     * Steps the page state exactly as setFn does, but shows the keyboard getKeyboardId picks
     * without the setFn override, so mCurrentId becomes the getKeyboardId id rather than
     * mSymbolsId or mEmojiId.
     */
    public void toggleSymbolsEmoji() {

        Log.v("TOGGLE_TEST", "toggle symbols");
        if (mStateSymbolEmoji == 0) {
            mStateSymbolEmoji = 1;

        } else if (mStateSymbolEmoji == 1 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            mStateSymbolEmoji = 2;
        } else {
            mStateSymbolEmoji = 0;
        }

        Log.v("TOGGLE_TEST", "mStateSymbolEmoji " + mStateSymbolEmoji);
        Log.v("TOGGLE_TEST", "4 mMode = " + mMode);
        setKeyboardMode(mMode, mImeOptions, mStateSymbolEmoji);

        // After the cycle, state 1 (symbols) arms SYMBOL_BEGIN, state 2 (emoji) arms EMOJI_BEGIN
        // and state 0 (letters) resets to ALPHA. onKey has no case for the emoji states, so keys
        // are ignored while in them.
        if (mStateSymbolEmoji == 1) {
            Log.v("TOGGLE_TEST", "toggle symbols-emoji 11111");
            mAutoModeSwitchState = AUTO_MODE_SWITCH_STATE_SYMBOL_BEGIN;
        } else if (mStateSymbolEmoji == 2) {
            Log.v("TOGGLE_TEST", "toggle symbols-emoji 22222");
            mAutoModeSwitchState = AUTO_MODE_SWITCH_STATE_EMOJI_BEGIN;

        } else {
            Log.v("TOGGLE_TEST", "toggle symbols-emoji 33333");
            mAutoModeSwitchState = AUTO_MODE_SWITCH_STATE_ALPHA;
        }
    }

    public boolean hasDistinctMultitouch() {
        return mInputView != null && mInputView.hasDistinctMultitouch();
    }

    /**
     * Marks the current mode switch as momentary; onKey and onCancelInput then decide whether to
     * snap back.
     */
    public void setAutoModeSwitchStateMomentary() {
        mAutoModeSwitchState = AUTO_MODE_SWITCH_STATE_MOMENTARY;
    }

    public boolean isInMomentaryAutoModeSwitchState() {
        return mAutoModeSwitchState == AUTO_MODE_SWITCH_STATE_MOMENTARY;
    }

    public boolean isInChordingAutoModeSwitchState() {
        return mAutoModeSwitchState == AUTO_MODE_SWITCH_STATE_CHORDING;
    }

    /**
     * Feedback is off while the view reports sliding key input and whenever no view exists.
     */
    public boolean isVibrateAndSoundFeedbackRequired() {
        return mInputView != null && !mInputView.isInSlidingKeyInput();
    }

    /**
     * Zero without a view, so the single-pointer snap-backs cannot fire then.
     */
    private int getPointerCount() {
        return (mInputView == null) ? 0 : mInputView.getPointerCount();
    }

    /**
     * Advances the auto mode switch after each key. SYMBOL_BEGIN moves to SYMBOL on the first
     * non-negative key other than space or enter, so negative function codes leave it armed.
     * ALPHA, CHORDING and the emoji states ignore keys.
     */
    public void onKey(int key) {
        switch (mAutoModeSwitchState) {
            case AUTO_MODE_SWITCH_STATE_SYMBOL_BEGIN:
                if (key != LatinIME.KEYCODE_SPACE && key != LatinIME.KEYCODE_ENTER
                        && key >= 0) {
                    mAutoModeSwitchState = AUTO_MODE_SWITCH_STATE_SYMBOL;
                }
                break;
            case AUTO_MODE_SWITCH_STATE_SYMBOL:
                // Snap back to the previous keyboard mode when enter or space
                // is pressed.
                if (key == LatinIME.KEYCODE_ENTER || key == LatinIME.KEYCODE_SPACE)
                    mInputMethodService.changeKeyboardMode();
                break;
            case AUTO_MODE_SWITCH_STATE_MOMENTARY:
                // Releasing the mode change key leaves the momentary state without snapping back.
                if (key == Keyboard.KEYCODE_MODE_CHANGE) {
                    // mIsSymbols reflects page state 1 from the last switch, so a momentary switch
                    // that landed on symbols stays armed for a later snap-back.
                    if (mIsSymbols)
                        mAutoModeSwitchState = AUTO_MODE_SWITCH_STATE_SYMBOL_BEGIN;
                    else
                        mAutoModeSwitchState = AUTO_MODE_SWITCH_STATE_ALPHA;
                } else if (getPointerCount() == 1) {
                    // Snap back to the previous keyboard mode if the user
                    // chords mode change key and other key
                    // then releases mode change key.
                    mInputMethodService.changeKeyboardMode();
                } else {
                    // Enter into chording auto mode switch state to ignore
                    // further mode change key handling until
                    // all fingers are released from the device.
                    mAutoModeSwitchState = AUTO_MODE_SWITCH_STATE_CHORDING;
                }
                break;
        }
    }

    public LatinKeyboardView getInputView() {
        return mInputView;
    }

    /**
     * Forces a full rebuild with the current theme even when the layout index is unchanged.
     */
    public void recreateInputView() {
        changeLatinKeyboardView(mLayoutId, true);
    }

    /**
     * Rebuilds the view when the layout changed, none exists yet, or forceReset is set, then posts
     * a task that hands the current view to the service. Inflation is tried up to five times, and
     * the GC helper decides after each failure whether to try again.
     */
    private void changeLatinKeyboardView(int newLayout, boolean forceReset) {
        if (mLayoutId != newLayout || mInputView == null || forceReset) {
            if (mInputView != null) {
                mInputView.closing();
            }

            // Example: with 150 themes, an index of 150 or -1 becomes 0.
            if (THEMES.length <= newLayout || newLayout < 0) {
                newLayout = Integer.valueOf(DEFAULT_LAYOUT_ID);
            }

            boolean again = true;
            LatinIMEUtil.GCUtils.getInstance().reset();

            // Set before inflation, so it names the new theme even if inflation then fails.
            CURRENT_THEME = newLayout;

            for (int i = 0; i < 5 && again; i++) {
                try {
                    mInputView = (LatinKeyboardView) mInputMethodService
                            .getLayoutInflater().inflate(THEMES[newLayout], null);
                    again = false;
                } catch (OutOfMemoryError e) {
                    again = LatinIMEUtil.GCUtils.getInstance().tryGCOrWait(
                            mLayoutId + "," + newLayout, e);
                } catch (Exception e) {
                    again = LatinIMEUtil.GCUtils.getInstance().tryGCOrWait(
                            mLayoutId + "," + newLayout, e);
                }
            }
            // The method stops here, without posting the view, only when no view has ever been
            // inflated.
            if (mInputView == null) {
                return;
            }

            try {
                // A failure here returns before the listener, background and mLayoutId are set and
                // before the view is posted to the service.
                mInputView.setExtensionLayoutResId(THEMES[newLayout]);
            } catch (Exception e) {
                return;
            }

            // The service receives the key events of the new view.
            mInputView.setOnKeyboardActionListener(mInputMethodService);
            mInputView.setPadding(0, 0, 0, 0);

            // Values outside 0 to 3 match no case and keep whatever background the inflated theme
            // set.
            int backgroundType = prefs.getInt("BACKGROUND_TYPE", 0);

            switch (backgroundType) {
                // Default background, or a filtered custom image
                case 0:
                    // A positive filter position switches from the default drawable to the image
                    // file stored at CUSTOM_IMAGE_LOCATION.
                    if (prefs.getInt("FILTER_POSITION", 0) > 0) {
                        // createFromPath returns null when the file cannot be decoded, which
                        // leaves the view with no background.
                        Drawable d = Drawable.createFromPath(prefs.getString("CUSTOM_IMAGE_LOCATION", ""));
                        mInputView.setBackground(d);
                    } else {
                        mInputView.setBackground(
                                mInputMethodService.getResources().getDrawable(R.drawable.default_bg));
                    }
                    break;
                // Custom image
                case 1:
                    Drawable d = Drawable.createFromPath(prefs.getString("CUSTOM_IMAGE_LOCATION", ""));
                    mInputView.setBackground(d);
                    break;
                // Gradient
                case 2:
                    // GRADIENT_ORIENTATION selects by position in this list, e.g. 0 is bottom to
                    // top, 2 left to right and 7 bottom-right to top-left.
                    ArrayList<GradientDrawable.Orientation> directions = new ArrayList<>();
                    directions.add(GradientDrawable.Orientation.BOTTOM_TOP);
                    directions.add(GradientDrawable.Orientation.BL_TR);
                    directions.add(GradientDrawable.Orientation.LEFT_RIGHT);
                    directions.add(GradientDrawable.Orientation.TL_BR);
                    directions.add(GradientDrawable.Orientation.TOP_BOTTOM);
                    directions.add(GradientDrawable.Orientation.TR_BL);
                    directions.add(GradientDrawable.Orientation.RIGHT_LEFT);
                    directions.add(GradientDrawable.Orientation.BR_TL);

                    // Colors fall back to the app's default gradient colors when the preferences
                    // are unset.
                    int color_one = prefs.getInt("GRADIENT_COLOR_ONE", ContextCompat.getColor(mContext, R.color.gradient_default_one));
                    int color_two = prefs.getInt("GRADIENT_COLOR_TWO", ContextCompat.getColor(mContext, R.color.gradient_default_two));

                    GradientDrawable gd = new GradientDrawable(directions.get(prefs.getInt("GRADIENT_ORIENTATION", 0)), new int[]{color_one, color_two});
                    gd.setShape(GradientDrawable.RECTANGLE);
                    mInputView.setBackground(gd);
                    break;
                // Animated GIF
                case 3:
                    showGif();
                    break;
            }
            // Updated last, so the early returns above leave the previous index in place.
            mLayoutId = newLayout;
        }

        // Posted to the service handler, so the switch happens after this method returns;
        // mInputView is read when the task runs, exceptions from setInputView are dropped, and
        // updateInputViewShown runs even with no view.
        mInputMethodService.mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mInputView != null) {
                    try {
                        mInputMethodService.setInputView(mInputView);
                    } catch (Exception e) {
                    }
                }
                mInputMethodService.updateInputViewShown();
            }
        });
    }

    /**
     * Clears the background first, then Glide loads the GIF selected by GIF_POSITION from
     * Constants.GIF_RES, center-cropped, into the view asynchronously.
     */
    private void showGif() {
        mInputView.setBackground(null);

        Glide
                .with(mContext)
                .load(Constants.GIF_RES[prefs.getInt("GIF_POSITION", 0)])
                .centerCrop()
                .into(mInputView);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Feedback, theme and background keys and any key containing num_string rebuild the
        // current view; the named keys match ignoring case, while num_string must match exactly.
        if (key.contains("num_string") || key.equalsIgnoreCase("vibrate_on") || key.equalsIgnoreCase("sound_on") ||
                key.equalsIgnoreCase("CUSTOM_IMAGE_LOCATION") ||
                key.equalsIgnoreCase("FILTER_POSITION") ||
                key.equalsIgnoreCase("BACKGROUND_TYPE") ||
                key.equalsIgnoreCase("COLOR_PICKER_COLOR") ||
                key.equalsIgnoreCase("GRADIENT_COLOR_ONE") ||
                key.equalsIgnoreCase("GRADIENT_COLOR_TWO") ||
                key.equalsIgnoreCase("GRADIENT_ORIENTATION") ||
                key.equalsIgnoreCase("GIF_POSITION")) {
            recreateInputView();
        }

        // A new layout index rebuilds with that theme; a non-numeric value makes Integer.valueOf
        // throw.
        if (PREF_KEYBOARD_LAYOUT.equals(key)) {
            changeLatinKeyboardView(
                    Integer.valueOf(sharedPreferences.getString(key, DEFAULT_LAYOUT_ID)),
                    true);
        }
    }

    /**
     * Acts only when the state flips, and needs an input view holding a LatinKeyboard. The key
     * returned by the keyboard is redrawn, and keyboards built later in getKeyboard receive the
     * new flag.
     */
    public void onAutoCompletionStateChanged(boolean isAutoCompletion) {
        if (isAutoCompletion != mIsAutoCompletionActive) {
            final LatinKeyboardView inputView = getInputView();
            mIsAutoCompletionActive = isAutoCompletion;
            final LatinKeyboard keyboard = (LatinKeyboard) inputView
                    .getKeyboard();
            inputView.invalidateKey(keyboard
                    .onAutoCompletionStateChanged(isAutoCompletion));
        }
    }

}
