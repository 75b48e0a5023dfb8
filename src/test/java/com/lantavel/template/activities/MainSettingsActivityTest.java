/*
 * Covers MainSettingsActivity: each hub button starts its screen, and the customize button may
 * first show a rate dialog. The dialog rules read FIRST_TIME_SP, RATED_SP, RATE_CLICK_SP and
 * RATE_DATE from the default preferences, plus the static MainSettingsActivity.rateShown. That
 * static field outlives activities and tests in one JVM, so setUp resets it. Tests check the
 * outcome through the next started intent, the latest dialog and the preferences.
 */
package com.lantavel.template.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.lantavel.template.R;
import com.lantavel.template.TestHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/** The settings hub, its routes and the rate-dialog rules in front of customize. */
@RunWith(RobolectricTestRunner.class)
public class MainSettingsActivityTest {

    private SharedPreferences sp;

    @Before
    public void setUp() {
        TestHost.setKeyboardEnabled(true, true);
        MainSettingsActivity.rateShown = false;
        sp = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /**
     * Builds the date in the day/month form that RATE_DATE is compared against. Calendar.MONTH
     * counts from 0, so day 5 of the third month gives "5/2".
     */
    private static String today() {
        Calendar c = Calendar.getInstance();
        return c.get(Calendar.DATE) + "/" + c.get(Calendar.MONTH);
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call sees only what this click
     * started. null means the click opened nothing, as when the rate dialog shows instead.
     */
    private static String opened(Activity a, int id) {
        a.findViewById(id).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        return next == null ? null : next.getComponent().getShortClassName();
    }

    @Test
    public void hubOpensEachScreenAndShowsKeyboardAfterCustomize() {
        MainSettingsActivity a = Robolectric.setupActivity(MainSettingsActivity.class);
        assertFalse(a.isFinishing());
        assertEquals(".activities.LanguageSelectionActivity", opened(a, R.id.language_selection_layout));
        assertEquals(".activities.KeyboardOptionsActivity", opened(a, R.id.keyboard_option_button));
        assertEquals(".activities.StringsForNumbersActivity", opened(a, R.id.string_selection_layout));
        assertEquals(".activities.ThemeActivity", opened(a, R.id.keyboard_themes_button));
        // First run: no rate dialog, straight to customize.
        a.findViewById(R.id.theme_selection_layout).performClick();
        Intent customize = shadowOf(a).getNextStartedActivity();
        assertEquals(CustomizeActivity.class.getName(), customize.getComponent().getClassName());
        assertNull(ShadowDialog.getLatestDialog());

        // Delivering RESULT_OK from customize and then idling puts focus on test_edit_text.
        shadowOf(a).receiveResult(customize, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.findViewById(R.id.test_edit_text).hasFocus());
        // The review stand-in gives no review, so nothing is counted.
        SharedPreferences review = a.getSharedPreferences(a.getPackageName() + a.getString(R.string.inAppReviewSP), Context.MODE_PRIVATE);
        assertFalse(review.contains(a.getString(R.string.inAppReviewCountKey)));

        // The set-the-keyboard button closes the hub.
        a.findViewById(R.id.set_the_keyboard_button).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void closesWhenKeyboardIsNotDefault() {
        TestHost.setKeyboardEnabled(true, false);
        assertTrue(Robolectric.setupActivity(MainSettingsActivity.class).isFinishing());
    }

    @Test
    public void rateDialogOncePerDayAndProcessAfterFirstRun() {
        // Storing FIRST_TIME_SP as false takes the rate path. The click opens no screen; it shows
        // the dialog, records today in RATE_DATE and sets rateShown.
        sp.edit().putBoolean("FIRST_TIME_SP", false).commit();
        MainSettingsActivity a = Robolectric.setupActivity(MainSettingsActivity.class);
        assertNull(opened(a, R.id.theme_selection_layout));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(today(), sp.getString("RATE_DATE", ""));
        assertTrue(MainSettingsActivity.rateShown);

        // Yes marks it rated; with no store app the dialog stays and says so.
        dialog.findViewById(R.id.dialog_button_yes).performClick();
        assertTrue(sp.getBoolean("RATED_SP", false));
        assertEquals("Rate not available.", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        // Only No dismisses the dialog, and customize starts after it.
        dialog.findViewById(R.id.dialog_button_no).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(".activities.CustomizeActivity", shadowOf(a).getNextStartedActivity().getComponent().getShortClassName());

        // Shown in this process already: straight to customize.
        sp.edit().putBoolean("RATED_SP", false).commit();
        // RATED_SP is cleared, so rateShown is left as the only thing holding the dialog back.
        a = Robolectric.setupActivity(MainSettingsActivity.class);
        assertEquals(".activities.CustomizeActivity", opened(a, R.id.theme_selection_layout));

        // New process, but already shown today: no dialog either.
        MainSettingsActivity.rateShown = false;
        a = Robolectric.setupActivity(MainSettingsActivity.class);
        assertEquals(".activities.CustomizeActivity", opened(a, R.id.theme_selection_layout));
        // The single dialog from the first click is the only one shown in the whole test.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void ratedUsersAreAskedAgainOnTheTenthCustomize() {
        // RATED_SP is true and RATE_CLICK_SP is 8. The first click takes the count to 9 and opens
        // customize. The next click would reach 10, so it shows the dialog instead and sets the
        // count back to 0.
        sp.edit().putBoolean("FIRST_TIME_SP", false).putBoolean("RATED_SP", true).putInt("RATE_CLICK_SP", 8).commit();
        MainSettingsActivity a = Robolectric.setupActivity(MainSettingsActivity.class);
        assertEquals(".activities.CustomizeActivity", opened(a, R.id.theme_selection_layout));
        assertEquals(9, sp.getInt("RATE_CLICK_SP", 0));
        assertNull(opened(a, R.id.theme_selection_layout));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, sp.getInt("RATE_CLICK_SP", -1));
    }
}
