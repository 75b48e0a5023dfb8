/*
 * Checks typing through the input view into an EditText: letters, delete, space, the enter key
 * with its action label, and shift states. It also goes through the symbol and emoji pages. Keys
 * are found by their labels on the current view, so each tap reaches whatever page the previous
 * tap left showing.
 */
package com.lantavel.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.text.InputType;
import android.view.inputmethod.EditorInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Typing, shift, delete, space, enter; the symbols and emoji pages. */
@RunWith(RobolectricTestRunner.class)
public class KeyboardTypingTest {

    @Test
    public void lettersSpaceDeleteAndEnterReachTheField() {
        // IME_ACTION_SEARCH makes the enter key's label "Search".
        KeyboardHost host = new KeyboardHost(InputType.TYPE_CLASS_TEXT, EditorInfo.IME_ACTION_SEARCH);
        // A one-element array lets the lambda record the action id.
        final int[] action = {0};
        host.field.setOnEditorActionListener((v, actionId, event) -> {
            action[0] = actionId;
            return true;
        });
        // "Del" removes the "x", leaving "hello"; the comma comes from the letter keyboard's
        // bottom row.
        host.tap("h", "e", "l", "l", "o", "x", "Del", " ", "1", ",");
        assertEquals("hello 1,", host.text());
        host.tap("Search");
        assertEquals(EditorInfo.IME_ACTION_SEARCH, action[0]);
    }

    @Test
    public void shiftTypesOneCapitalThenLocksThenGoesOff() {
        KeyboardHost host = new KeyboardHost(InputType.TYPE_CLASS_TEXT, 0);
        // One Shift capitalises only the next letter: "A", then "b".
        host.tap("Shift", "a", "b");
        assertEquals(0, host.view().getShiftState());
        // Two Shifts lock capitals, which is state 2.
        host.tap("Shift", "Shift", "c", "d");
        assertEquals(2, host.view().getShiftState());
        // Shift from the locked state turns it off, so "e" is small.
        host.tap("Shift", "e");
        assertEquals("AbCDe", host.text());
    }

    @Test
    public void enterLabelFollowsImeOptionsAndTypesANewLineWithoutAnAction() {
        String[] labels = {"Go", "Next", "Done", "Send"};
        int[] actions = {EditorInfo.IME_ACTION_GO, EditorInfo.IME_ACTION_NEXT, EditorInfo.IME_ACTION_DONE, EditorInfo.IME_ACTION_SEND};
        for (int i = 0; i < labels.length; i++) {
            // A new host for each option shows that the enter label follows that option.
            assertNotNull(labels[i], KeyboardHost.key(new KeyboardHost(InputType.TYPE_CLASS_TEXT, actions[i]).view(), labels[i]));
        }
        // IME_FLAG_NO_ENTER_ACTION makes Enter type a new line, even though IME_ACTION_DONE is
        // set.
        KeyboardHost host = new KeyboardHost(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE,
                EditorInfo.IME_ACTION_DONE | EditorInfo.IME_FLAG_NO_ENTER_ACTION);
        host.tap("a", "Enter", "b");
        assertEquals("a\nb", host.text());
    }

    @Test
    public void symbolsKeyCyclesPagesAndShiftTurnsTheirShiftedPages() {
        KeyboardHost host = new KeyboardHost(InputType.TYPE_CLASS_TEXT, 0);
        // "?123" opens the symbols, "1/2" and "2/2" move between their two pages, and each page's
        // key types "#", "£" and "@".
        host.tap("?123", "#", "1/2", "£", "2/2", "@");
        // This tap opens the emoji page without typing.
        host.tap("\uD83D\uDE00");
        // The emoji page: its first key types its emoji; shift turns 1/3 → 2/3 → 3/3 → 1/3.
        host.tap("\uD83D\uDE00", "1/3", "\uD83D\uDC4D", "2/3", "\uD83D\uDC36", "3/3", "1/3", "ABC", "q");
        assertEquals("#£@\uD83D\uDE00\uD83D\uDC4D\uD83D\uDC36q", host.text());
    }

    @Test
    public void spaceAfterASymbolGoesBackToLettersButLeavesLettersAlone() {
        KeyboardHost host = new KeyboardHost(InputType.TYPE_CLASS_TEXT, 0);
        // The space after "#" both types itself and brings back the letters.
        host.tap("?123", "#", " ");
        assertNotNull("back on the letters", KeyboardHost.key(host.view(), "q"));
        // Letters reached through the symbols and emoji pages stay as they are after a space.
        host.tap("?123", "\uD83D\uDE00", "ABC", "Shift", "Shift", "q", " ", "w");
        assertEquals("# Q W", host.text());
    }
}
