/*
 * Checks what long presses and key previews do. A long press on a number key types its stored
 * hot-key text, and a long press on a letter opens a popup keyboard whose keys type. Character
 * previews show only when "popup_on" is set. Popups are read through the application shadow's
 * latest popup window.
 */
package com.lantavel.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.inputmethodservice.Keyboard;
import android.text.InputType;
import android.view.MotionEvent;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Hot keys on the number keys, popup keyboards and key previews. */
@RunWith(RobolectricTestRunner.class)
public class KeyboardLongPressTest {

    @Test
    public void longPressOnANumberKeyTypesItsHotKeyText() {
        // "num_string_5" holds the hot-key text for the 5 key; the empty text for 6 checks the
        // fallback.
        KeyboardHost.prefs().edit().putString("num_string_5", "See you soon").putString("num_string_6", "").commit();
        KeyboardHost host = new KeyboardHost(InputType.TYPE_CLASS_TEXT, 0);
        host.longPress("5");
        // A plain tap still types the digit.
        host.tap("5");
        // An empty hot key leaves the number key as it was.
        host.longPress("6");
        // The long press on 6 typed "6", as a plain press would.
        assertEquals("See you soon56", host.text());
    }

    @Test
    public void longPressOpensThePopupKeyboardOfTheThemeAndATouchThereTypes() {
        // Layout preference "8" picks the theme whose "e" has this popup keyboard.
        KeyboardHost.prefs().edit().putString(KeyboardSwitcher.PREF_KEYBOARD_LAYOUT, "8").commit();
        KeyboardHost host = new KeyboardHost(InputType.TYPE_CLASS_TEXT, 0);
        LatinKeyboardView view = host.view();
        Keyboard.Key e = KeyboardHost.key(view, "e");
        KeyboardHost.touch(view, MotionEvent.ACTION_DOWN, e);
        // Idling runs only the tasks due now, so no long-press timeout passes and no popup may
        // appear yet.
        KeyboardHost.idle();
        assertEquals(null, KeyboardHost.latestPopup());
        host.longPress("e");
        PopupWindow popup = KeyboardHost.latestPopup();
        assertTrue(popup.isShowing());
        LatinKeyboardBaseView popupView = popup.getContentView().findViewById(R.id.LatinKeyboardBaseView);
        // The popup's view is never laid out by the host, so it is laid out here before its keys
        // can be touched at their coordinates.
        KeyboardHost.layOut(popupView);
        KeyboardHost.tap(popupView, "é");
        assertFalse(popup.isShowing());
        assertEquals("é", host.text());
    }

    @Test
    public void keyPreviewsShowOnlyWhilePopupOn() {
        KeyboardHost host = new KeyboardHost(InputType.TYPE_CLASS_TEXT, 0);
        host.tap("q");
        // With the default preferences a tap shows no preview.
        assertEquals(null, KeyboardHost.latestPopup());
        KeyboardHost.prefs().edit().putBoolean("popup_on", true).commit();
        // The input is restarted so the view picks up "popup_on".
        host.restart();
        LatinKeyboardView view = host.view();
        Keyboard.Key w = KeyboardHost.key(view, "w");
        KeyboardHost.touch(view, MotionEvent.ACTION_DOWN, w);
        PopupWindow preview = KeyboardHost.latestPopup();
        assertTrue(preview.isShowing());
        // The preview's content is a TextView with the key's label.
        assertEquals("w", ((TextView) preview.getContentView()).getText().toString());
        KeyboardHost.touch(view, MotionEvent.ACTION_UP, w);
        // The release hides the preview and types the key.
        assertFalse(preview.isShowing());
        assertEquals("qw", host.text());
    }
}
