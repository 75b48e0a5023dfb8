package com.lantavel.template;

import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.inputmethodservice.Keyboard;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethod;
import android.widget.EditText;
import android.widget.PopupWindow;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Does the host's part for the keyboard under Robolectric: creates LatinIME, gives it an
 * EditText's input connection, lays out the input view it shows and touches its keys.
 */
final class KeyboardHost {
    /**
     * A new LatinIME for each host, so no keyboard state is shared between hosts.
     */
    final LatinIME ime = Robolectric.buildService(LatinIME.class).create().get();
    final EditText field = new EditText(RuntimeEnvironment.getApplication());
    final EditorInfo info = new EditorInfo();

    KeyboardHost(int inputType, int imeOptions) {
        ime.onCreateInputView();
        field.setInputType(inputType);
        field.setImeOptions(imeOptions);
        InputMethod im = ime.onCreateInputMethodInterface();
        // onCreateInputConnection fills info with the field's input type and IME options, which
        // the keyboard then reads.
        im.startInput(field.onCreateInputConnection(info), info);
        ime.onStartInputView(info, false);
        // Runs the work posted by the start, so the view is ready before a test looks at it.
        idle();
    }

    /** Starts the field's input again, as when it gets the focus once more. */
    void restart() {
        // true marks a restart of the same field rather than a new one.
        ime.onStartInputView(info, true);
        idle();
    }

    static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    static void idle() {
        // Runs only what is due at the current clock time; delayed messages keep waiting.
        shadowOf(Looper.getMainLooper()).idle();
    }

    String text() {
        return field.getText().toString();
    }

    /** The input view in LatinIME's window, measured and laid out to the screen's width. */
    LatinKeyboardView view() {
        // The keyboard is the first child of the input area in LatinIME's window.
        ViewGroup area = ime.getWindow().getWindow().getDecorView().findViewById(android.R.id.inputArea);
        return (LatinKeyboardView) layOut(area.getChildAt(0));
    }

    static View layOut(View v) {
        // Robolectric runs no layout pass, so without this the view keeps zero size and no bitmap
        // can be made of it. The height is left to the keyboard.
        v.measure(View.MeasureSpec.makeMeasureSpec(v.getResources().getDisplayMetrics().widthPixels, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        return v;
    }

    /**
     * Returns the first key whose label matches exactly, or null. Labels are CharSequences, hence
     * contentEquals, and keys with a null label are skipped.
     */
    static Keyboard.Key key(LatinKeyboardBaseView v, String label) {
        for (Keyboard.Key k : v.getKeyboard().getKeys()) {
            // " " finds the space bar, whose label is empty or the language's name.
            if (label.equals(" ") ? k.codes[0] == ' ' : k.label != null && label.contentEquals(k.label)) {
                return k;
            }
        }
        return null;
    }

    static void touch(View v, int action, Keyboard.Key k) {
        long now = SystemClock.uptimeMillis();
        // Touches the key's centre, away from the edges of its neighbours.
        MotionEvent e = MotionEvent.obtain(now, now, action, k.x + k.width / 2f, k.y + k.height / 2f, 0);
        v.dispatchTouchEvent(e);
        // The event came from the pool, so it goes back once it has been dispatched.
        e.recycle();
    }

    static void tap(LatinKeyboardBaseView v, String label) {
        tap(v, key(v, label));
    }

    static void tap(LatinKeyboardBaseView v, Keyboard.Key k) {
        touch(v, MotionEvent.ACTION_DOWN, k);
        touch(v, MotionEvent.ACTION_UP, k);
        // Runs what the key posted before the next tap looks up the view again.
        idle();
    }

    /** Taps the keys with these labels on the current input view. */
    void tap(String... labels) {
        for (String label : labels) {
            // view() is fetched again for each label, because keys such as shift or the symbols
            // key can swap the keyboard.
            tap(view(), label);
        }
    }

    /** Holds the key down past the long-press timeout, then lets it go. */
    void longPress(String label) {
        LatinKeyboardView v = view();
        Keyboard.Key k = key(v, label);
        touch(v, MotionEvent.ACTION_DOWN, k);
        // 100 ms past the platform timeout, so the delayed long-press message has run before the
        // up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        touch(v, MotionEvent.ACTION_UP, k);
        idle();
    }

    static PopupWindow latestPopup() {
        // Null until some popup has been shown; only the last one is kept.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }
}
