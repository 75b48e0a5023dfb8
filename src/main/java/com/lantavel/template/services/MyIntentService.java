/*
 * Polls the input method manager on the IntentService worker thread until an enabled input method
 * belongs to this app's package. It then sets the static MainActivity.EnableKeyboardRequest flag
 * and launches MainActivity.
 */
package com.lantavel.template.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import com.lantavel.template.activities.MainActivity;

import java.util.List;

public class MyIntentService extends IntentService {

    public MyIntentService() {
        // The string only names the worker thread.
        super("MyService");
    }

    @Override
    protected void onHandleIntent(Intent intentParam) {
        // wait until this keyboard shows up among the enabled input methods

        String ownPackageName = getPackageName();

        boolean enabled = false;
        // There is no delay or timeout, so this spins until the package appears among the enabled
        // input methods.
        while (!enabled) {
            InputMethodManager imeManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            List<InputMethodInfo> enabledInputMethodList = imeManager.getEnabledInputMethodList();

            for (InputMethodInfo imi : enabledInputMethodList) {
                if (imi.getPackageName().equals(ownPackageName)) {
                    enabled = true;
                }
            }
        }

        // open MainActivity
        MainActivity.EnableKeyboardRequest = true;

        Intent intent = new Intent(this, MainActivity.class);
        // NEW_TASK is needed when starting an activity from a Service context; CLEAR_TOP removes
        // any activities above an existing MainActivity in its task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
}
