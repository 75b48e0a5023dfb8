/*
 * Runs the keyboard as an input method service. onCreate loads the saved languages and hands them
 * to the KeyboardSwitcher singleton, onCreateInputView asks it for keyboards and a view, and each
 * onStartInputView reloads the languages and picks a keyboard mode from the field's input type.
 * The view reports touches through the OnKeyboardActionListener methods. onKey turns a key code
 * into committed text, a deletion, an editor action or a keyboard change, and ends with
 * KeyboardSwitcher.onKey whenever a field is connected. The field's imeOptions, saved when input
 * starts, drive the enter key and every later setKeyboardMode call, and the current language sits
 * in the static sKeyboardSettings so that uppercasing follows it.
 */
package com.lantavel.template;

import android.content.SharedPreferences;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import java.util.Locale;

/**
 * The input method. KeyboardSwitcher builds its view and keyboards; this service picks the
 * keyboard for each field and turns the view's key presses into text for the field.
 */
public class LatinIME extends InputMethodService implements LatinKeyboardBaseView.OnKeyboardActionListener {
    /**
     * These match the characters newline (10) and space (32). Space has no case of its own in
     * onKey and is typed through the default branch as " ".
     */
    static final int KEYCODE_ENTER = 10;
    static final int KEYCODE_SPACE = 32;
    /**
     * Length of the key-press vibration in milliseconds.
     */
    private static final long VIBRATE_MS = 30;

    /**
     * Keyboard settings that have no settings screen, so they keep these values.
     */
    static class KeyboardSettings {
        int keyboardMode = 0;
        float keyboardHeightPercent = 40f;
        boolean useExtension = false;
        Locale inputLocale = Locale.getDefault();
    }

    /**
     * One instance for the whole process. onCreate, onStartInputView and onLongPress keep its
     * inputLocale equal to LanguageSwitcher's current language, and onKey uppercases with it.
     */
    static final KeyboardSettings sKeyboardSettings = new KeyboardSettings();

    final Handler mHandler = new Handler();

    private KeyboardSwitcher mKeyboardSwitcher;
    private LanguageSwitcher mLanguageSwitcher;
    private SharedPreferences mPrefs;
    /**
     * The field's imeOptions, saved in onStartInputView; the enter branch of onKey and
     * changeKeyboardMode read them later, when no EditorInfo is at hand.
     */
    private int mImeOptions;

    @Override
    public void onCreate() {
        super.onCreate();
        KeyboardSwitcher.init(this, this);
        mKeyboardSwitcher = KeyboardSwitcher.getInstance();
        mPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        mLanguageSwitcher = new LanguageSwitcher();
        // Languages are loaded before the switcher is passed on, so inputLocale already holds the
        // first saved language, or the device language when none is saved.
        mLanguageSwitcher.loadLocales(mPrefs);
        sKeyboardSettings.inputLocale = mLanguageSwitcher.getInputLocale();
        mKeyboardSwitcher.setLanguageSwitcher(mLanguageSwitcher);
    }

    @Override
    public View onCreateInputView() {
        // Every keyboard is built anew and a fresh view is made before that view is handed to the
        // system.
        mKeyboardSwitcher.makeKeyboards(true);
        mKeyboardSwitcher.recreateInputView();
        return mKeyboardSwitcher.getInputView();
    }

    /**
     * A view that KeyboardSwitcher rebuilt after a preference change gets the field's keyboard.
     */
    @Override
    public void setInputView(View view) {
        super.setInputView(view);
        // getKeyboard() is null for a view that has not been given a keyboard yet; the cast
        // expects every input view to be a LatinKeyboardView.
        if (((LatinKeyboardView) view).getKeyboard() == null) {
            changeKeyboardMode();
        }
    }

