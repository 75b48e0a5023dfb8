/*
 * Helpers shared by tests and runs. setKeyboardEnabled fakes, through Robolectric's
 * InputMethodManager shadow and the secure settings, which keyboards the system lists and which of
 * them is the default. findView searches a view tree for the first view of a given type. Both are
 * static, and the private constructor keeps the class from being instantiated.
 */
package com.lantavel.template;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The host's part in tests and runs: what the system settings say about this app's keyboard.
 */
public final class TestHost {

    /**
     * Component id in package/.class form, written as the default input method when this keyboard
     * is both enabled and default.
     */
    public static final String IME_ID = "com.lantavel.template/.LatinIME";
    private static final String IME_CLASS = "com.lantavel.template.LatinIME";

    private TestHost() {
    }

    /**
     * The system keyboard is always listed, and this app's keyboard is added only when enabled.
     * The enabled list and the full list get the same entries. The default is this keyboard only
     * when both flags are true; for example (false, true) still leaves the system keyboard as the
     * default.
     */
    public static void setKeyboardEnabled(boolean enabled, boolean isDefault) {
        Context context = RuntimeEnvironment.getApplication();
        List<InputMethodInfo> list = new ArrayList<>();
        list.add(new InputMethodInfo("com.android.inputmethod.latin", "com.android.inputmethod.latin.LatinIME", "System keyboard", null));
        if (enabled) {
            list.add(new InputMethodInfo(context.getPackageName(), IME_CLASS, "Photo Keyboard", null));
        }
        InputMethodManager imm = context.getSystemService(InputMethodManager.class);
        shadowOf(imm).setEnabledInputMethodInfoList(list);
        shadowOf(imm).setInputMethodInfoList(list);
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD,
                enabled && isDefault ? IME_ID : "com.android.inputmethod.latin/.LatinIME");
    }

    /**
     * The first view of the given type in a view tree, such as a dialog's picker view.
     */
    public static <T extends View> T findView(View view, Class<T> type) {
        // The view itself is checked before its children, so the search is depth-first and the
        // first match in tree order wins.
        if (type.isInstance(view)) return type.cast(view);
        // The instanceof test sits in the loop condition, so a view that is not a ViewGroup ends
        // the loop at once and the method returns null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = findView(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }
}
