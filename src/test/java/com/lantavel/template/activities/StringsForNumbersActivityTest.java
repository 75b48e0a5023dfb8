/*
 * Fills number fields in StringsForNumbersActivity and checks that num_string_0 to num_string_9 in
 * the default preferences get their text when the screen pauses, and that a new screen shows the
 * text again. The save button starts MainSettingsActivity with FLAG_ACTIVITY_CLEAR_TOP. The stored
 * values are read only after c.pause().
 */
package com.lantavel.template.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.EditText;

import com.lantavel.template.R;
import com.lantavel.template.TestHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Ten hot-key strings, saved to num_string_0..9 when the screen is left. */
@RunWith(RobolectricTestRunner.class)
public class StringsForNumbersActivityTest {

    private SharedPreferences sp;

    @Before
    public void setUp() {
        TestHost.setKeyboardEnabled(true, true);
        sp = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    @Test
    public void stringsAreKeptWhenTheScreenIsLeft() {
        ActivityController<StringsForNumbersActivity> c = Robolectric.buildActivity(StringsForNumbersActivity.class).setup();
        StringsForNumbersActivity a = c.get();
        ((EditText) a.findViewById(R.id.number_3_text)).setText("hello");
        ((EditText) a.findViewById(R.id.number_0_text)).setText("zero");

        a.findViewById(R.id.hotkeys_save_btn).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MainSettingsActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        // Pausing is what stores the texts. Fields left blank, like number 9, are stored as ""
        // rather than left out, and reading with a null default tells the two cases apart.
        c.pause().stop();
        assertEquals("hello", sp.getString("num_string_3", null));
        assertEquals("zero", sp.getString("num_string_0", null));
        assertEquals("", sp.getString("num_string_9", null));

        // Opened again, the fields show what was kept; emptying one clears it on leaving.
        c = Robolectric.buildActivity(StringsForNumbersActivity.class).setup();
        EditText three = c.get().findViewById(R.id.number_3_text);
        assertEquals("hello", three.getText().toString());
        // Clearing a field and pausing again overwrites the stored text with "".
        three.setText("");
        c.pause();
        assertEquals("", sp.getString("num_string_3", null));
    }

    @Test
    public void closesWhenKeyboardIsNotDefault() {
        // With both flags false, the screen closes itself at once.
        TestHost.setKeyboardEnabled(false, false);
        assertTrue(Robolectric.buildActivity(StringsForNumbersActivity.class).setup().get().isFinishing());
    }
}
