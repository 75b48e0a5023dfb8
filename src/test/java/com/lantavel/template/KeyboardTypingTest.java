package com.lantavel.template;

import static org.junit.Assert.assertEquals;

import android.text.InputType;
import android.view.inputmethod.EditorInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KeyboardTypingTest {

    @Test
    public void lettersSpaceDeleteAndEnterReachTheField() {
        KeyboardHost host = new KeyboardHost(InputType.TYPE_CLASS_TEXT, EditorInfo.IME_ACTION_SEARCH);
        final int[] action = {0};
        host.field.setOnEditorActionListener((v, actionId, event) -> {
            action[0] = actionId;
            return true;
        });
        host.tap("h", "e", "l", "l", "o", "x", "Del", "1", ",");
        assertEquals("hello1,", host.text());
        host.tap("Search");
        assertEquals(EditorInfo.IME_ACTION_SEARCH, action[0]);
    }
}
