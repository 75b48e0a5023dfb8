/*
 * Types a string on the app's keyboard inside Robolectric by tapping its keys, then prints the
 * field's text and saves a PNG of the keyboard as it ends up. run reads the input type and the
 * text from system properties and builds a KeyboardHost. For each character it moves through the
 * keyboard's pages until one has a matching key, using keyFor to search the page on show, and taps
 * shift first when a capital needs it. It checks nothing, so it is a run rather than a test.
 */
package com.lantavel.template;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.inputmethodservice.Keyboard;
import android.text.InputType;
import android.view.inputmethod.EditorInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashSet;
import java.util.Set;

/**
 * The keyboard's start (not a test): mvn -B test -Dtest=RunKeyboard -Dsurefire.failIfNoSpecifiedTests=false
 * -Dkb.inputType=text|phone|url|email|im|web|number -Dkb.text=hello. Types the text by touching
 * the keys, prints the field's text and writes target/run/keyboard.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RunKeyboard {

    /**
     * Any name not listed, including the default "text", falls back to plain TYPE_CLASS_TEXT.
     */
    private static int inputType(String name) {
        switch (name) {
            case "phone": return InputType.TYPE_CLASS_PHONE;
            case "url": return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI;
            case "email": return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
            case "im": return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_SHORT_MESSAGE;
            case "web": return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_EDIT_TEXT;
            case "number": return InputType.TYPE_CLASS_NUMBER;
            default: return InputType.TYPE_CLASS_TEXT;
        }
    }

    /**
     * Compares only each key's first code, codes[0], and returns the first match in the page's key
     * order, or null when the current page has no such key.
     */
    private static Keyboard.Key keyFor(LatinKeyboardView v, int code) {
        for (Keyboard.Key k : v.getKeyboard().getKeys()) {
            if (k.codes[0] == code) {
                return k;
            }
        }
        return null;
    }

    @Test
    public void run() throws Exception {
        // The editor action is always Done; only the input type comes from the command line.
        KeyboardHost host = new KeyboardHost(inputType(System.getProperty("kb.inputType", "text")), EditorInfo.IME_ACTION_DONE);
        String text = System.getProperty("kb.text", "hello");
        // Steps by code points rather than chars, so a character outside the Basic Multilingual
        // Plane, stored as two chars, is one loop pass: i advances by 2 for it.
        for (int i = 0; i < text.length(); i += Character.charCount(text.codePointAt(i))) {
            int c = text.codePointAt(i);
            // Pages already visited while looking for this one character; it starts empty for each
            // character.
            Set<Keyboard> seen = new HashSet<>();
            LatinKeyboardView v = host.view();
            // Looks for the key on each page: shift turns symbol and emoji pages, the symbols key the rest.
            while (keyFor(v, Character.toLowerCase(c)) == null && seen.size() < 12) {
                boolean alphabet = keyFor(v, 'a') != null;
                // seen.add returns false for a page that is already in the set, so known is true
                // when the page comes round again, and the next tap is mode change rather than
                // shift.
                boolean known = !seen.add(v.getKeyboard());
                host.tap(v, alphabet || known || keyFor(v, Keyboard.KEYCODE_SHIFT) == null ? keyFor(v, Keyboard.KEYCODE_MODE_CHANGE) : keyFor(v, Keyboard.KEYCODE_SHIFT));
                // The view is read again after each tap because a tap can swap the keyboard, and
                // keyFor searches whatever keyboard v shows.
                v = host.view();
            }
            Keyboard.Key key = keyFor(v, Character.toLowerCase(c));
            // A character found on no visited page is reported and skipped, and typing carries on
            // with the next one.
            if (key == null) {
                System.out.println("No key types " + new String(Character.toChars(c)));
                continue;
            }
            // Shift is tapped only for a capital while the view reports shift state 0, so a shift
            // that is already on is left as it is.
            if (Character.isUpperCase(c) && v.getShiftState() == 0) {
                host.tap(v, keyFor(v, Keyboard.KEYCODE_SHIFT));
            }
            host.tap(v, key);
        }
        System.out.println("Field text: " + host.text());
        LatinKeyboardView v = host.view();
        // The bitmap takes the view's laid-out size, and the class's native graphics mode lets
        // draw put real pixels into it.
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(bitmap));
        File dir = new File("target/run");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "keyboard.png"))) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Keyboard image: target/run/keyboard.png");
    }
}
