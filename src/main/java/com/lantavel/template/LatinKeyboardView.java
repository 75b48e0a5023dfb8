package com.lantavel.template;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The keyboard view of the input_theme_N layouts, which shows LatinKeyboards.
 */
public class LatinKeyboardView extends LatinKeyboardBaseView {

    public LatinKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The phone keyboard is shown like any other, so nothing is kept for it.
     */
    public void setPhoneKeyboard(LatinKeyboard phoneKeyboard) {
    }

    public void setShiftState(int shiftState) {
        // The cast holds only while this view is given LatinKeyboards.
        LatinKeyboard keyboard = (LatinKeyboard) getKeyboard();
        if (keyboard != null) {
            keyboard.setShiftState(shiftState);
            // Redraws so the new shift state shows. Without a keyboard nothing changes.
            invalidate();
        }
    }

    public int getShiftState() {
        LatinKeyboard keyboard = (LatinKeyboard) getKeyboard();
        // No keyboard counts as shift off.
        return keyboard == null ? 0 : keyboard.getShiftState();
    }

    /**
     * The layouts have no Ctrl or Alt key to light.
     */
    public void setCtrlIndicator(boolean active) {
    }

    public void setAltIndicator(boolean active) {
    }

    /**
     * The keyboard has no extension row (LatinIME.sKeyboardSettings.useExtension stays off), so
     * the layout is not kept.
     */
    public void setExtensionLayoutResId(int extensionLayoutResId) {
    }
}
