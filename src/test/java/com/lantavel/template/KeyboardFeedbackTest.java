/*
 * Checks the haptic and sound feedback of key presses against the "vibrate_on" and "sound_on"
 * preferences. Clicks are counted by a replacement for Robolectric's AudioManager shadow, and the
 * vibration is read from the shadow of the system Vibrator. A slide from one key to another shows
 * that only the initial press gives feedback, while the release types the key under the finger.
 */
package com.lantavel.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.media.AudioManager;
import android.os.Vibrator;
import android.text.InputType;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioManager;

/** A key press vibrates and clicks as the options say. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = KeyboardFeedbackTest.CountingAudioManager.class)
public class KeyboardFeedbackTest {

    /** Counts the key clicks, which Robolectric's AudioManager does not keep. */
    @Implements(AudioManager.class)
    public static class CountingAudioManager extends ShadowAudioManager {
        /**
         * Static so the tests can read the count through the class, whatever shadow instance
         * Robolectric creates for the AudioManager.
         */
        static int clicks;

        @Implementation
        protected void playSoundEffect(int effectType) {
            // Replaces the shadow's method without calling super, so each sound effect the
            // keyboard asks for adds one.
            clicks++;
        }
    }

    private Vibrator vibrator;

    @Before
    public void setUp() {
        // The count is static and would otherwise carry over from earlier tests.
        CountingAudioManager.clicks = 0;
        vibrator = (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
    }

    @Test
    public void keyPressVibratesAndClicksByDefault() {
        KeyboardHost host = new KeyboardHost(InputType.TYPE_CLASS_TEXT, 0);
        host.tap("a");
        assertTrue(shadowOf(vibrator).isVibrating());
        assertEquals(1, CountingAudioManager.clicks);
        // Sliding on to another key gives no feedback.
        LatinKeyboardView view = host.view();
        KeyboardHost.touch(view, MotionEvent.ACTION_DOWN, KeyboardHost.key(view, "s"));
        Keyboard.Key d = KeyboardHost.key(view, "d");
        KeyboardHost.touch(view, MotionEvent.ACTION_MOVE, d);
        KeyboardHost.touch(view, MotionEvent.ACTION_UP, d);
        // The press on "s" adds the second click and the move onto "d" adds none; the release
        // types "d", not "s".
        assertEquals(2, CountingAudioManager.clicks);
        assertEquals("ad", host.text());
    }

    @Test
    public void optionsTurnEachFeedbackOff() {
        // Preferences are committed before the host is built, so the new keyboard reads them.
        KeyboardHost.prefs().edit().putBoolean("vibrate_on", false).commit();
        new KeyboardHost(InputType.TYPE_CLASS_TEXT, 0).tap("a");
        assertFalse(shadowOf(vibrator).isVibrating());
        // Sound is still on by default, so the tap still clicks.
        assertEquals(1, CountingAudioManager.clicks);
        KeyboardHost.prefs().edit().putBoolean("vibrate_on", true).putBoolean("sound_on", false).commit();
        new KeyboardHost(InputType.TYPE_CLASS_TEXT, 0).tap("a");
        assertTrue(shadowOf(vibrator).isVibrating());
        // With sound off the second tap adds no click, so the count stays at the first tap's 1.
        assertEquals(1, CountingAudioManager.clicks);
    }
}