    @Override
    public void onStartInputView(EditorInfo attribute, boolean restarting) {
        super.onStartInputView(attribute, restarting);
        mImeOptions = attribute.imeOptions;
        // loadLocales returns true only when the saved list differs from the last one read, and
        // then resets to its first language. Only then is the locale copied, and makeKeyboards is
        // told whether the languages changed.
        boolean languagesChanged = mLanguageSwitcher.loadLocales(mPrefs);
        if (languagesChanged) {
            sKeyboardSettings.inputLocale = mLanguageSwitcher.getInputLocale();
        }
        mKeyboardSwitcher.makeKeyboards(languagesChanged);
        int mode;
        // The class bits pick the keyboard, and for text fields the variation bits refine it.
        // Example: an email field (TYPE_CLASS_TEXT with TYPE_TEXT_VARIATION_EMAIL_ADDRESS) gets
        // MODE_EMAIL, while a password field or any class not listed gets MODE_TEXT.
        switch (attribute.inputType & InputType.TYPE_MASK_CLASS) {
            case InputType.TYPE_CLASS_NUMBER:
            case InputType.TYPE_CLASS_DATETIME:
                // Number and date/time fields open straight on the symbols keyboard.
                mode = KeyboardSwitcher.MODE_SYMBOLS;
                break;
            case InputType.TYPE_CLASS_PHONE:
                mode = KeyboardSwitcher.MODE_PHONE;
                break;
            case InputType.TYPE_CLASS_TEXT:
                switch (attribute.inputType & InputType.TYPE_MASK_VARIATION) {
                    case InputType.TYPE_TEXT_VARIATION_URI:
                        mode = KeyboardSwitcher.MODE_URL;
                        break;
                    case InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS:
                    case InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS:
                        mode = KeyboardSwitcher.MODE_EMAIL;
                        break;
                    case InputType.TYPE_TEXT_VARIATION_SHORT_MESSAGE:
                        mode = KeyboardSwitcher.MODE_IM;
                        break;
                    case InputType.TYPE_TEXT_VARIATION_WEB_EDIT_TEXT:
                        mode = KeyboardSwitcher.MODE_WEB;
                        break;
                    default:
                        mode = KeyboardSwitcher.MODE_TEXT;
                }
                break;
            default:
                mode = KeyboardSwitcher.MODE_TEXT;
        }
        // This runs on every start, including restarts of the same field, with the options just
        // saved.
        mKeyboardSwitcher.setKeyboardMode(mode, mImeOptions);
    }

    @Override
    public void onFinishInputView(boolean finishingInput) {
        super.onFinishInputView(finishingInput);
        // Only a created view is closed; closing it keeps a half-finished press or an open popup
        // from outliving the field.
        if (mKeyboardSwitcher.getInputView() != null) {
            mKeyboardSwitcher.getInputView().closing();
        }
    }

    public int getMaxWidth() {
        // Full screen width in pixels, with no margin taken off.
        return getResources().getDisplayMetrics().widthPixels;
    }

    public boolean getPopupOn() {
        // Key popups stay off when the preference was never saved.
        return mPrefs.getBoolean("popup_on", false);
    }

    /**
     * Snaps back from a symbols or emoji page to the field's own keyboard.
     */
    public void changeKeyboardMode() {
        // Also called after a language change (onLongPress) and for a view without a keyboard
        // (setInputView); it passes the saved mImeOptions because no EditorInfo is at hand there.
        mKeyboardSwitcher.setKeyboardMode(mKeyboardSwitcher.getKeyboardMode(), mImeOptions);
    }

    @Override
    public void onPress(int primaryCode) {
        // The switcher decides whether this press gets feedback at all. After that, vibration and
        // sound are each on unless turned off in the preferences.
        if (!mKeyboardSwitcher.isVibrateAndSoundFeedbackRequired()) {
            return;
        }
        if (mPrefs.getBoolean("vibrate_on", true)) {
            ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(VIBRATE_MS);
        }
        if (mPrefs.getBoolean("sound_on", true)) {
            ((AudioManager) getSystemService(AUDIO_SERVICE)).playSoundEffect(AudioManager.FX_KEYPRESS_STANDARD);
        }
    }

