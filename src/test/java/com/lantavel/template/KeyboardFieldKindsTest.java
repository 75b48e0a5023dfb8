/*
 * Checks which keyboard each field's input type brings up, by looking up key labels on the
 * laid-out input view.
 */
package com.lantavel.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.text.InputType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Each kind of field gets its keyboard. */
@RunWith(RobolectricTestRunner.class)
public class KeyboardFieldKindsTest {

    @Test
    public void phoneFieldsGetThePhoneKeyboard() {
        KeyboardHost host = new KeyboardHost(InputType.TYPE_CLASS_PHONE, 0);
        // The phone keyboard has no letter keys.
        assertNull(KeyboardHost.key(host.view(), "q"));
        host.tap("5", "*", "#", "+");
        assertEquals("5*#+", host.text());
    }

    @Test
    public void textFieldsGetTheBottomRowOfTheirMode() {
        int text = InputType.TYPE_CLASS_TEXT;
        int[] types = {text, text | InputType.TYPE_TEXT_VARIATION_URI, text | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS,
                text | InputType.TYPE_TEXT_VARIATION_SHORT_MESSAGE, text | InputType.TYPE_TEXT_VARIATION_WEB_EDIT_TEXT,
                InputType.TYPE_CLASS_NUMBER};
        // The keys of each bottom row between the symbols key and the space bar.
        String[] keys = {",", "/", "@", "\uD83D\uDE0A", "/", ","};
        // For each type, a key that another bottom row has but this one lacks; for example, plain
        // text has "," but no "/".
        String[] absent = {"/", ",", ",", "@", "@", "/"};
        for (int i = 0; i < types.length; i++) {
            LatinKeyboardView view = new KeyboardHost(types[i], 0).view();
            assertNotNull(keys[i], KeyboardHost.key(view, keys[i]));
            assertNull(absent[i], KeyboardHost.key(view, absent[i]));
            // All of these types, the number class included, still show the letter rows.
            assertNotNull(KeyboardHost.key(view, "q"));
        }
    }
}
