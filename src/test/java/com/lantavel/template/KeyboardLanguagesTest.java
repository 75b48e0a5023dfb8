/*
 * Checks switching among the languages stored in "selected_languages". The space bar's label names
 * the language, and a long press on it moves to the next language and its letter layout. The
 * helpers read keyboard rows by matching the keys' top edge, and the label of the key found as the
 * space bar.
 */
package com.lantavel.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.inputmethodservice.Keyboard;
import android.text.InputType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The selected languages, named on the space bar, switched by a long press on it. */
@RunWith(RobolectricTestRunner.class)
public class KeyboardLanguagesTest {

    /**
     * Joins the labels of the keys whose top edge is at y, in the keyboard's key order.
     */
    private static String row(LatinKeyboardView view, int y) {
        StringBuilder letters = new StringBuilder();
        for (Keyboard.Key k : view.getKeyboard().getKeys()) {
            if (k.y == y) {
                letters.append(k.label);
            }
        }
        return letters.toString();
    }

    private static String space(KeyboardHost host) {
        CharSequence label = KeyboardHost.key(host.view(), " ").label;
        // The label is null when only one language is selected.
        return label == null ? null : label.toString();
    }

    @Test
    public void longPressOnSpaceMovesToTheNextLanguageAndItsLetters() {
        KeyboardHost.prefs().edit().putString("selected_languages", "en,de,").commit();
        KeyboardHost host = new KeyboardHost(InputType.TYPE_CLASS_TEXT, 0);
        assertEquals("English", space(host));
        host.longPress(" ");
        assertEquals("Deutsch", space(host));
        int letterRow = KeyboardHost.key(host.view(), "q").y;
        // After the switch, the German keyboard's top row has "z" in place of "y" and ends in "ü".
        assertEquals("qwertzuiopü", row(host.view(), letterRow));
        host.tap("ß", "ä");
        assertEquals("ßä", host.text());
    }

    @Test
    public void languagesFollowTheSavedOrderAndWrapAround() {
        KeyboardHost.prefs().edit().putString("selected_languages", "fr,es,it,").commit();
        KeyboardHost host = new KeyboardHost(InputType.TYPE_CLASS_TEXT, 0);
        String[] names = {"Français", "Español", "Italiano", "Français"};
        String[] secondRows = {"qsdfghjklm", "asdfghjklñ", "asdfghjkl", "qsdfghjklm"};
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], space(host));
            // The row is found through "d", whose row is the second one in each of these layouts.
            assertEquals(secondRows[i], row(host.view(), KeyboardHost.key(host.view(), "d").y));
            // The fourth press comes after the last check, so the names make one full cycle back
            // to "Français".
            host.longPress(" ");
        }
        // Long presses that switch the language type nothing.
        assertEquals("", host.text());
    }

    @Test
    public void withOneLanguageTheSpaceBarIsBlankAndALongPressTypesASpace() {
        KeyboardHost.prefs().edit().putString("selected_languages", "de,").commit();
        KeyboardHost host = new KeyboardHost(InputType.TYPE_CLASS_TEXT, 0);
        assertNull(space(host));
        host.tap("z");
        host.longPress(" ");
        // With one language there is nothing to switch to, so the long press types a space after
        // the "z".
        assertEquals("z ", host.text());
        // A new selection is read when the field starts again.
        KeyboardHost.prefs().edit().putString("selected_languages", "en,es,").commit();
        host.restart();
        assertEquals("English", space(host));
    }
}