    @Override
    public void onKey(int primaryCode) {
        InputConnection ic = getCurrentInputConnection();
        // Without a connected field the key is dropped, and KeyboardSwitcher.onKey is not told
        // either.
        if (ic == null) {
            return;
        }
        switch (primaryCode) {
            case Keyboard.KEYCODE_DELETE:
                // With a selection, committing an empty string deletes all of it. Otherwise one
                // code point before the cursor is removed, so an emoji made of a surrogate pair
                // goes in one press.
                CharSequence selected = ic.getSelectedText(0);
                if (selected == null || selected.length() == 0) {
                    ic.deleteSurroundingTextInCodePoints(1, 0);
                } else {
                    ic.commitText("", 1);
                }
                break;
            case Keyboard.KEYCODE_SHIFT:
                handleShift();
                break;
            case Keyboard.KEYCODE_MODE_CHANGE:
                mKeyboardSwitcher.toggleSymbolsEmoji();
                break;
            case KEYCODE_ENTER:
                // Enter performs the field's action unless the field set IME_FLAG_NO_ENTER_ACTION
                // or has no action. Example: a search box with IME_ACTION_SEARCH gets
                // performEditorAction(IME_ACTION_SEARCH), and a field with the no-enter flag gets
                // a newline.
                int action = mImeOptions & EditorInfo.IME_MASK_ACTION;
                if ((mImeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION) == 0
                        && action != EditorInfo.IME_ACTION_NONE && action != EditorInfo.IME_ACTION_UNSPECIFIED) {
                    ic.performEditorAction(action);
                } else {
                    ic.commitText("\n", 1);
                }
                break;
            default:
                // toChars turns code points above the 16-bit range into a surrogate pair, so emoji
                // keys commit whole characters.
                String text = new String(Character.toChars(primaryCode));
                int shiftState = mKeyboardSwitcher.getInputView().getShiftState();
                // Only letter keyboards are uppercased, and the current input language is used for
                // it, so under Turkish "i" becomes "İ".
                if (mKeyboardSwitcher.isAlphabetMode() && shiftState != 0) {
                    text = text.toUpperCase(sKeyboardSettings.inputLocale);
                }
                ic.commitText(text, 1);
                // Shift state 1 covers one letter and is cleared after it; state 2 stays on.
                if (shiftState == 1 && mKeyboardSwitcher.isAlphabetMode()) {
                    mKeyboardSwitcher.setShiftState(0);
                }
        }
        mKeyboardSwitcher.onKey(primaryCode);
    }

    /**
     * On letters shift goes off → one letter → locked → off; on symbols and emoji pages it turns
     * the page.
     */
    private void handleShift() {
        if (!mKeyboardSwitcher.isAlphabetMode()) {
            mKeyboardSwitcher.toggleShift();
            return;
        }
        // The view reads the state from its LatinKeyboard and gives 0 when it has no keyboard.
        int shiftState = mKeyboardSwitcher.getInputView().getShiftState();
        mKeyboardSwitcher.setShiftState(shiftState == 0 ? 1 : shiftState == 1 ? 2 : 0);
    }

    /**
     * A long press on space moves to the next language; on number key N it types num_string_N
     * when that is not empty.
     */
    @Override
    public boolean onLongPress(Keyboard.Key key) {
        int code = key.codes[0];
        // With one language or none there is nothing to switch to. Space is not a digit, so such a
        // press ends in false.
        if (code == KEYCODE_SPACE && mLanguageSwitcher.getLocaleCount() > 1) {
            mLanguageSwitcher.next();
            sKeyboardSettings.inputLocale = mLanguageSwitcher.getInputLocale();
            // makeKeyboards is told the language changed, and changeKeyboardMode then shows the
            // field's own keyboard again.
            mKeyboardSwitcher.makeKeyboards(true);
            changeKeyboardMode();
            return true;
        }
        if (code >= '0' && code <= '9' && getCurrentInputConnection() != null) {
            // The preference key ends with the digit itself: a long press on "3" (code 51) reads
            // num_string_3. An empty or missing string leaves the long press unused.
            String hotKey = mPrefs.getString("num_string_" + (char) code, "");
            if (hotKey.length() > 0) {
                getCurrentInputConnection().commitText(hotKey, 1);
                return true;
            }
        }
        // With false, the view types the key as usual when the finger is lifted.
        return false;
    }

    @Override
    public void onCancel() {
        // No key is typed for a cancelled touch.
        mKeyboardSwitcher.onCancelInput();
    }
}
