/*
 * Opens ThemeActivity and taps one row of the themes_data list. Once the screen has finished with
 * RESULT_OK, it reads what was stored in the default preferences. The three tests cover a gif row,
 * a background-image row and a gradient row. Each checks BACKGROUND_TYPE, the layout string
 * pref_keyboard_layout and the row's own values.
 */
package com.lantavel.template.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Looper;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lantavel.template.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;

/** A tap on a theme row saves that theme where the keyboard reads it and returns OK. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class ThemeActivityTest {

    /** Taps row `row` of themes_data and waits for SaveTheme to finish the screen. */
    private SharedPreferences tapTheme(int row) throws InterruptedException {
        ThemeActivity activity = Robolectric.buildActivity(ThemeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rv = activity.findViewById(R.id.themeRV);
        // The adapter must show one row for every entry of themes_data.
        assertEquals(activity.getResources().getStringArray(R.array.themes_data).length, rv.getAdapter().getItemCount());
        // The 2000dp-tall screen gives the RecyclerView room to lay out the tapped rows.
        // findViewHolderForAdapterPosition returns null for a row that has no laid-out holder.
        rv.findViewHolderForAdapterPosition(row).itemView.performClick();
        // Saving finishes on its own time. The loop sleeps 20 ms and drains the main looper up to
        // 100 times, about two seconds, before the asserts below decide.
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        return PreferenceManager.getDefaultSharedPreferences(activity);
    }

    @Test
    public void gifThemeSavesGifPositionLayoutAndColour() throws Exception {
        SharedPreferences prefs = tapTheme(0); // gif,0,1,#FFFFFF
        assertEquals(3, prefs.getInt("BACKGROUND_TYPE", -1));
        assertEquals(0, prefs.getInt("GIF_POSITION", -1));
        assertEquals("0", prefs.getString("pref_keyboard_layout", null));
        assertEquals("#FFFFFF", prefs.getString("COLOR_PICKER_COLOR", null));
    }

    @Test
    public void backgroundThemeStoresACopyOfTheImage() throws Exception {
        SharedPreferences prefs = tapTheme(1); // bg,1,2,#FFEB3B
        assertEquals(1, prefs.getInt("BACKGROUND_TYPE", -1));
        assertEquals("1", prefs.getString("pref_keyboard_layout", null));
        assertEquals("#FFEB3B", prefs.getString("COLOR_PICKER_COLOR", null));
        // A background row stores an empty original-image path and a path to an image file that
        // must exist on disk.
        assertEquals("", prefs.getString("CUSTOM_ORIGINAL_IMAGE_LOCATION", null));
        assertTrue(new File(prefs.getString("CUSTOM_IMAGE_LOCATION", "")).isFile());
    }

    @Test
    public void gradientThemeSavesBothColoursAndTopToBottom() throws Exception {
        SharedPreferences prefs = tapTheme(2); // #FF5722,#3F51B5,3,#FFFFFF
        assertEquals(2, prefs.getInt("BACKGROUND_TYPE", -1));
        assertEquals(Color.parseColor("#FF5722"), prefs.getInt("GRADIENT_COLOR_ONE", 0));
        assertEquals(Color.parseColor("#3F51B5"), prefs.getInt("GRADIENT_COLOR_TWO", 0));
        // The row lists orientation 3, yet 4 is what gets stored, so the value is mapped on the
        // way.
        assertEquals(4, prefs.getInt("GRADIENT_ORIENTATION", -1));
        assertEquals("2", prefs.getString("pref_keyboard_layout", null));
    }
}
