/*
 * Checks how the keyboard is drawn from the preferences: key shape, letter colour and each
 * background type. The view is drawn into a bitmap with native graphics so that the pixels can be
 * tested. Preference changes are committed and the main looper idled, after which the host is
 * asked for the current view again. This is because a change of layout gives a new view.
 */
package com.lantavel.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.inputmethodservice.Keyboard;
import android.text.InputType;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/** The button shape, letter colour and background the preferences choose. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class KeyboardLookTest {

    /**
     * The view must already be laid out, as view() does, since a zero width or height makes
     * createBitmap throw.
     */
    private static Bitmap draw(LatinKeyboardView view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void layoutPreferenceGivesTheKeyShapeAndColourTheLetters() {
        // A plain black background, so only the keys and letters differ from it.
        KeyboardHost.prefs().edit().putInt("BACKGROUND_TYPE", 2).putInt("GRADIENT_COLOR_ONE", Color.BLACK)
                .putInt("GRADIENT_COLOR_TWO", Color.BLACK).putString("COLOR_PICKER_COLOR", "#FF0000").commit();
        KeyboardHost host = new KeyboardHost(InputType.TYPE_CLASS_TEXT, 0);
        LatinKeyboardView square = host.view();
        Keyboard.Key key = KeyboardHost.key(square, "m");
        Bitmap bitmap = draw(square);
        // Counts strongly red, low-green pixels inside the key's bounds, which only the red
        // letters drawn on the dark key can give.
        int red = 0;
        for (int x = key.x; x < key.x + key.width; x++) {
            for (int y = key.y; y < key.y + key.height; y++) {
                int p = bitmap.getPixel(x, y);
                red += Color.red(p) > 128 && Color.green(p) < 64 ? 1 : 0;
            }
        }
        assertTrue(red > 20);
        // Just inside the key's drawn corner (keys are inset by 2dp).
        int in = Math.round(3 * square.getResources().getDisplayMetrics().density);
        int corner = bitmap.getPixel(key.x + in, key.y + in);
        // On the square key, that point is the key's own fill, not the black background.
        assertNotEquals(Color.BLACK, corner);

        // Shape 4 (stored as 3) is an oval, so the key's corner shows the background.
        KeyboardHost.prefs().edit().putString(KeyboardSwitcher.PREF_KEYBOARD_LAYOUT, "3").commit();
        // The committed change is acted on while the looper idles.
        KeyboardHost.idle();
        LatinKeyboardView oval = host.view();
        // A new view replaces the old one.
        assertNotSame(square, oval);
        assertEquals(Color.BLACK, draw(oval).getPixel(key.x + in, key.y + in));
    }

    @Test
    public void eachBackgroundTypeIsShown() throws Exception {
        // An 8-by-8 all-green PNG, so the test can tell when the background comes from this file.
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "bg.png");
        Bitmap green = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        green.eraseColor(Color.GREEN);
        try (FileOutputStream out = new FileOutputStream(image)) {
            green.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        KeyboardHost host = new KeyboardHost(InputType.TYPE_CLASS_TEXT, 0);
        // With no preferences set, the background is a bitmap.
        assertTrue(host.view().getBackground() instanceof BitmapDrawable);
        // A filtered image (type 0 with a filter) and a custom image (type 1) come from the stored file.
        KeyboardHost.prefs().edit().putString("CUSTOM_IMAGE_LOCATION", image.getPath()).putInt("FILTER_POSITION", 2).commit();
        KeyboardHost.idle();
        // Pixel (1, 1) is green only if the stored file was loaded.
        assertEquals(Color.GREEN, ((BitmapDrawable) host.view().getBackground()).getBitmap().getPixel(1, 1));
        KeyboardHost.prefs().edit().putInt("FILTER_POSITION", 0).putInt("BACKGROUND_TYPE", 1).commit();
        KeyboardHost.idle();
        assertEquals(Color.GREEN, ((BitmapDrawable) host.view().getBackground()).getBitmap().getPixel(1, 1));
        // A gradient in each of the eight directions, in KeyboardSwitcher's order.
        GradientDrawable.Orientation[] directions = {GradientDrawable.Orientation.BOTTOM_TOP, GradientDrawable.Orientation.BL_TR,
                GradientDrawable.Orientation.LEFT_RIGHT, GradientDrawable.Orientation.TL_BR, GradientDrawable.Orientation.TOP_BOTTOM,
                GradientDrawable.Orientation.TR_BL, GradientDrawable.Orientation.RIGHT_LEFT, GradientDrawable.Orientation.BR_TL};
        // Type 2 is the gradient; GRADIENT_ORIENTATION i must give directions[i].
        KeyboardHost.prefs().edit().putInt("BACKGROUND_TYPE", 2).commit();
        for (int i = 0; i < directions.length; i++) {
            KeyboardHost.prefs().edit().putInt("GRADIENT_ORIENTATION", i).commit();
            KeyboardHost.idle();
            assertEquals(directions[i], ((GradientDrawable) host.view().getBackground()).getOrientation());
        }
        // A GIF, loaded by Glide once the view has its size.
        KeyboardHost.prefs().edit().putInt("BACKGROUND_TYPE", 3).putInt("GIF_POSITION", 1).commit();
        KeyboardHost.idle();
        LatinKeyboardView view = host.view();
        // Firing the pre-draw listeners lets Glide learn the view's size, which it waits for
        // before loading.
        view.getViewTreeObserver().dispatchOnPreDraw();
        // Glide decodes off the main thread, so this polls for at most 50 rounds of 100 ms, idling
        // each time to deliver the result.
        for (int i = 0; i < 50 && !(view.getDrawable() instanceof GifDrawable); i++) {
            Thread.sleep(100);
            KeyboardHost.idle();
        }
        assertTrue(view.getDrawable() instanceof GifDrawable);
        // The keyboard remains set after the GIF is loaded.
        assertNotNull(view.getKeyboard());
    }
}
