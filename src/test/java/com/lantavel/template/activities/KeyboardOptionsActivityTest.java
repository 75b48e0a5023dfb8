/*
 * Checks that KeyboardOptionsActivity shows vibration and sound as on when nothing is stored. Each
 * toggle click writes vibrate_on or sound_on to the default preferences, so a new screen shows
 * what was left.
 */
package com.lantavel.template.activities;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.ToggleButton;

import com.lantavel.template.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Vibration and sound toggles, on by default, saved at once. */
@RunWith(RobolectricTestRunner.class)
public class KeyboardOptionsActivityTest {

    @Test
    public void togglesSaveVibrationAndSoundAtOnce() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        KeyboardOptionsActivity a = Robolectric.setupActivity(KeyboardOptionsActivity.class);
        ToggleButton vibration = a.findViewById(R.id.vibration_onoff);
        ToggleButton sound = a.findViewById(R.id.sound_onoff);
        assertTrue(vibration.isChecked());
        assertTrue(sound.isChecked());

        vibration.performClick();
        assertFalse(sp.getBoolean("vibrate_on", true));
        // Only the toggled key is written; sound_on stays absent until its own button is clicked.
        assertFalse(sp.contains("sound_on"));
        sound.performClick();
        assertFalse(sp.getBoolean("sound_on", true));
        sound.performClick();
        assertTrue(sp.getBoolean("sound_on", false));

        // A second screen reads the stored values: vibration is off, and sound is on again after
        // its two clicks.
        a = Robolectric.setupActivity(KeyboardOptionsActivity.class);
        assertFalse(((ToggleButton) a.findViewById(R.id.vibration_onoff)).isChecked());
        assertTrue(((ToggleButton) a.findViewById(R.id.sound_onoff)).isChecked());
    }
}
