/*
 * Exercises LanguageSelectionActivity through its RecyclerView rows. A tap toggles a row's check
 * mark, and save writes the chosen codes, each followed by a comma, to selected_languages in the
 * default preferences and then finishes. A fifth pick is refused with a short toast, an empty save
 * removes the key, and reopening reads the key back to set the marks. setUp marks the keyboard as
 * enabled and default, because the screen closes itself otherwise.
 */
package com.lantavel.template.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.lantavel.template.R;
import com.lantavel.template.TestHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Languages picked from the list, at most four, saved as "xx,yy," in selected_languages. */
@RunWith(RobolectricTestRunner.class)
public class LanguageSelectionActivityTest {

    private SharedPreferences sp;

    @Before
    public void setUp() {
        TestHost.setKeyboardEnabled(true, true);
        sp = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    private LanguageSelectionActivity open() {
        ActivityController<LanguageSelectionActivity> c = Robolectric.buildActivity(LanguageSelectionActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return c.get();
    }

    /**
     * Idles the main looper first so pending adapter updates are laid out.
     * findViewHolderForAdapterPosition gives null for a row that has no laid-out holder.
     */
    private View row(LanguageSelectionActivity a, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rv = a.findViewById(R.id.languages_recycler_view);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private void tap(LanguageSelectionActivity a, int position) {
        row(a, position).findViewById(R.id.lang_text_item).performClick();
    }

    /**
     * A row counts as picked only while its checkImg is VISIBLE.
     */
    private boolean checked(LanguageSelectionActivity a, int position) {
        return row(a, position).findViewById(R.id.checkImg).getVisibility() == View.VISIBLE;
    }

    @Test
    public void picksLanguagesAndSavesTheirCodes() {
        LanguageSelectionActivity a = open();
        assertFalse(checked(a, 1));
        tap(a, 1);
        // Rows 1 and 4 hold de and it, which gives "de,it," on save.
        tap(a, 4);
        assertTrue(checked(a, 1));
        a.findViewById(R.id.save_languages).performClick();
        assertEquals("de,it,", sp.getString("selected_languages", ""));
        assertTrue(a.isFinishing());

        // Opened again: the saved ones are checked; one is taken off.
        a = open();
        assertTrue(checked(a, 4));
        assertFalse(checked(a, 0));
        // Tapping a saved row again unpicks it, leaving "de,".
        tap(a, 4);
        assertFalse(checked(a, 4));
        a.findViewById(R.id.save_languages).performClick();
        assertEquals("de,", sp.getString("selected_languages", ""));
    }

    @Test
    public void fifthLanguageIsRefusedWithToast() {
        LanguageSelectionActivity a = open();
        for (int i = 0; i < 4; i++) tap(a, i);
        assertNull(ShadowToast.getLatestToast());
        // Rows 0 to 3 already fill the four places, so row 4 is refused and stays unchecked. The
        // save still holds en, de, fr and es.
        tap(a, 4);
        assertEquals(a.getString(R.string.select_max_4_lang), ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());
        assertFalse(checked(a, 4));
        a.findViewById(R.id.save_languages).performClick();
        assertEquals("en,de,fr,es,", sp.getString("selected_languages", ""));
    }

    @Test
    public void emptySaveLeavesNoLanguageAndScreenOpensAgain() {
        sp.edit().putString("selected_languages", "fr,").commit();
        LanguageSelectionActivity a = open();
        // Row 2 is the saved fr, so this tap empties the selection. Saving then removes
        // selected_languages rather than storing an empty string.
        tap(a, 2);
        a.findViewById(R.id.save_languages).performClick();
        assertFalse(sp.contains("selected_languages"));
        a = open();
        for (int i = 0; i < 5; i++) assertFalse(checked(a, i));
    }

    @Test
    public void closesWhenKeyboardIsNotDefault() {
        TestHost.setKeyboardEnabled(true, false);
        assertTrue(open().isFinishing());
    }
}
