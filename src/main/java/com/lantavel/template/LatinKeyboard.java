package com.lantavel.template;

import android.content.Context;
import android.content.res.Resources;
import android.inputmethodservice.Keyboard;
import android.view.inputmethod.EditorInfo;

import java.util.Locale;

/**
 * A keyboard parsed from a Keyboard/Row/Key XML for one keyboardMode id, scaled to heightPercent
 * of the screen height. It keeps the shift state (0 off, 1 one letter, 2 locked), the enter key's
 * label and the space bar's language name.
 */
public class LatinKeyboard extends Keyboard {
    /**
     * The same key codes as in LatinIME.
     */
    private static final int KEYCODE_ENTER = 10;
    private static final int KEYCODE_SPACE = 32;

    private final int mHeight;
    private Key mEnterKey;
    private Key mSpaceKey;
    private boolean mShiftLockEnabled;
    private int mShiftState;
    private LanguageSwitcher mLanguageSwitcher;

    public LatinKeyboard(Context context, int xmlLayoutResId, int mode, float heightPercent) {
        super(context, xmlLayoutResId, mode);
        // The XML rows' height is read through super, because the override below returns mHeight,
        // which is still 0 here.
        int rowsHeight = super.getHeight();
        // For example, a 2000 px screen at 40% gives 800 px. Rows of 600 px then get a scale of
        // 1.333.
        int height = Math.round(context.getResources().getDisplayMetrics().heightPixels * heightPercent / 100f);
        // A layout with no rows, or a zero target height, keeps its XML size.
        float scale = rowsHeight > 0 && height > 0 ? (float) height / rowsHeight : 1f;
        for (Key key : getKeys()) {
            // Only y and height scale; x and width keep their XML values.
            key.y = Math.round(key.y * scale);
            key.height = Math.round(key.height * scale);
            // Keys without codes are skipped. If a layout has several enter or space keys, the
            // last one found is kept.
            if (key.codes.length > 0) {
                if (key.codes[0] == KEYCODE_ENTER) {
                    mEnterKey = key;
                } else if (key.codes[0] == KEYCODE_SPACE) {
                    mSpaceKey = key;
                }
            }
        }
        // Rounded from the total rather than summed from rounded keys, so it may differ from the
        // last key's bottom by a pixel.
        mHeight = Math.round(rowsHeight * scale);
    }

    @Override
    public int getHeight() {
        return mHeight;
    }

    public void setLanguageSwitcher(LanguageSwitcher switcher, boolean isAutoCompletion) {
        mLanguageSwitcher = switcher;
        updateSymbolIcons(isAutoCompletion);
    }

    public void enableShiftLock() {
        mShiftLockEnabled = true;
    }

    /**
     * Without shift lock the locked state is not kept and shift goes off instead.
     */
    public void setShiftState(int shiftState) {
        // For example, 2 becomes 0 unless enableShiftLock was called; 0 and 1 pass unchanged.
        mShiftState = (shiftState == 2 && !mShiftLockEnabled) ? 0 : shiftState;
        // This also lights the sticky shift key.
        setShifted(mShiftState != 0);
    }

    public int getShiftState() {
        return mShiftState;
    }

    /**
     * Labels the enter key with the field's action; fields without one keep "Enter".
     */
    public void setImeOptions(Resources res, int mode, int imeOptions) {
        if (mEnterKey == null) {
            return;
        }
        int label;
        // The no-enter-action flag is part of the switch value, so any field with that flag gets
        // the plain Enter label.
        switch (imeOptions & (EditorInfo.IME_MASK_ACTION | EditorInfo.IME_FLAG_NO_ENTER_ACTION)) {
            case EditorInfo.IME_ACTION_GO:
                label = R.string.label_go_key;
                break;
            case EditorInfo.IME_ACTION_NEXT:
                label = R.string.label_next_key;
                break;
            case EditorInfo.IME_ACTION_DONE:
                label = R.string.label_done_key;
                break;
            case EditorInfo.IME_ACTION_SEND:
                label = R.string.label_send_key;
                break;
            case EditorInfo.IME_ACTION_SEARCH:
                label = R.string.label_search_key;
                break;
            default:
                label = R.string.label_enter_key;
        }
        mEnterKey.label = res.getString(label);
    }

    /**
     * Names the current language on the space bar when more than one is selected. There is no
     * auto-completion here, so its flag changes nothing else.
     */
    public void updateSymbolIcons(boolean isAutoCompletion) {
        if (mSpaceKey == null) {
            return;
        }
        if (mLanguageSwitcher != null && mLanguageSwitcher.getLocaleCount() > 1) {
            Locale locale = mLanguageSwitcher.getInputLocale();
            String name = locale.getDisplayLanguage(locale);
            // The first letter is upper-cased by the language's own rules, for example "français"
            // becomes "Français".
            mSpaceKey.label = name.substring(0, 1).toUpperCase(locale) + name.substring(1);
        } else {
            // null clears a name left from when more languages were selected.
            mSpaceKey.label = null;
        }
    }

    /**
     * Returns the key that shows the state, for the view to redraw.
     */
    public Key onAutoCompletionStateChanged(boolean isAutoCompletion) {
        updateSymbolIcons(isAutoCompletion);
        return mSpaceKey;
    }
}
